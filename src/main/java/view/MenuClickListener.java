/*
 * Handles a click, ignoring it within 200 ms of the last click recorded in GameView.lastSyncTime;
 * an accepted click plays effect 7 and sets the game view's next state to 6.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.GameView;
import game.SoundManager;

final class MenuClickListener implements View.OnClickListener {
    private LoginView owner = null;


    MenuClickListener(LoginView cf) {
        owner = cf;
    }

    @Override
    public final void onClick(View source) {
        if ((GameView.lastSyncTime <= 0) || (System.currentTimeMillis() - GameView.lastSyncTime >= 200)) {
            GameView.lastSyncTime = System.currentTimeMillis();
            SoundManager.playEffect(7, 0);
            MainActivity.gameView.nextState = 6;
        }
    }
}
