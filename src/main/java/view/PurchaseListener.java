/*
 * Throttled handler that builds a packet from its stored kind, level and three values, wraps it
 * with buildSlotRequest, queues it, and marks the trade view to run its initial query again.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.StringTable;

final class PurchaseListener implements View.OnClickListener {
    private byte kind;
    private int x;
    private int y;
    private int z;
    private short level;
    private Overlay page;
    private ItemTradeView game;

    /**
     * Arguments map to kind, level, x, y and z in that order; buildPacket receives x, a fixed 0, y
     * and z.
     */
    PurchaseListener(ItemTradeView ig1, byte b1, short s, int i, int i1, int i2, Overlay gk1) {
        this.game = ig1;
        this.kind = b1;
        this.level = s;
        this.x = i;
        this.y = i1;
        this.z = i2;
        this.page = gk1;
    }

    @Override
    public final void onClick(View view1) {
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            GameView.lastSyncTime = System.currentTimeMillis();

            if (this.game.controller != null) {
                // Two layers are popped here; the overlay, the request and the flag below still
                // run when the controller is null.
                this.game.controller.popAndAdd();
                this.game.controller.popAndAdd();
            }

            String packet = GameProtocol.buildPacket(this.kind, this.level, this.x, 0, this.y, this.z);
            String url = GameProtocol.buildSlotRequest(packet, (byte) 1);

            this.page.showLoadingWithBackground(92, true, false, true, "");
            GameView.queueText(url);

            this.game.needsInitialQuery = true;
        }
    }

    @Override
    public final String toString() {
        return StringTable.getString(2131362768);
    }
}
