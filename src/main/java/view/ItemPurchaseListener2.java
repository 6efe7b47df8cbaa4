/*
 * After the shared 200 ms throttle, pops the HUD's top view and asks the game view to activate the
 * stored Item. A non-negative result shows a loading overlay with code 15, while a negative result
 * leaves the popped screen as it is.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;

import game.GameView;
import game.Item;

final class ItemPurchaseListener2 implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            GameView.lastSyncTime = System.currentTimeMillis();
            screen.popAndAdd();
            if (MainActivity.gameView.tryActivate(entry) >= 0) {
                screen.showLoadingWithBackground(15, true, false, true, "");
            }
        }
    }

    ItemPurchaseListener2(HudView hudview, Item item) {
        screen = hudview;
        entry = item;
    }

    private HudView screen;
    private Item entry;
}
