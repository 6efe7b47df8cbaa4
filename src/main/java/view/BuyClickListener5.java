package view;

import android.view.View;

import java.util.List;

import game.Item;
import game.GameProtocol;
import game.GameView;
import game.StringTable;
import game.ParseUtil;

/**
 * Handles a buy click for one item. After the shared 200 ms tap guard, it works out two costs from
 * the item's stat value and tier and checks the player's two stats against them. It also checks
 * for a free bag slot. If every check passes, it shows a confirmation dialog with the action
 * buttons; if a check fails, it shows one of three messages.
 */
final class BuyClickListener5 implements View.OnClickListener {

	private Item entry;
	private HudView host;
	
	BuyClickListener5(Item entry, HudView host) {
		this.entry = entry;
		this.host = host;
	}
	
	@Override
	public final void onClick(View v) {

 		long currentTime = System.currentTimeMillis();
		if (GameView.lastSyncTime > 0L && currentTime - GameView.lastSyncTime < 200L) {
			return;
		}

		GameView.lastSyncTime = currentTime;
		if (GameProtocol.currentMap2 == null || GameProtocol.currentMap2.equipment == null) {
			return;
		}

		int refineValue = entry.statValue;
		int refineTier = entry.statTier;

		// computeRatio returns two extra amounts: index 0 is added to the value and index 1 to the
		// tier. For example, value 100 and tier 5 with extras {20, 1} give costs of 120 and 6.
		int[] rawRefineTiers = ParseUtil.computeRatio(refineValue, refineTier);
		int refineCost = refineValue + rawRefineTiers[0];
		int refineTierCost = refineTier + rawRefineTiers[1];

		// The first stat is checked before the second, so a player short of both sees only the
		// first message.
		if (GameProtocol.currentMap2.getStat2((byte)15) < refineCost) {
			host.showMessage(StringTable.getString(2131362661) + "," + StringTable.getString(2131364012));
		} else if (GameProtocol.currentMap2.getStat2((byte)17) < refineTierCost) {
			GameView.appendNotice(StringTable.getString(2131362803), StringTable.getString(2131362663), true, (byte)-1);
		} else {
			if (GameProtocol.currentMap2.equipment != null
					&& GameProtocol.currentMap2.equipment.findEmptyBagSlot() >= 0) {

				host.popAndAdd();
				String message = StringTable.getString(2131363512) + ParseUtil.colorGreen(entry.itemName) + "X" + (int) entry.quantity + "," + StringTable.getString(2131363500) + ParseUtil.formatCounts(refineCost, 0, refineTierCost, "", ",", false) + "," + StringTable.getString(2131363076);
				List buttons = ItemTradeView.createActionList(host, entry.bonusPoints, (byte)1, -1, (short)-1);

				host.showDialog(null, message, buttons, (short)-1, true);
			} else {
				GameView.appendNotice(StringTable.getString(2131362803), StringTable.getString(2131362656), true, (byte)-1);
			}
		}
	}
}
