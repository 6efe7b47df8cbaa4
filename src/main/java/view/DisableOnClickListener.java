/*
 * Requests game state 16 after the shared 200 ms debounce and disables the pressed view.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.SoundManager;
import game.GameView;

final class DisableOnClickListener implements View.OnClickListener {

    private PageGridView owner;

    DisableOnClickListener(PageGridView view) {
        this.owner = view;
    }

    @Override
    public final void onClick(View v) {
        // 200ms防抖保护（防止连续点击）
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            GameView.lastSyncTime = System.currentTimeMillis();

            SoundManager.playEffect(7, 0);

            MainActivity.gameView.nextState = 16;

            // A disabled Android view fires no further clicks, so this button acts once until
            // something enables it again.
            v.setEnabled(false);
        }
    }
    
} // End of class DisableOnClickListener
