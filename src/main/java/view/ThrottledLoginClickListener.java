/*
 * Within the shared 200 ms throttle, plays sound 7 and then either exits the app or requests
 * device authentication.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;

import game.GameProtocol;
import game.GameView;
import game.SoundManager;

final class ThrottledLoginClickListener implements View.OnClickListener {

    private HelpView owner;

    ThrottledLoginClickListener(final HelpView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            SoundManager.playEffect(7, 0);
            GameView.lastSyncTime = System.currentTimeMillis();
            // Exit happens only when both are null; if either a content layer or a battle panel
            // exists, requestDeviceAuth is called instead.
            if (MainActivity.gameView.contentLayer == null && GameView.battlePanel == null) {
                MainActivity.exitApp();
            } else {
                GameProtocol.requestDeviceAuth();
            }
        }
    }
}
