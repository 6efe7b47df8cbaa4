/*
 * Calls the record panel's showPanel after the shared 200 ms debounce, so taps within that window
 * after any debounced click in this package are ignored.
 */
package view;

import android.view.View;

import game.GameView;

final class RefreshClickListener3 implements View.OnClickListener {
    private RecordPageView panel;

    RefreshClickListener3(RecordPageView v) {
        this.panel = v;
    }

    @Override
    public final void onClick(View v) {
        // ignore clicks that follow the previous one within 200 ms
        if ((GameView.lastSyncTime > 0) && (System.currentTimeMillis() - GameView.lastSyncTime < 200)) {
            return;
        }
        GameView.lastSyncTime = System.currentTimeMillis();
        this.panel.showPanel();
    }
}
