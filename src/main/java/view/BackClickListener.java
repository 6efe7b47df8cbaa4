/*
 * Handles a back tap for a ShopPanel, ignoring taps that come within 200 ms of the last one stored
 * in the shared GameView.lastSyncTime; below the maximum phase it only posts a message, otherwise
 * it resets the panel's state and rebuilds it.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.StringTable;

final class BackClickListener implements View.OnClickListener {
    private ShopPanel controller = null;

    @Override
    public final void onClick(View v) {
        // A stored time of zero or less counts as no earlier tap, so the first tap always passes.
        if (GameView.lastSyncTime <= 0 || System.currentTimeMillis() - GameView.lastSyncTime >= 200) {
            GameView.lastSyncTime = System.currentTimeMillis();
            if (!GameProtocol.isAtMaxPhase()) {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364265), (byte) -1);
            } else {
                controller.state = -1;
                controller.confirmed = false;
                controller.rebuildLayout();
            }
        }
    }

    BackClickListener(ShopPanel controller) {
        this.controller = controller;
    }
}
