/*
 * On click, plays a sound effect, sets MainActivity.gameView.nextState to 38 and clears
 * LoginPanel.registry, all behind the shared 200 ms click throttle.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;

import game.GameView;
import game.SoundManager;

final class NavigateHomeListener implements View.OnClickListener
{
    NavigateHomeListener(LoginPanel loginPanel)
    {
        this._i_promptBox = loginPanel;
    }

    public final void onClick(View view)
    {
        if ((GameView.lastSyncTime > 0 && System.currentTimeMillis() - GameView.lastSyncTime < 200)) return;
        GameView.lastSyncTime = System.currentTimeMillis();
        SoundManager.playEffect(7, 0);
        // The state is only stored here; whatever reads nextState acts on it afterwards.
        MainActivity.gameView.nextState = 38;
        LoginPanel.registry.clear();
    }

    private LoginPanel _i_promptBox;
}
