/*
 * Implements select-then-confirm for an entry, after the shared debounce. A click on an entry that
 * is not selected records its index and position. A second click on the selected entry reopens a
 * stale session if needed, clears GameProtocol.currentMap2, stores the position as playerId and
 * requests game state 19. The owner's layout is rebuilt afterwards in both cases, unless the
 * reconnect failed.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import com.zendarel.game.resources.R;
import game.GameProtocol;
import game.SoundManager;
import game.StringTable;
import game.GameView;

/**
 * 选择条目点击监听器 - 防抖处理
 */
final class SelectItemClickListener implements View.OnClickListener {
	
    private PageGridView owner;
    private int index;
    private int position;

    SelectItemClickListener(PageGridView view, int idx, int pos) {
        this.owner = view;
        this.index = idx;
        this.position = pos;
    }

    @Override
    public final void onClick(View v) {
        // 200ms防抖保护（防止连续点击）
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            GameView.lastSyncTime = System.currentTimeMillis();

            SoundManager.playEffect(7, 0);

            // Example: with selectedIndex7 at 2, clicking entry 3 only selects it, while clicking
            // entry 2 again goes on to the branch below.
            if (this.owner.selectedIndex7 != this.index) {
                this.owner.selectedIndex7 = this.index;
                this.owner.focusIndex = this.position;

            } else {

            	// A stale connection is opened again first (connectDefault)
            	if (GameProtocol.clockTimer.isSessionStale()) {
                    StringBuffer buffer = new StringBuffer();
                    if (GameProtocol.clockTimer.connectDefault(buffer) < 0) {
                    	GameView.showAlert(StringTable.getString(R.string.title_notice), buffer.toString(),
                                true, (byte) -1);
                        return;
                    }
                }
            	
            	GameProtocol.currentMap2 = null;
            	GameProtocol.playerId = this.position;
                MainActivity.gameView.nextState = 19;
            }

            this.owner.buildLayout();
        }
    }
} // End of class SelectItemClickListener
