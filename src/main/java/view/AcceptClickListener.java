/*
 * Handles the accept tap on a building slot. After the shared 200 ms tap throttle and the country
 * and rank gate, it closes the dialog and either refuses building 51 or sends string 2131364678
 * plus the slot position, then detaches the overlay popped from the HUD stack.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.StringTable;
import app.cache.ChatCommandHandler;
import app.data.model.BuildingInfo;
import app.data.model.BuildingSlot;

final class AcceptClickListener implements View.OnClickListener {

    private BuildingInfo owner;
    private HudView dialog;
    private BuildingSlot item;

    AcceptClickListener(final BuildingInfo owner, final HudView dialog, final BuildingSlot item) {
        this.owner = owner;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        // GameView.lastSyncTime is shared by every throttled listener, so a tap within 200 ms of
        // any accepted tap is dropped without moving the timestamp.
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            GameView.lastSyncTime = System.currentTimeMillis();
            // Same gate as trade confirm: the player's own country at rank 42 or above.
            if (owner.id == GameProtocol.currentMap2.tier && GameProtocol.currentMap2.grade >= 42) {
                // The dialog closes before the building 51 check, so that refusal also closes it.
                dialog.popAndAdd();
                if (this.item.building == 51) {
                    GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364436), (byte) -1);
                    return;
                }
                ChatCommandHandler.sendText(StringTable.getString(2131364678) + " " + (int) this.item.pos);
                final Overlay popStack = HudView.popStack();
                if (popStack != null) {
                    dialog.detachView(popStack);
                }
            } else {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364429), (byte) -1);
            }
        }
    }

    @Override
    public final String toString() {
        return StringTable.getString(2131362784);
    }
}
