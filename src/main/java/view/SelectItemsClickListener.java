/*
 * Collects the bag items whose ids fall in the range 59054 through 59073 and shows them as a pick
 * list for the given slot. If none are found, it shows a message instead. The list panel is built
 * by the shop panel and carries slotType. It is shown through the HUD layer with a close button.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.GameProtocol;
import game.GameView;
import game.Inventory;
import game.Item;
import game.StringTable;

import java.util.ArrayList;
import java.util.List;

final class SelectItemsClickListener implements android.view.View.OnClickListener {

	private ShopPanel panel;
	private byte       slotType;

	SelectItemsClickListener(ShopPanel panel, byte slotType) {
		this.panel = panel;
		this.slotType = slotType;
	}

	@Override
	public final void onClick(View view) {
		// ignore repeated taps within 200 ms
		if (GameView.lastSyncTime <= 0
				|| System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
			GameView.lastSyncTime = System.currentTimeMillis();
			if (panel.unit == null) {
				return;
			}
			List items = new ArrayList();
			if (GameProtocol.currentMap2 != null
					&& GameProtocol.currentMap2.equipment != null) {
				Inventory inventory = GameProtocol.currentMap2.equipment;
				// bag slots start at index 20
				for (short i = (short) 20; i <= inventory.bagLastIndex; i++) {
					Item item = inventory.getSlot(i);
					// Both bounds are inclusive, so 20 item ids qualify.
					if (item != null && item.itemId >= 59054
							&& item.itemId <= 59073) {
						items.add(item);
					}
				}

			}
			// The list also stays empty when there is no current map or no equipment, and the same
			// message is shown then.
			if (items.size() == 0) {
				GameView.appendMessage(StringTable.getString(2131362803),
						StringTable.getString(2131364269), (byte) -1);
				return;
			}
			// buildListPanel may return null, and in that case nothing is shown and no message
			// appears.
			Overlay v = panel.buildListPanel(items, slotType);
			if (v != null && MainActivity.gameView.contentLayer != null) {
				MainActivity.gameView.contentLayer
						.addCloseButton(v, -1);
				MainActivity.gameView.contentLayer.addViewAt(null, v, true);
			}
		}
	}
}
