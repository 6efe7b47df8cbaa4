/*
 * After a debounced tap, plays effect 4 and passes the item to ShopPage.useItem. Only a
 * non-negative result pops the host's top overlay and dismisses any open CharacterView and
 * ShopPage, so on failure the current panel stays.
 */
package view;

import android.view.View;

import game.GameView;
import game.Item;
import game.SoundManager;

final class ItemActionClickListener3 implements View.OnClickListener {
	private HudView host;
	private Item item;

	ItemActionClickListener3(HudView hud, Item item) {
		this.host = hud;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
			GameView.lastSyncTime = System.currentTimeMillis();
			// The sound plays before the outcome is known, so it plays on failure too.
			SoundManager.playEffect(4, 0);
			if (ShopPage.useItem(this.host, this.item) >= 0) {
				this.host.popAndAdd();
				if (this.host.primaryView != null && (this.host.primaryView instanceof CharacterView)) {
					((CharacterView) this.host.primaryView).onDismiss();
				}
				if (this.host.secondaryView != null && (this.host.secondaryView instanceof ShopPage)) {
					this.host.secondaryView.onDismiss();
				}
			}
		}
	}
}
