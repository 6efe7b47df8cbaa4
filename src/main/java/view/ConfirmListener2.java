/*
 * Confirms the current trade step. It passes the shared 200 ms click throttle and pops the panel's
 * host, then checks both sides' readiness. It then queues a trade request and sets this side's
 * board status to 2. The pressed button is disabled and hidden, and the panel redraws while
 * holding the character's tradeLock.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.StringTable;

final class ConfirmListener2 implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            GameView.lastSyncTime = System.currentTimeMillis();
            // The host is popped before the checks, so the dialog closes even when a check then
            // fails.
            if (panel.host != null) {
                panel.host.popAndAdd();
            }
            if (!GameProtocol.currentMap2.isOwnerReady()) {
                GameView.appendMessage(StringTable.getString(0x7f0a03f3), StringTable.getString(0x7f0a0604), (byte) -1);
            } else if (!GameProtocol.currentMap2.isOpposingBusy() && !GameProtocol.currentMap2.isOpposingReady()) {
                GameView.appendMessage(StringTable.getString(0x7f0a03f3), StringTable.getString(0x7f0a0605), (byte) -1);
            } else {
                String s = GameProtocol.buildTradeUrl(GameProtocol.currentMap2.board.getSessionId(), GameProtocol.currentMap2.id, (byte) 11, (byte) 7);
                GameView.queueText(s);
                // The inviter writes statusB and the other side writes statusA.
                if (GameProtocol.currentMap2.id == GameProtocol.currentMap2.board.getInviter()) {
                    GameProtocol.currentMap2.board.statusB = 2;
                } else {
                    GameProtocol.currentMap2.board.statusA = 2;
                }
                button.setEnabled(false);
                // The value 4 is View.INVISIBLE, so the button stops drawing but keeps its place
                // in the layout.
                button.setVisibility(4);
                synchronized (GameProtocol.currentMap2.tradeLock) {
                    panel.refresh();
                }
            }
        }
    }

    @Override
    public final String toString() {
        return StringTable.getString(0x7f0a03d0);
    }

    ConfirmListener2(StatusPanel statuspanel, View view) {
        panel = statuspanel;
        button = view;
    }

    private StatusPanel panel;
    private View button;
}
