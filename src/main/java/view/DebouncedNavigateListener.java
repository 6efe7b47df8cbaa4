/*
 * Requests game state 8 on click, guarded by the 200 ms debounce that every listener here shares
 * through GameView.lastSyncTime.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.SoundManager;
import game.GameView;

/**
 * 防抖导航点击监听器 - 带200ms防抖保护
 */
final class DebouncedNavigateListener implements View.OnClickListener {
    private PageGridView target;

    DebouncedNavigateListener(PageGridView view) {
        this.target = view;
    }

    @Override
    public final void onClick(View v) {
        // 200ms防抖保护（防止连续点击）
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            // Only accepted clicks refresh the stamp: with the last at 1000 ms, a click at 1150 ms
            // is dropped without moving it, so one at 1200 ms still passes.
            GameView.lastSyncTime = System.currentTimeMillis();

            SoundManager.playEffect(7, 0);
            MainActivity.gameView.nextState = 8;
        }
    }
} // End of class DebouncedNavigateListener
