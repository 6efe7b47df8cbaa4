/*
 * Closes the shop by calling popAndAdd on the game view's content layer. It sits behind the same
 * 200 ms click guard that the other shop listeners share through GameView.lastSyncTime.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;

import game.GameView;

//退出
final class CloseClickListener implements View.OnClickListener {

    private ShopPanel panel = null;

    CloseClickListener(final ShopPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {

        if (GameView.lastSyncTime > 0 && System.currentTimeMillis() - GameView.lastSyncTime < 200) {
            return;
        }

        GameView.lastSyncTime = System.currentTimeMillis();

        if (MainActivity.gameView.contentLayer != null) {
            MainActivity.gameView.contentLayer.popAndAdd();
        }
    }
}
