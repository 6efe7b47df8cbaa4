/*
 * Handles a click on a player entry. After the debounce and a map check, a selected item blocks
 * the request with one of two notices, chosen by whether the current player created that item.
 * With nothing selected, a notice appears when the entry's graduate count has reached its maximum.
 * Otherwise a request built from the entry's playerID is queued and the host's popAndAdd runs.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.StringTable;
import app.data.model.PlayerInfo;

final class EquipClickListener implements View.OnClickListener {
    private RecordPageView panel;
    private PlayerInfo entry;

    EquipClickListener(RecordPageView v, PlayerInfo i) {
        this.panel = v;
        this.entry = i;
    }

    @Override
    public final void onClick(View v) {
        // ignore clicks that follow the previous one within 200 ms
        if ((GameView.lastSyncTime > 0) && (System.currentTimeMillis() - GameView.lastSyncTime < 200)) {
            return;
        }
        GameView.lastSyncTime = System.currentTimeMillis();
        if (GameProtocol.currentMap2 == null) {
            return;
        }
        if (this.panel.selectedItem != null) {
            // This check only picks which notice to show; both paths end without sending anything.
            if (this.panel.selectedItem.creator == GameProtocol.currentMap2.id) {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363395),
                        (byte) -1);
                return;
            }
            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363396),
                    (byte) -1);
        } else if (this.entry.graduateCount >= this.entry.maxPrenticeCount) {
            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363380),
                    (byte) -1);
        } else {
            // The call differs from AddToQueueClickListener only in its last byte (9 here, 10
            // there) and in using PlayerInfo.playerID as the target.
            String un = GameProtocol.buildTradeUrl(-1L, this.entry.playerID, (byte) 1, (byte) 9);
            GameView.queueText(un);
            if (this.panel.host != null) {
                this.panel.host.popAndAdd();
            }
        }
    }
}
