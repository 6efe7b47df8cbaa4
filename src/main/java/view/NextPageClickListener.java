package view;

import android.view.View;

import game.GameView;
import game.StringTable;

/**
 * Moves to the next page of entries; same rules as the previous-page listener.
 */
final class NextPageClickListener implements View.OnClickListener {
    private RecordPageView panel;

    NextPageClickListener(RecordPageView v) {
        this.panel = v;
    }

    @Override
    public final void onClick(View v) {
        // ignore clicks that follow the previous one within 200 ms
        if ((GameView.lastSyncTime > 0) && (System.currentTimeMillis() - GameView.lastSyncTime < 200)) {
            return;
        }
        GameView.lastSyncTime = System.currentTimeMillis();
        // showEntryDialog(true) lists the entries with add-exp buttons; false with kick buttons.
        if ((this.panel.entryItems == null) || (this.panel.entryItems.size() == 0)) {
            GameView.appendNotice(StringTable.getString(2131362803), StringTable.getString(2131363387),
                    true, (byte) -1);
        } else {
            this.panel.showEntryDialog(true);
        }
    }
}
