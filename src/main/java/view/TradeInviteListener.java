/*
 * Opens the trade confirmation prompt after the shared 200 ms throttle. It applies the same
 * readiness checks as ConfirmListener2: this side ready, and the other side busy or ready. The
 * dialog on the status panel's host offers two actions. The first is a ConfirmListener2 bound to
 * the clicked view, which that listener disables and hides on success. The second is a back action
 * from HudView.createBackListener. A failed check posts a message instead.
 */
package view;

import android.view.View;

import java.util.ArrayList;

import game.GameProtocol;
import game.GameView;
import game.StringTable;

final class TradeInviteListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            GameView.lastSyncTime = System.currentTimeMillis();
            if (!GameProtocol.currentMap2.isOwnerReady()) {
                GameView.appendMessage(StringTable.getString(0x7f0a03f3), StringTable.getString(0x7f0a0604), (byte) -1);
            } else if (!GameProtocol.currentMap2.isOpposingBusy() && !GameProtocol.currentMap2.isOpposingReady()) {
                GameView.appendMessage(StringTable.getString(0x7f0a03f3), StringTable.getString(0x7f0a0605), (byte) -1);
            } else {
                String s = StringTable.getString(0x7f0a0609);
                StatusPanel statuspanel = panel;
                ArrayList arraylist = new ArrayList();
                arraylist.add(new ConfirmListener2(statuspanel, view));
                arraylist.add(HudView.createBackListener(statuspanel.host));
                panel.host.showDialog(null, s, arraylist, (short) -1, true);
            }
        }
    }

    TradeInviteListener(StatusPanel statuspanel) {
        panel = statuspanel;
    }

    private StatusPanel panel;
}
