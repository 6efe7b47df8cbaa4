/*
 * Progress callback that walks a list of patch versions. onStart saves GameView.firstPatch as the
 * resource version, then starts the next newer one through GameProtocol.downloadZip, or moves the
 * game view to state 4 when none remains. Range and message updates go to toastHandler and share
 * one 50 ms throttle.
 */
package game;

import android.os.Message;

import callback.GameSession;
import callback.ProgressCallback;
import com.zendarel.game.resources.MainActivity;
import view.ProgressPanel;

final class Stage4Callback implements ProgressCallback {
	private long 	   lastSendTime;
    private Message 	   pendingMessage;
    private String[] 	   prefixes;
    private String[] 	   suffixes;
    
    Stage4Callback() {
        this.lastSendTime   = -1;
        this.pendingMessage = null;
        this.suffixes = (new String[] {
			".a", ".n", ".p", ".j"
		});
        this.prefixes = (new String[] {
			"cb_", "ak_", "md_", "vc_"
		});
    }

    @Override
    public final void onStart() {
        if (GameSession.instance != null) {
            GameSession.instance.close();
        }
        Settings.resVersion     = GameView.firstPatch;
        Settings.saveSettings();

        // Versions are taken from the front and dropped until one exceeds the saved one; e.g.
        // resVersion 3 with [2, 3, 5, 6] removes 2, 3 and 5, sets firstPatch to 5 and leaves [6].
        boolean bLoaded;
        for (bLoaded = false; GameView.patchVersions != null
			&& GameView.patchVersions.size() > 0;) {

            int newLevel = ((Integer) GameView.patchVersions.remove(0)).intValue();
            if (newLevel > Settings.resVersion) {
            	GameView.firstPatch = newLevel;
                bLoaded = true;
                System.gc();
                GameProtocol.downloadZip();
                break;
            }
        }

        // A null or exhausted list resets firstPatch to -1 and hands control back through state 4.
        if (!bLoaded) {
        	GameView.firstPatch = -1;
        	GameView.currentMode = 0;
            MainActivity.gameView.nextState = 4;
            System.gc();
        }
    }

    @Override
    public final void onProgress(int value) {
        MainActivity.gameView.postProgress(5, value, MainActivity.gameView.okClick);
    }

    @Override
    public final void onProgressRange(int chunkSize, int total) {
        ProgressPanel.totalSize = total;
        ProgressPanel.variant = 1;

        boolean canSend = lastSendTime < 0L || (System.currentTimeMillis() - lastSendTime) > 50L;
        if (canSend) {
            pendingMessage = GameView.toastHandler.obtainMessage(50, 4, chunkSize, new Object());
            GameView.toastHandler.sendMessage(pendingMessage);
            lastSendTime = System.currentTimeMillis();
        }
    }

    @Override
    public final void onMessage(String msg) {
        if (msg != null) {
            // Wraps the text in a random prefix and suffix from the constructor's arrays; updates
            // of either kind arriving within 50 ms of the previous send are dropped, not queued.
            boolean canSend = lastSendTime < 0L || (System.currentTimeMillis() - lastSendTime) > 50L;
            if (canSend) {
                String entry = String.valueOf(prefixes[ParseUtil.randomBelow(prefixes.length)])
                    + msg + suffixes[ParseUtil.randomBelow(suffixes.length)];
                pendingMessage = GameView.toastHandler.obtainMessage(50, 4, 0, entry);
                GameView.toastHandler.sendMessage(pendingMessage);
                lastSendTime = System.currentTimeMillis();
            }
        }
    }
}
