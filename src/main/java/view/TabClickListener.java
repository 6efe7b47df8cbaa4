/*
 * Behind the shared debounce, sets the owner's padding to 1 and restores GameProtocol.labelTable
 * to the owner's saved table. It then calls owner.onDismiss directly to refresh the view.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.SoundManager;

/** restores the saved table and refreshes the cart view */
final class TabClickListener implements View.OnClickListener {

    TabClickListener(ShopCartView shopCartView) {
        this.owner = shopCartView;
    }

    private ShopCartView owner;

    @Override
    public final void onClick(View view) {
        if (GameView.lastSyncTime > 0L && System.currentTimeMillis() - GameView.lastSyncTime < 200L) {
            return;
        }
        SoundManager.playEffect(7, 0);
        GameView.lastSyncTime = System.currentTimeMillis();
        owner.padding = 1;
        // Assignment shares the owner's table object rather than copying it, and runs before
        // onDismiss is called.
        GameProtocol.labelTable = owner.savedFields;
        owner.onDismiss();
    }
}
