package view;

import android.view.View;

import game.GameView;
import game.StringTable;

/**
 * Moves to the previous page of entries, and shows a notice when there are none.
 */
final class PrevPageClickListener implements View.OnClickListener {
    private RecordPageView panel;

    PrevPageClickListener(RecordPageView v) {
        this.panel = v;
    }

    @Override
    public final void onClick(View v) {
        // ignore clicks that follow the previous one within 200 ms
        if ((GameView.lastSyncTime > 0) && (System.currentTimeMillis() - GameView.lastSyncTime < 200)) {
            return;
        }
        GameView.lastSyncTime = System.currentTimeMillis();
        // A null list and an empty list get the same notice; showEntryDialog is called only when
        // there is at least one entry.
        if ((this.panel.entryItems == null) || (this.panel.entryItems.size() == 0)) {
            GameView.appendNotice(StringTable.getString(2131362803), StringTable.getString(2131363387),
                    true, (byte) -1);
        } else {
            this.panel.showEntryDialog(false);
        }
    }
}
