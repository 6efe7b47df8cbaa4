/*
 * Puts a chosen item into slot A or slot B of the panel's unit. It refuses when the other slot
 * already holds an item of the same class, as given by Item.classOf. After writing the slot, it
 * pops the HUD layer and rebuilds the panel layout.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.GameView;
import game.Item;
import game.StringTable;

final class EquipItemClickListener implements android.view.View.OnClickListener {

	private ShopPanel panel;
	private byte       slotType;
	private Item       item;

	EquipItemClickListener(ShopPanel panel, byte slotType, Item item) {
		this.panel = panel;
		this.slotType = slotType;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// ignore repeated taps within 200 ms
		if (GameView.lastSyncTime <= 0
				|| System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
			GameView.lastSyncTime = System.currentTimeMillis();
			if (panel.unit != null) {
				// the other slot must not hold an item of the same class
				int itemId = slotType == 0 ? panel.unit.nextBuildingId
						: panel.unit.prevBuildingId;
				if (itemId > 0
						&& Item.classOf(itemId) == Item.classOf(item.itemId)) {
					GameView.appendMessage(StringTable.getString(2131362803),
							StringTable.getString(2131364270), (byte) -1);
					return;
				}
				// The id, name and description are written together, matching the three fields
				// that ClearSlotClickListener resets.
				if (slotType == 0) {
					panel.unit.prevBuildingId = item.itemId;
					panel.unit.farmName = item.itemName;
					panel.unit.slotADesc = item.description;
				} else {
					panel.unit.nextBuildingId = item.itemId;
					panel.unit.farmDesc = item.itemName;
					panel.unit.slotBDesc = item.description;
				}
				if (MainActivity.gameView.contentLayer != null) {
					MainActivity.gameView.contentLayer.popAndAdd();
				}
				panel.rebuildLayout();
			}
		}
	}
}
