/*
 * Starts the app update download from a ProgressPanel. While startTime is not greater than
 * endTime, a click only shows a notice. Otherwise the first accepted click sets busy, disables the
 * button, resets the panel's static progress state, shows progress and calls
 * GameProtocol.downloadApk.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.SoundManager;
import game.StringTable;

final class StartTimerClickListener implements View.OnClickListener {

    private ProgressPanel host;
    private long startTime;
    private long endTime;
    /**
     * Set once and never cleared in this class, so a second download cannot start from the same
     * listener.
     */
    private boolean busy;

    StartTimerClickListener(ProgressPanel progressPanel, long startTime, long endTime) {
        this.host = progressPanel;
        this.startTime = startTime;
        this.endTime = endTime;
        this.busy = false;
    }

    public final void onClick(View view) {
        if (GameView.lastSyncTime <= 0 || System.currentTimeMillis() - GameView.lastSyncTime >= 200) {
            SoundManager.playEffect(7, 0);
            GameView.lastSyncTime = System.currentTimeMillis();
            // Equal times count as not ready: startTime 100 and endTime 100 show the notice.
            if (this.startTime <= this.endTime) {
                GameView.appendNotice(StringTable.getString(2131362803), StringTable.getString(2131364018), true, (byte) -1);
            } else if (!this.busy) {
                this.busy = true;
                view.setEnabled(false);
                ProgressPanel.messageShown = false;
                ProgressPanel.totalSize = GameView.updateApkSize;
                ProgressPanel.variant = 0;
                this.host.showProgressOrError(0, null);
                GameProtocol.downloadApk();
                // The panel's start time is stamped after downloadApk returns, not before it is
                // called.
                this.host.startTime = System.currentTimeMillis();
            }
        }
    }
}
