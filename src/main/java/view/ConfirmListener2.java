package view;

import android.view.View;

import game.GameState;
import game.GameView;
import game.StringTable;

final class ConfirmListener2 implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            GameView.lastSyncTime = System.currentTimeMillis();
            if (panel.host != null) {
                // The dialog is popped before the checks, so it closes even when confirmation is
                // refused.
                panel.host.popAndAdd();
            }
            // A trade must be in progress and at least one side must have an offer.
            if (!GameState.currentMap2.isTrading()) {
                GameView.appendMessage(StringTable.getString(0x7f0a03f3), StringTable.getString(0x7f0a0604), (byte) -1);
            } else if (!GameState.currentMap2.hasMyOffer() && !GameState.currentMap2.hasPartnerOffer()) {
                GameView.appendMessage(StringTable.getString(0x7f0a03f3), StringTable.getString(0x7f0a0605), (byte) -1);
            } else {
                String s = GameState.buildTradeUrl(GameState.currentMap2.trade.getTradeId(), GameState.currentMap2.playerId, (byte) 11, (byte) 7);
                GameView.queueText(s);
                // This player's side moves to state 2.
                if (GameState.currentMap2.playerId == GameState.currentMap2.trade.getInitiatorId()) {
                    GameState.currentMap2.trade.initiatorState = 2;
                } else {
                    GameState.currentMap2.trade.partnerState = 2;
                }
                // Visibility 4 is View.INVISIBLE. The button is disabled and hidden but keeps its
                // layout space, so it cannot confirm twice.
                button.setEnabled(false);
                button.setVisibility(4);
                synchronized (GameState.currentMap2.lock) {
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
