/*
 * Click handler that calls showPanel on its RecordPageView after the shared 200 ms guard, the same
 * as ReloadClickListener.
 */
package view;

import android.view.View;

import game.GameView;

final class RefreshClickListener12 implements android.view.View.OnClickListener {
    private RecordPageView owner;
    
    RefreshClickListener12(RecordPageView page) {
        owner = page;
    }
    
    @Override
    public final void onClick(View v) {
        if (GameView.lastSyncTime > 0L && System.currentTimeMillis() - GameView.lastSyncTime < 200L) {
            return;
        }
        
        GameView.lastSyncTime = System.currentTimeMillis();
        owner.showPanel();
    }
}
