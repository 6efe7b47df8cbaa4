/*
 * Handles a click on a record-panel entry. After the shared debounce and a check that currentMap2
 * is loaded, it shows a notice when the panel has no selectedItem or when that item's graduate
 * count has reached its maximum. Otherwise it queues a request built from the entry's id and then
 * calls the host's popAndAdd. The panel's selectedItem must already be set for a click to get past
 * the first notice.
 */
package view;

import android.view.View;

import game.Character;
import game.GameProtocol;
import game.GameView;
import game.StringTable;

final class AddToQueueClickListener implements View.OnClickListener {
    private RecordPageView panel;
    private Character entry;

    AddToQueueClickListener(RecordPageView v, Character i) {
        this.panel = v;
        this.entry = i;
    }

    @Override
    public final void onClick(View v) {
        // ignore clicks that follow the previous one within 200 ms
        if ((GameView.lastSyncTime > 0) && (System.currentTimeMillis() - GameView.lastSyncTime < 200)) {
            return;
        }
        // The timestamp is stored before any other check, so a click that only produces a notice
        // still blocks the next 200 ms. Every listener in this package shares
        // GameView.lastSyncTime, so a click on any of them blocks all the others too.
        GameView.lastSyncTime = System.currentTimeMillis();
        if (GameProtocol.currentMap2 == null) {
            return;
        }
        if (this.panel.selectedItem == null) {
            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363392),
                    (byte) -1);
        } else if (this.panel.selectedItem.graduateCount >= this.panel.selectedItem.maxPrenticeCount) {
            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363380),
                    (byte) -1);
        } else {
            // The arguments match EquipClickListener's call except for the last byte, which is 10
            // here and 9 there; the target is the Character id.
            String un = GameProtocol.buildTradeUrl(-1L, this.entry.id, (byte) 1, (byte) 10);
            GameView.queueText(un);
            // The text is queued whether or not there is a host; only popAndAdd depends on it.
            if (this.panel.host != null) {
                this.panel.host.popAndAdd();
            }
        }
    }
}
