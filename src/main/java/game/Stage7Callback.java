/*
 * Progress callback whose progress updates post to the game view with owner's cancel handler,
 * whose range updates are ignored, and whose messages reach toastHandler wrapped in a random
 * prefix and suffix.
 */
package game;

import android.os.Message;

import callback.ProgressCallback;
import com.zendarel.game.resources.MainActivity;

/**
 * On start, saves owner.resourceVersion as resVersion before asking the game view for state 7.
 */
final class Stage7Callback implements ProgressCallback {
	private long 	lastSendTime;
    private Message 	pendingMessage;
    private String[] 	prefixes;
    private String[] 	suffixes;
    private GameView owner;
    
    
    Stage7Callback(GameView owner) {
    	this.owner = owner;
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
        // Both settings are set before saveSettings runs; the game view is then sent to state 7
        // with the mode reset to 0.
        Settings.needInitImage   = true;
        Settings.resVersion = owner.resourceVersion;
        Settings.saveSettings();
        GameView.currentMode = 0;
        MainActivity.gameView.nextState = 7;
        System.gc();
    }

    @Override
    public final void onProgress(int value) {
        // Unlike the other stage callbacks, this passes owner.cancelClick, not okClick.
        MainActivity.gameView.postProgress(5, value, owner.cancelClick);
    }

    @Override
    public final void onProgressRange(int min, int max) {}

    @Override
    public final void onMessage(String msg) {
        if (msg != null) {
            // Messages within 50 ms of the last send are dropped; a lastSendTime of -1 lets the
            // first one through.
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
