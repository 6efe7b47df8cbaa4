/*
 * Collects the items in the character's equipment bag that are not protected, bound or restricted.
 * It shows them as a selection overlay centered on the screen and attached to the status panel's
 * host. An empty result posts a message instead. Clicks within 200 ms of the shared stamp, or when
 * the panel has no host, do nothing.
 */
package view;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import game.Dimens;
import game.GameProtocol;
import game.GameView;
import game.Inventory;
import game.Item;
import game.StringTable;

final class ListOpenListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            GameView.lastSyncTime = System.currentTimeMillis();
            if (panel.host != null) {
                List list = new ArrayList();
                if (GameProtocol.currentMap2 != null) {
                    Inventory inventory = GameProtocol.currentMap2.equipment;
                    if (inventory != null) {
                        // The scan starts at slot 20 and includes bagLastIndex, and empty slots
                        // are skipped. For example, a bagLastIndex of 29 scans ten slots, 20 to
                        // 29.
                        for (int i = 20; i <= inventory.bagLastIndex; i++) {
                            Item item = inventory.getSlot((short) i);
                            if (item != null && !item.isProtected() && !item.isBound() && !item.isRestricted()) {
                                list.add(item);
                            }
                        }
                    }
                }
                if (list.size() == 0) {
                    GameView.appendMessage(StringTable.getString(0x7f0a03f3), StringTable.getString(0x7f0a067b), (byte) -1);
                } else {
                    Overlay selector = panel.buildList(list);
                    // Subtraction binds tighter than >>, so this halves the free space. For
                    // example, a screenWidth of 800 and a width of 500 give a leftOffset of 150.
                    selector.leftOffset = Dimens.screenWidth - selector.width >> 1;
                    selector.topOffset = Dimens.screenHeight - selector.height >> 1;
                    // The close button is attached to the selector before the selector is added to
                    // the host.
                    panel.host.addCloseButton(selector, -1);
                    panel.host.addViewAt(null, selector, true);
                }
            }
        }
    }

    ListOpenListener(StatusPanel statuspanel) {
        panel = statuspanel;
    }

    private StatusPanel panel;
}
