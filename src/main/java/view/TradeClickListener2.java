/*
 * Repair confirm button: with an Item it repairs that piece, and with none it repairs all equipped
 * pieces. Either way the dialog is popped first and the cost is checked against stat 17 of the
 * current map. A passing check builds a type-7 bag command, which is run, queued and sent with
 * flag 4. The primary view is then refreshed and a result message shown.
 */
package view;

import android.view.View;

import game.Command;
import game.GameProtocol;
import game.GameView;
import game.Item;
import game.StringTable;

final class TradeClickListener2 implements View.OnClickListener {
    private HudView panel;
    private Item item;

    @Override
    public final void onClick(final View view) {
        if (GameView.lastSyncTime > 0L && System.currentTimeMillis() - GameView.lastSyncTime < 200L) {
            return;
        }
        GameView.lastSyncTime = System.currentTimeMillis();
        // The pop comes before the map checks, so the dialog closes even when nothing is sent.
        panel.popAndAdd();
        if (GameProtocol.currentMap2 == null || GameProtocol.currentMap2.equipment == null) {
            return;
        }
        if (this.item != null) {
            // Pieces that are not restricted, have no maximum durability, or are already at full
            // durability all get the same message, with no cost check.
            if (!this.item.isRestricted() || this.item.maxDurability == 0) {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363925), (byte) -1);
            } else if (this.item.durability == this.item.maxDurability) {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363925), (byte) -1);
            } else {
                final int repairCost = this.item.getRepairCost();
                // Strict comparison: with 40 of stat 17, a cost of 50 is refused, while exactly 50
                // is allowed.
                if (GameProtocol.currentMap2.getStat2((byte) 17) < repairCost) {
                    GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362663), (byte) -1);
                } else {
                    // The single-piece command carries the item's category and itemId; the
                    // all-items command below sends -1 for both.
                    final Command bag = Command.createBag((byte) 7, (byte) 0, (byte) this.item.category, GameProtocol.currentMap2.id, this.item.itemId);
                    bag.execute();
                    Command.extraQueue.addElement(bag);
                    GameProtocol.sendUpdate(true, (byte) 4);
                    this.panel.refreshPrimary();
                    GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363930), (byte) -1);
                }
            }
        } else {
            final int count = GameProtocol.currentMap2.equipment.getEquippedPower();
            // For the all-items path the cost is the total repair cost of the equipped pieces. The stat
            // check runs before the empty check.
            if (GameProtocol.currentMap2.getStat2((byte) 17) < count) {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362663), (byte) -1);
            } else if (count <= 0) {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363926), (byte) -1);
            } else {
                final Command bag2 = Command.createBag((byte) 7, (byte) 0, (byte) (-1), GameProtocol.currentMap2.id, -1);
                bag2.execute();
                Command.extraQueue.addElement(bag2);
                GameProtocol.sendUpdate(true, (byte) 4);
                this.panel.refreshPrimary();
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363931), (byte) -1);
            }
        }
    }

    @Override
    public final String toString() {
        return StringTable.getString(2131362768);
    }

    TradeClickListener2(final HudView panel, final Item item) {
        this.panel = panel;
        this.item = item;
    }
}
