/*
 * Does the same removal as RemoveViewClickListener, but only once at least 200 ms have passed
 * since the last accepted tap of any throttled listener. The sound plays only with the removal.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;

import game.GameView;
import game.SoundManager;

final class ThrottledRemoveViewClickListener implements View.OnClickListener {

    private HelpView owner;

    ThrottledRemoveViewClickListener(final HelpView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            SoundManager.playEffect(7, 0);
            GameView.lastSyncTime = System.currentTimeMillis();
            MainActivity.container.removeView(owner.self);
        }
    }
}
