/*
 * Confirm button that buys one item. With no item it posts a notice. Otherwise it builds a type-2
 * shop command for the current dialog, runs it, queues it and sends an update with flag 6, then
 * closes the confirm dialog and refreshes the secondary view.
 */
package view;

import android.view.View;

import game.Command;
import game.GameProtocol;
import game.GameView;
import game.Item;
import game.StringTable;

final class SubmitClickListener3 implements View.OnClickListener {
    private Item item;
    private HudView panel;

    @Override
    public final void onClick(final View view) {
        if (GameView.lastSyncTime > 0L && System.currentTimeMillis() - GameView.lastSyncTime < 200L) {
            return;
        }
        GameView.lastSyncTime = System.currentTimeMillis();
        if (this.item == null) {
            GameView.appendNotice(StringTable.getString(2131362803), StringTable.getString(2131362641), true, (byte) (-1));
        }
        else {
            if (GameProtocol.currentMap2 == null || GameProtocol.currentMap2.equipment == null) {
                return;
            }
            // Quantity falls back to 1 when it is not positive, so 0 sends 1. The byte cast keeps
            // the low 8 bits, so 200 would become -56.
            final Command shop = Command.createShop((byte)2, (byte)((this.item.quantity > 0) ? this.item.quantity : 1), (byte)0, (short)GameProtocol.dialogId, this.item.category, GameProtocol.currentMap2.id);
            shop.execute();
            Command.extraQueue.addElement(shop);
            GameProtocol.sendUpdate(true, (byte)6);
            this.panel.popAndAdd();
            this.panel.refreshSecondary();
            final Overlay peekStack = HudView.peekStack();
            // Reference equality: the detail panel left on top is popped too only when it shows
            // this very item, which closes both layers.
            if (peekStack != null && peekStack instanceof ItemDetailPanel && this.item == ((ItemDetailPanel)peekStack).item) {
                this.panel.popAndAdd();
            }
        }
    }

    @Override
    public final String toString() {
        return StringTable.getString(2131362768);
    }

    SubmitClickListener3(final Item item, final HudView panel) {
        this.item = item;
        this.panel = panel;
    }
}
