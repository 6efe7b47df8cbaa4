/*
 * Opens a confirmation dialog for account login after the shared debounce; the dialog's confirm
 * action is a ConfirmActionListener bound to the owner's current focusIndex.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.R;
import game.SoundManager;
import game.GameView;
import game.StringTable;

/**
 * 确认点击监听器 - 弹出确认对话框
 */
final class ConfirmClickListener9 implements View.OnClickListener {
    private PageGridView target;

    ConfirmClickListener9(PageGridView view) {
        this.target = view;
    }

    @Override
    public final void onClick(View v) {
        // 200ms防抖保护（防止连续点击）
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            GameView.lastSyncTime = System.currentTimeMillis();

            SoundManager.playEffect(7, 0);

            // focusIndex is read now, so the login later targets the entry that was focused when
            // the dialog opened.
            ConfirmActionListener action = new ConfirmActionListener(this.target,this.target.focusIndex);
            GameView.showDialogOverlay(this.target.getContext(),this.target, StringTable.getString(R.string.confirm_account_login), action, true);
        }
    }
} // End of class ConfirmClickListener9
