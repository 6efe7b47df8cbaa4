/*
 * Throttled confirm handler for an item activation: it pops the menu layer, asks the shared game
 * view to activate the stored item, and shows loading overlay 15 only when tryActivate returns
 * zero or more.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;

import game.GameView;
import game.Item;

final class ConfirmExchangeListener implements View.OnClickListener {
    private Item product;
    private HudView menu;

    ConfirmExchangeListener(HudView bm1, Item item) {
        this.menu = bm1;
        this.product = item;
    }

    @Override
    public final void onClick(View view1) {
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            GameView.lastSyncTime = System.currentTimeMillis();
            this.menu.popAndAdd();

            if (MainActivity.gameView.tryActivate(this.product) >= 0) {
                this.menu.showLoadingWithBackground(15, true, false, true, "");
            }
        }
    }
}
