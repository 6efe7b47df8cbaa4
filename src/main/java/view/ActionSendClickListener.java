/*
 * Sends a type-17 bag command carrying one action byte for the current map, then switches the
 * owning ShopPage to the page with that same index. The command is executed locally first, then
 * queued on Command.extraQueue before sendUpdate(true, 4) is requested.
 */
package view;

import android.view.View;

import game.Command;
import game.GameProtocol;
import game.GameView;

final class ActionSendClickListener implements View.OnClickListener {
    private byte action;
    private ShopPage host;

    @Override
    public final void onClick(final View view) {
        // Shared click debounce: with lastSyncTime at 1000 ms, a click at 1150 is dropped and one
        // at 1250 passes. The stamp is renewed before the map checks, so a click they reject still
        // starts a new window.
        if (GameView.lastSyncTime > 0L && System.currentTimeMillis() - GameView.lastSyncTime < 200L) {
            return;
        }
        GameView.lastSyncTime = System.currentTimeMillis();
        if (GameProtocol.currentMap2 == null || GameProtocol.currentMap2.equipment == null) {
            return;
        }
        // Action 2 (the third bag page) needs that page opened (mapLayerA 3); otherwise nothing is sent.
        if (this.action == 2 && GameProtocol.currentMap2.mapLayerA < 3) {
            return;
        }
        final Command bag = Command.createBag((byte)17, this.action, (byte)(-1), GameProtocol.currentMap2.id, -1);
        bag.execute();
        Command.extraQueue.addElement(bag);
        GameProtocol.sendUpdate(true, (byte)4);
        this.host.showPage(this.action);
    }

    ActionSendClickListener(final ShopPage host, final byte action) {
        this.host = host;
        this.action = action;
    }
}
