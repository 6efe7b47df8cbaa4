/*
 * Pops the top view of the game view's content layer on click, unless the click falls within 200
 * ms of the shared stamp. Without a content layer, the click only updates the stamp.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;

import game.GameView;

final class RefreshClickListener9 implements View.OnClickListener {

    @Override
    public final void onClick(View arg0) {
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            GameView.lastSyncTime = System.currentTimeMillis();
            if (MainActivity.gameView.contentLayer != null) {
                MainActivity.gameView.contentLayer.popAndAdd();
            }
        }
    }

    RefreshClickListener9(TradePanel tradepanel) {
        panel = tradepanel;
    }

    private TradePanel panel;
}
