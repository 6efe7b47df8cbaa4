/*
 * Ends the app when clicked: past the shared 200 ms guard on GameView.lastSyncTime, it plays a
 * sound, sets GameView.currentMode to 99, finishes MainActivity and then kills its own process.
 */
package view;

import android.os.Process;
import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.GameView;
import game.SoundManager;

final class QuitClickListener implements View.OnClickListener {

    private ProgressPanel panel;

    QuitClickListener(ProgressPanel progressPanel) {
        this.panel = progressPanel;
    }

    public final void onClick(View view) {
        if (GameView.lastSyncTime <= 0 || System.currentTimeMillis() - GameView.lastSyncTime >= 200) {
            SoundManager.playEffect(7, 0);
            GameView.lastSyncTime = System.currentTimeMillis();
            GameView.currentMode = 99;
            MainActivity.instance.finish();
            Process.killProcess(Process.myPid());
            view.setEnabled(false);
        }
    }
}
