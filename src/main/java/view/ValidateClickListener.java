/*
 * Checks an upgrade rule against the current player's equipment and stats before upgrading an
 * item, stopping with a message at the first unmet requirement. If every check passes, it either
 * shows a rank list from owner.buildUseButtons or queues an item-upgrade Command and sends an
 * update. It has no 200 ms debounce.
 */
package view;

import android.view.View;

import java.util.List;

import app.data.model.UpgradeRule;
import game.Character;
import game.Command;
import game.GameProtocol;
import game.GameView;
import game.Item;
import game.StringTable;

final class ValidateClickListener implements View.OnClickListener {
	private CharacterView owner;
	private Item target;
	private UpgradeRule request;

	ValidateClickListener(CharacterView owner, Item target,
			UpgradeRule rule) {
		this.owner = owner;
		this.target = target;
		this.request = rule;
	}

	@Override
	public final void onClick(View v) {

		Character player = GameProtocol.currentMap2;
		// A missing player, equipment, item, rule or controller ends the click without any
		// message.
		if (player == null || player.equipment == null
				|| target == null || request == null) {
			return;
		}
		if (owner.controller == null) {
			return;
		}
		// A requirement applies only when both its id and its count, or its amount, are positive.
		// The first shortage found posts its message. For example, holding 2 of a required 3 of
		// item 1 reports item 1 even if item 2 is also short.
		if (request.reqItem1 > 0 && request.reqCount1 > 0
				&& player.equipment.countItemsById(request.reqItem1) < request.reqCount1) {
			GameView.appendMessage(StringTable.getString(2131362803), StringTable
					.getStringWithArgs(2131364566,
							request.reqName1, String.valueOf(request.reqCount1)),
					(byte) -1);
		} else if (request.reqItem2 > 0 && request.reqCount2 > 0
				&& player.equipment.countItemsById(request.reqItem2) < request.reqCount2) {
			GameView.appendMessage(StringTable.getString(2131362803), StringTable
					.getStringWithArgs(2131364566,
							request.reqName2, String.valueOf(request.reqCount2)),
					(byte) -1);
		} else if (request.reqItem3 > 0 && request.reqCount3 > 0
				&& player.equipment.countItemsById(request.reqItem3) < request.reqCount3) {
			GameView.appendMessage(StringTable.getString(2131362803), StringTable
					.getStringWithArgs(2131364566,
							request.reqName3, String.valueOf(request.reqCount3)),
					(byte) -1);
		} else if (request.reqMoney1 > 0
				&& player.getStat2((byte) 15) < request.reqMoney1) {
			GameView.appendMessage(
					StringTable.getString(2131362803),
					StringTable.getString(2131363454),
					(byte) -1);
		} else if (request.reqMoney3 > 0 
				&& player.getStat2((byte) 17) < request.reqMoney3) {
			GameView.appendMessage(
					StringTable.getString(2131362803),
					StringTable.getString(2131363456),
					(byte) -1);
		} else {
			// reqMoney2 is compared with stat 16, and the gap must be covered by what stat 15
			// leaves after reqMoney1. For example, with stat 15 at 50, reqMoney1 at 10, reqMoney2
			// at 40 and stat 16 at 15, the remaining 40 covers the gap of 25, so the rank list is
			// shown.
			int podium = player.getStat2((byte) 15);
			int rank = player.getStat2((byte) 16);
			if (request.reqMoney2 > rank) {

				if (podium - request.reqMoney1 < request.reqMoney2 - rank) {
					GameView.appendMessage(
							StringTable.getStyledString(
									2131362803, 0),
									StringTable.getStyledString(2131362662,
											0), (byte) -1);
				} else {
					List orderList = owner.buildUseButtons(owner.controller,
							target);
					// The rank list receives reqMoney1, reqMoney2 and the gap, which are 10, 40
					// and 25 in the example above.
					owner.controller.showRankList(orderList,
							request.reqMoney1,request.reqMoney2, request.reqMoney2
							- rank);

				}
			} else {
				// With stat 16 already at or above reqMoney2, the upgrade runs directly. The
				// command is added to Command.extraQueue before sendUpdate, so it is queued when
				// the update goes out.
				owner.firstVisit = true;
				Command cmd = Command.createItemUpgrade((byte) 0,
						(byte) target.category, GameProtocol.playerId);

				Command.extraQueue.addElement(cmd);
				owner.controller
				.showLoadingWithBackground(15, true, false, true, "");
				GameProtocol.sendUpdate(false, (byte) 4);
			}
		}
	}
}
