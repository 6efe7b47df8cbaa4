/*
 * Confirm action for opening a further bag page from a ShopPage dialog. After the debounce and
 * state checks, a stat chosen by ParseUtil.rangeB[0] is compared with the amount in rangeB[1]. A
 * shortfall shows a message in the dialog host; otherwise a type-18 bag command is built, run,
 * queued and sent, and the dialog closes. toString supplies the button label.
 */
package view;

import android.view.View;

import game.Command;
import game.GameProtocol;
import game.GameView;
import game.StringTable;
import game.ParseUtil;

final class ConfirmClickListener5 implements View.OnClickListener {
    private ShopPage host;

    @Override
    public final void onClick(final View view) {
        if (GameView.lastSyncTime > 0L && System.currentTimeMillis() - GameView.lastSyncTime < 200L) {
            return;
        }
        GameView.lastSyncTime = System.currentTimeMillis();
        // dialogHost must exist because both outcomes report through it.
        if (this.host.dialogHost == null || GameProtocol.currentMap2 == null || GameProtocol.currentMap2.equipment == null) {
            return;
        }
        // A third bag page already opened (mapLayerA 3) is refused with a message, and no command is built.
        if (GameProtocol.currentMap2.mapLayerA == 3) {
            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362649), (byte) -1);
            return;
        }
        final int n = ParseUtil.rangeB[0];
        // Strict comparison: a stat of 300 against a required 500 shows the message, while exactly
        // 500 passes.
        if (GameProtocol.currentMap2.getStat2((byte)n) < ParseUtil.rangeB[1]) {
            final String string = StringTable.getStyledString(2131362660, 0) + "," + StringTable.getStyledString(2131363070, 0) + ParseUtil.colorize(ParseUtil.rangeB[1] + StringTable.getEventName(ParseUtil.rangeB[0]), ParseUtil.colorForTier((byte)n)) + "," + StringTable.getStyledString(2131364012, 0);
            this.host.dialogHost.showMessage(string);
        }
        else {
            final Command bag = Command.createBag((byte)18, (byte)0, (byte)0, GameProtocol.currentMap2.id, 0);
            // selectedSubIndex moves to 2 only when execute returns a non-negative value; the
            // dialog is closed and the command queued and sent either way.
            if (bag.execute() >= 0) {
                this.host.selectedSubIndex = 2;
            }
            this.host.dialogHost.popAndAdd();
            this.host.onDismiss();
            Command.extraQueue.addElement(bag);
            GameProtocol.sendUpdate(true, (byte)4);
        }
    }

    @Override
    public final String toString() {
        return StringTable.getString(2131362768);
    }

    ConfirmClickListener5(final ShopPage host) {
        this.host = host;
    }
}
