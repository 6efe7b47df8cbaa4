/*
 * Reacts to a tap on an indexed record-page entry by comparing stats 15 and 16 of the current
 * player with ParseUtil.maxLevelValue. Depending on the result it shows a message, a rank list or
 * a dialog through the owner's host. The actions for the list and the dialog come from
 * owner.buildIndexedActionPair for this index.
 */
package view;

import android.view.View;

import java.util.List;

import game.GameProtocol;
import game.GameView;
import game.StringTable;
import game.ParseUtil;

final class DemandClickListener implements View.OnClickListener {
	private RecordPageView owner;
	private int index ;

	DemandClickListener(RecordPageView owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	@Override
	public final void onClick(View v) {
		if (GameView.lastSyncTime > 0L
				&& System.currentTimeMillis() - GameView.lastSyncTime < 200L) {
			return;
		}
		GameView.lastSyncTime = System.currentTimeMillis();
		// Without a host nothing is shown, but the debounce timestamp has already moved.
		if (owner.host == null) {
			return;
		}
		int podium = GameProtocol.currentMap2.getStat2((byte) 15);

		int podium1 = GameProtocol.currentMap2.getStat2((byte) 16);
		int cap = ParseUtil.maxLevelValue;
		// diff2 is the gap from stat 16 up to ParseUtil.maxLevelValue. For example, a cap of 100
		// with stat 16 at 70 gives 30.
		int diff2 = cap - podium1;

		// There are three outcomes. Stat 16 below the cap with stat 15 under diff2 gives a
		// message. Stat 16 below the cap otherwise gives a rank list from 0 to the cap with diff2.
		// Stat 16 at or above the cap gives a dialog. For example, with a cap of 100, stat 16 at
		// 70 and stat 15 at 20, 20 is less than 30, so the message is shown.
		if (podium1 < cap) {
			if (podium < diff2) {

				String command = StringTable.getString(2131362660) + ","
						+ StringTable.getString(2131363375)
						+ StringTable.getString(2131363911)
						+ ParseUtil.colorize(ParseUtil.maxLevelValue + StringTable
								.getEventName(16),
								ParseUtil.colorForTier((byte)16)) + ","
						+ StringTable.getString(2131364012);

				owner.host.showMessage(command);
			}else {
				List orderList = owner.buildIndexedActionPair(owner.host,index);
				owner.host.showRankList(orderList, 0,
						ParseUtil.maxLevelValue,diff2);
			}

		}else {
			List orderList = owner.buildIndexedActionPair(owner.host,index);

			String command = StringTable
					.getString(2131363375)
					+ StringTable.getString(2131363911)
					+ ParseUtil.colorize(ParseUtil.maxLevelValue
							+ StringTable
									.getEventName(16),ParseUtil.colorForTier((byte) 16));

			// The dialog has a null title and lists the same indexed action pair as the rank-list
			// branch.
			owner.host.showDialog(null, command,orderList, (short)-1,
					true);
		}
		
	}

}
