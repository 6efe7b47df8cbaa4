/*
 * Handles every message the same way: it takes the owner GameView's current panel, makes it the
 * activity's current view, and dismisses it at once when its type is 1.
 */
package game;

import android.os.Handler;
import android.os.Message;

import com.zendarel.game.resources.MainActivity;

import view.Overlay;

final class DialogHandler extends Handler {
    private GameView owner;

    DialogHandler(GameView gameView) {
        this.owner = gameView;
    }

    @Override
    public final void handleMessage(Message message) {
        Overlay dialog = owner.currentPanel();
        if (dialog != null) {
            MainActivity.setCurrentView(dialog);
            if (dialog.type == 1) {
                dialog.onDismiss();
            }
        }
    }
}
