/*
 * Steps the ItemListView forward by one. It increments baseIndex, shows a loading background and
 * queues a list request built from the new index. Clicks within 200 ms of the last recorded click
 * are ignored.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.ParseUtil;

final class IncrementCountClickListener implements android.view.View.OnClickListener {
    private ItemListView counter;
    
    IncrementCountClickListener(ItemListView dialog) {
        counter = dialog;
    }
    
    @Override
    public final void onClick(View v) {
        if (GameView.lastSyncTime > 0L && System.currentTimeMillis() - GameView.lastSyncTime < 200L) {
            return;
        }
        
        GameView.lastSyncTime = System.currentTimeMillis();
        // The increment comes before the request text is built, so the request uses the new index.
        // No upper bound is checked here.
        counter.baseIndex += 1;
        // Every other argument is fixed; only baseIndex differs from the decrement listener's
        // request.
        String navCommand = GameProtocol.buildListUrl((byte) 1, (byte) 0, counter.baseIndex, (byte) 5, ParseUtil.maskFromBytes(new byte[] {
            0, 0, 0, 1
        }));
        counter.showLoadingWithBackground(40, true, false, true, "");
        GameView.queueText(navCommand);
    }
}
