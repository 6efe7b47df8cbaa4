/*
 * Throttled handler that closes the current HudView layer and queues a move request built from its
 * kind, item id, slot and variant, after preparing an ItemTradeView tertiary view for the reply.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.StringTable;

final class ItemClickListener5 implements View.OnClickListener {
    private byte kind;
    private short variant;
    private int itemId;
    private int slot;
    private HudView panel;

    /**
     * Arguments map in order to kind, itemId, slot and variant, and buildMoveUrl receives them in
     * that same order.
     */
    ItemClickListener5(HudView bm1, byte b1, int i, int i1, short s) {
        this.panel = bm1;
        this.kind = b1;
        this.itemId = i;
        this.slot = i1;
        this.variant = s;
    }

    @Override
    public final void onClick(View view1) {
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            GameView.lastSyncTime = System.currentTimeMillis();

            if (this.panel != null) {
                this.panel.popAndAdd();

                // Kind 2 sets needsInitialQuery and kind 4 sets needsPendingQuery. The loading overlay appears
                // only over a ItemTradeView.
                if (this.panel.tertiaryView != null && this.panel.tertiaryView instanceof ItemTradeView) {
                    ItemTradeView dialog = (ItemTradeView) this.panel.tertiaryView;
                    // Kinds other than 2 and 4 still get the overlay, but without setting either
                    // flag.
                    if (this.kind == 2) {
                        dialog.needsInitialQuery = true;
                    }

                    if (this.kind == 4) {
                        dialog.needsPendingQuery = true;
                    }

                    dialog.showLoadingWithBackground(94, true, false, true, "");
                }

                // The request is queued whether or not the tertiary view is an ItemTradeView; a
                // null panel skips both the pop and the request.
                GameView.queueText(GameProtocol.buildMoveUrl(this.kind, this.itemId, this.slot, this.variant));
            }
        }
    }

    @Override
    public final String toString() {
        return StringTable.getString(2131362768);
    }
}
