/*
 * Throttles taps through GameView.lastSyncTime. For a non-null item it marks the owner's
 * firstVisit, queues an item-upgrade command for the item's category and GameProtocol.playerId,
 * shows loading on the panel and calls sendUpdate.
 */
package view;

import android.view.View;

import game.Item;
import game.GameProtocol;
import game.StringTable;
import game.Command;
import game.GameView;

/**
 * Queues a trade for the item when confirmed and shows the next overlay
 * from the stack, if any.
 */
final class ConfirmClickListener2 implements View.OnClickListener {
    private CharacterView owner;
    private Item item;
    private HudView panel;

    ConfirmClickListener2(CharacterView cv, Item i, HudView p) {
        owner = cv;
        item = i;
        panel = p;
    }

    @Override
    public final void onClick(View v) {
        if (GameView.lastSyncTime > 0 && (System.currentTimeMillis() - GameView.lastSyncTime) < 200) return;
        GameView.lastSyncTime = System.currentTimeMillis();

        if (item == null) return;

        owner.firstVisit = true;
        Command newTrade = Command.createItemUpgrade((byte) 0, (byte) item.category, GameProtocol.playerId);
        Command.extraQueue.addElement(newTrade);

        panel.showLoading(15, true, false, true, "");
        GameProtocol.sendUpdate(false, (byte) 4);

        // popStack can return null, and then no overlay is detached.
        Overlay parent = HudView.popStack();
        if (parent != null) {
            panel.detachView(parent);
        }
    }

    @Override
    public final String toString() {
        // Gives the listener a string-table label as its text form.
        return StringTable.getString(2131362784);
    }
}
