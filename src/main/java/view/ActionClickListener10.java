/*
 * Click handler for a ShopCartView. Unless the click is throttled, it plays sound effect 7 and
 * then calls setSelectionMode with the view's own current selectionEnabled value.
 */
package view;

import android.view.View;

import game.GameView;
import game.SoundManager;

final class ActionClickListener10 implements android.view.View.OnClickListener {
    private ShopCartView screen;
    
    ActionClickListener10(ShopCartView cartView) {
        screen = cartView;
    }
    
    @Override
    public final void onClick(View v) {
        // The click is dropped if it comes within 200 ms of the shared GameView.lastSyncTime. A
        // time of zero or below skips this check.
        if (GameView.lastSyncTime > 0L && System.currentTimeMillis() - GameView.lastSyncTime < 200L) {
            return;
        }
        
        SoundManager.playEffect(7, 0);
        GameView.lastSyncTime = System.currentTimeMillis();
        screen.setSelectionMode(screen.selectionEnabled);
    }
}
