/*
 * Submits this side's trade offer from two input fields. The amounts are length-checked, parsed
 * and checked against the character's elementPoints1 and elementPoints3. They are then stored on
 * the trade board and sent, together with the character's trade data, in a queued request. This
 * side's board status then becomes 1, and the panel redraws under tradeLock, the same pattern
 * ConfirmListener2 follows with status 2. Clicks within 200 ms of the shared stamp are ignored.
 */
package view;

import android.view.View;

import java.util.List;

import game.GameProtocol;
import game.GameView;
import game.ParseUtil;
import game.StringTable;

final class TradeSubmitListener implements View.OnClickListener {

    @Override
    public final void onClick(View arg0) {
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
            GameView.lastSyncTime = System.currentTimeMillis();
            // These are the entries already on the board for this character, and they are used
            // only by the empty-offer check below.
            List list = GameProtocol.currentMap2.board.listFor(GameProtocol.currentMap2.id);
            String s = myTokenInput.getText().toString().trim();
            String s1 = otherTokenInput.getText().toString().trim();
            // Length caps are 6 characters for the amount checked against gold and 8 for the one
            // checked against tokens. Empty fields count as 0.
            if (s.length() > 6 || s1.length() > 8) {
                GameView.appendMessage(StringTable.getString(0x7f0a03f3), StringTable.getString(0x7f0a0668), (byte) -1);
            } else {
                int i = 0;
                int j = 0;
                if (s.length() > 0) {
                    i = ParseUtil.parseIntSafe(s, 0);
                }
                if (s1.length() > 0) {
                    j = ParseUtil.parseIntSafe(s1, 0);
                }
                // An offer needs at least one board entry or a positive amount. For example, no
                // entries with "0" and an empty field is refused, while no entries with "5" goes
                // on.
                if ((list == null || list.size() == 0) && i <= 0 && j <= 0) {
                    GameView.appendMessage(StringTable.getString(0x7f0a03f3), StringTable.getString(0x7f0a0608), (byte) -1);
                } else if (i > GameProtocol.currentMap2.elementPoints1) {
                    GameView.appendMessage(StringTable.getString(0x7f0a03f3), StringTable.getString(0x7f0a0365), (byte) -1);
                } else if (j > GameProtocol.currentMap2.elementPoints3) {
                    GameView.appendMessage(StringTable.getString(0x7f0a03f3), StringTable.getString(0x7f0a0367), (byte) -1);
                } else {
                    // The board is updated before the request is queued, so it already holds the
                    // submitted amounts when the request is built.
                    GameProtocol.currentMap2.board.setSideCount(GameProtocol.currentMap2.id, i);
                    GameProtocol.currentMap2.board.setSideTotal(GameProtocol.currentMap2.id, j);
                    // The request is the trade URL for codes 10 and 7, with "&tradedata=" and
                    // getTradeData() appended.
                    String s2 = GameProtocol.buildTradeUrl(GameProtocol.currentMap2.board.getSessionId(), GameProtocol.currentMap2.id, (byte) 10, (byte) 7) + "&tradedata=" + GameProtocol.currentMap2.getTradeData();
                    GameView.queueText(s2);
                    // The inviter writes statusB and the other side writes statusA, as in
                    // ConfirmListener2.
                    if (GameProtocol.currentMap2.id == GameProtocol.currentMap2.board.getInviter()) {
                        GameProtocol.currentMap2.board.statusB = 1;
                    } else {
                        GameProtocol.currentMap2.board.statusA = 1;
                    }
                    synchronized (GameProtocol.currentMap2.tradeLock) {
                        panel.refresh();
                    }
                }
            }
        }
    }

    TradeSubmitListener(StatusPanel statuspanel, InputField inputfield, InputField inputfield1) {
        panel = statuspanel;
        myTokenInput = inputfield;
        otherTokenInput = inputfield1;
    }

    private StatusPanel panel;
    private InputField myTokenInput;
    private InputField otherTokenInput;
}
