/*
 * Handles a click on an item-requirement slot of an order detail view. After the shared 200 ms
 * throttle, it passes the entry with its row and column to placeOrder. A negative result makes the
 * clicked view clickable again. Otherwise, the top overlay from the HUD stack is detached from the
 * sheet, the primary view is refreshed, and a rebuilt card for the same slot is tracked on it.
 */
package view;

import android.view.View;

import game.GameView;
import game.ItemRequirement;
import game.StringTable;

final class ItemSlotClickListener implements View.OnClickListener {
	private OrderDetailView grid;
	private ItemRequirement entry;
	private short row;
	private short column;
	private HudView sheet;

	ItemSlotClickListener(OrderDetailView grid, ItemRequirement entry,
			short row, short column, HudView sheet) {
		this.grid = grid;
		this.entry = entry;
		this.row = row;
		this.column = column;
		this.sheet = sheet;
	}

	@Override
	public final void onClick(View v) {
		// ignore clicks within 200 ms of the previous one
		if (GameView.lastSyncTime <= 0
				|| System.currentTimeMillis() - GameView.lastSyncTime >= 200) {
			GameView.lastSyncTime = System.currentTimeMillis();
			if (this.entry != null) {
				if (OrderDetailView.placeOrder(this.entry, this.row,
						this.column) < 0) {
					v.setClickable(true);
				} else {
					// If the stack is empty, nothing is redrawn, although placeOrder has already
					// succeeded.
					Overlay above = HudView.popStack();
					if (above != null) {
						this.sheet.detachView(above);
						this.sheet.refreshPrimary();
						Overlay card = this.grid.buildItemCard(this.grid.getContext(), this.sheet, this.entry,
								this.row, this.column);
						this.sheet.addTrackedView(this.sheet.primaryView, card, 2, false);
					}
				}
			}
		}
	}

	@Override
	public final String toString() {
		// toString returns a localized string from StringTable rather than describing the slot.
		return StringTable.getString(2131362784);
	}
}
