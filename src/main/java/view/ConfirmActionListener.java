/*
 * Handles the confirm press for a login entry. After the shared 200 ms debounce it plays a click
 * sound and reopens a stale session if needed. It then clears the owner's selection, shows a
 * loading overlay and queues a login request built from the stored index and Settings.password. A
 * failed reconnect shows an alert with the error text and returns before the selection or loading
 * state changes.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.R;
import game.GameProtocol;
import game.Settings;
import game.SoundManager;
import game.StringTable;
import game.GameView;

/**
 * 确认操作监听器 - 防抖处理
 */
final class ConfirmActionListener implements View.OnClickListener {
    private PageGridView owner;
    /**
     * Fixed when the listener is created, so later focus changes in the owner do not affect it.
     */
    private int index;

    ConfirmActionListener(PageGridView view, int idx) {
        this.owner = view;
        this.index = idx;
    }

    @Override
    public final void onClick(View v) {
        // 200ms防抖保护（防止连续点击）
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            GameView.lastSyncTime = System.currentTimeMillis();

            SoundManager.playEffect(7, 0);

            // A stale connection is opened again first (connectDefault)
            if (GameProtocol.clockTimer.isSessionStale()) {
                StringBuffer buffer = new StringBuffer();
                if (GameProtocol.clockTimer.connectDefault(buffer) < 0) {
                    GameView.showAlert(StringTable.getString(R.string.title_notice), buffer.toString(),
                                         true, (byte) -1);
                    return;
                }
            }
            
            // The selection is reset only once the connection check has passed.
            owner.selectedIndex7 = -1;
            owner.showLoadingWithBackground(64,true,false,true,"");
            GameView.queueText(GameProtocol.buildLoginUrl(this.index, Settings.password));
        }
    }
    
    @Override
    public final String toString() {
    	return StringTable.getString(R.string.dialog_button_ok);
    }
} // End of class ConfirmActionListener
