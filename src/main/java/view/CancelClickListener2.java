/*
 * After a debounced tap, pops the host's top overlay, and pops a second one if the next is an
 * ItemDetailPanel for this same item. It then plays effect 4 and passes the item to
 * ShopPage.equipItem; a non-negative result dismisses any open CharacterView and ShopPage.
 * toString returns a string-table label.
 */
package view;

import android.view.View;

import game.GameView;
import game.Item;
import game.SoundManager;
import game.StringTable;

final class CancelClickListener2 implements View.OnClickListener {
	private HudView host;
	private Item item;

	CancelClickListener2(HudView hud, Item item) {
		this.host = hud;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
			GameView.lastSyncTime = System.currentTimeMillis();
			this.host.popAndAdd();
			Overlay panel = HudView.peekStack();
			// The item is compared by reference, so only a detail panel built for this exact Item
			// object is closed as well.
			if (panel != null && panel instanceof ItemDetailPanel && this.item == ((ItemDetailPanel) panel).item) {
				this.host.popAndAdd();
			}
			SoundManager.playEffect(4, 0);
			if (ShopPage.equipItem(this.host, this.item) >= 0) {
				if (this.host.primaryView != null && (this.host.primaryView instanceof CharacterView)) {
					((CharacterView) this.host.primaryView).onDismiss();
				}
				if (this.host.secondaryView != null && (this.host.secondaryView instanceof ShopPage)) {
					this.host.secondaryView.onDismiss();
				}
			}
		}
	}

	@Override
	public final String toString() {
		return StringTable.getString(2131362768);
	}
}
