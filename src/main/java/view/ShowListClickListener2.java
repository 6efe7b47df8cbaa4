/*
 * After a debounced tap, and only when a current map and an item exist, refuses an item whose
 * currentCharge is zero or below with a message. Otherwise it shows a dialog with no parent
 * overlay that lists the ShopPage.buildSlotActions entries for the item. Unlike
 * ItemInfoClickListener2, it does not pop the top overlay before showing the dialog.
 */
package view;

import android.view.View;

import java.util.List;

import game.GameProtocol;
import game.GameView;
import game.Item;
import game.ParseUtil;
import game.StringTable;

final class ShowListClickListener2 implements View.OnClickListener {
	private Item item;
	private HudView host;
	/**
	 * Passed straight to buildSlotActions; this class does nothing else with it.
	 */
	private boolean refresh;

	ShowListClickListener2(Item item, HudView hud, boolean refreshFlag) {
		this.item = item;
		this.host = hud;
		this.refresh = refreshFlag;
	}

	@Override
	public final void onClick(View view) {
		if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
			GameView.lastSyncTime = System.currentTimeMillis();
			if (GameProtocol.currentMap2 != null && this.item != null) {
				if (this.item.currentCharge <= 0) {
					GameView.appendMessage(StringTable.getString(2131362803),
							StringTable.getString(2131363868), (byte) -1);
				} else {
					// The prompt takes ParseUtil.pingRetries as its argument, and the action list is
					// built with the refresh flag.
					String str = StringTable.getStringWithArg(2131363869,
							String.valueOf(ParseUtil.pingRetries));
					List list = ShopPage.buildSlotActions(this.host, this.item, this.refresh);
					this.host.showDialog(null, str, list, (short) -1, true);
				}
			}
		}
	}
}
