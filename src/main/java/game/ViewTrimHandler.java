/*
 * On any message, removes every child of the activity container past the first two, keeping
 * indices 0 and 1. With two or fewer children it does nothing.
 */
package game;

import android.os.Handler;
import android.os.Message;

import com.zendarel.game.resources.MainActivity;

final class ViewTrimHandler extends Handler {
    private GameView owner;

    ViewTrimHandler(GameView gameView) {
        this.owner = gameView;
    }

    @Override
    public final void handleMessage(Message message) {
        if (MainActivity.container.getChildCount() > 2) {
            int removeCount = MainActivity.container.getChildCount() - 2;
            MainActivity.container.removeViews(2, removeCount);
        }
    }
}
