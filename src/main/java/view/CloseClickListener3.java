/*
 * Opens the trade panel's confirmation dialog on click, skipping any click that comes within 200
 * ms of the last accepted click recorded in GameView.lastSyncTime.
 */
package view;

import android.view.View;

import game.GameView;

final class CloseClickListener3 implements View.OnClickListener {

    @Override
    public final void onClick(View arg0) {
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            GameView.lastSyncTime = System.currentTimeMillis();
            panel.showConfirmDialog();
        }
    }

    CloseClickListener3(TradePanel tradepanel) {
        panel = tradepanel;
    }

    private TradePanel panel;
}
