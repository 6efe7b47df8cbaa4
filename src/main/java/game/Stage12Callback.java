/*
 * Progress callback: progress updates are posted to the game view, and range updates go to
 * toastHandler at most once per 50 ms. onStart closes the session, records the build in settings
 * and moves the game view to state 12.
 */
package game;

import android.os.Message;

import callback.GameSession;
import callback.ProgressCallback;
import com.zendarel.game.resources.MainActivity;
import view.ProgressPanel;

final class Stage12Callback implements ProgressCallback {
	private long lastSendTime;
    private Message pendingMessage;
    
    Stage12Callback() {
        this.lastSendTime   = -1;
        this.pendingMessage = null;
    }

    @Override
    public final void onStart() {
        if (GameSession.instance != null) {
            GameSession.instance.close();
        }
        // Copies apkBuild into the settings before it is reset to -1 below; swapping the order
        // would save -1.
        Settings.patchVersion = GameView.apkBuild;
        Settings.saveSettings();
        GameView.apkVersion = -1;
        GameView.apkBuild = -1;
        GameView.currentMode = 0;
        MainActivity.gameView.nextState = 12;
        System.gc();
    }

    @Override
    public final void onProgress(int progress) {
        MainActivity.gameView.postProgress(5, progress, MainActivity.gameView.okClick);
    }

    @Override
    public final void onProgressRange(int chunkSize, int total) {
        ProgressPanel.totalSize = total;
        ProgressPanel.variant = 0;

        // lastSendTime starts at -1, so the first update always sends; later ones need more than
        // 50 ms since the last send.
        boolean canSend = lastSendTime < 0L || (System.currentTimeMillis() - lastSendTime) > 50L;
        if (canSend) {
	        pendingMessage = GameView.toastHandler.obtainMessage(50, 4, chunkSize, new Object());
	        GameView.toastHandler.sendMessage(pendingMessage);
	        lastSendTime = System.currentTimeMillis();
        }
    }

    @Override
    public final void onMessage(String msg) {}
}
