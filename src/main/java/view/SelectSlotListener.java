/*
 * Toggles which slot of the trade panel is expanded. Clicking the slot that is already expanded
 * resets expandedIndex to -1 and refreshes the panel through onDismiss. Clicking any other slot
 * makes the clicked view unclickable and records the slot. It then shows a loading overlay with
 * code 77 and queues a type query for the stored item id and level.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;

final class SelectSlotListener implements View.OnClickListener {

    @Override
    public final void onClick(View btn) {
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            GameView.lastSyncTime = System.currentTimeMillis();
            if (slot == panel.expandedIndex) {
                panel.expandedIndex = -1;
                panel.onDismiss();
            } else {
                btn.setClickable(false);
                panel.expandedIndex = slot;
                String s = GameProtocol.typeQueryUrl(itemId, level);
                panel.showLoadingWithBackground(77, true, false, true, "");
                GameView.queueText(s);
            }
        }
    }


    SelectSlotListener(TradePanel tradepanel, int i, int j, int k) {
        panel = tradepanel;
        slot = i;
        itemId = j;
        level = k;
    }

    private TradePanel panel;
    private int slot;
    private int itemId;
    private int level;
}
