/*
 * Confirms an amount picked in BuyListener's dialog: it closes the host layer, re-validates the
 * amount and, when it passes, sends a chat command made of a string-table word, the kind and the
 * amount separated by spaces.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.StringTable;
import app.cache.ChatCommandHandler;

final class ActionClickListener8 implements View.OnClickListener {
    private byte kind;
    private int amount;
    private PriceInputPanel panel;

    ActionClickListener8(PriceInputPanel id1, byte b1, int i) {
        this.panel = id1;
        this.kind = b1;
        this.amount = i;
    }

    @Override
    public final void onClick(View view1) {
        // GameView.lastSyncTime is static and every listener here reads and resets it, so a click
        // within 200 ms of any other throttled click is dropped.
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            GameView.lastSyncTime = System.currentTimeMillis();

            if (this.panel.panelHost != null) {
                this.panel.panelHost.popAndAdd();
            }

            if (this.kind == 15 || this.kind == 17) {
                if (this.amount <= 0) {
                    GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363037), (byte) -1);
                } else if (GameProtocol.currentMap2 != null) {
                    // Checked again at confirm time, so a stat that fell while the dialog was open
                    // is still caught; only kinds 15 and 17 reach this check.
                    if (this.amount > GameProtocol.currentMap2.getStat2(this.kind)) {
                        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362660), (byte) -1);
                    } else {
                        ChatCommandHandler.sendText(StringTable.getString(2131364671) + " " + this.kind + " " + this.amount);
                    }
                }
            }
        }
    }

    @Override
    public final String toString() {
        return StringTable.getString(2131362768);
    }
}
