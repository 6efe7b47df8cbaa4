/*
 * Forwards a click to the panel's showDetailDialog for the entry it was built with, without the
 * shared debounce check that the other panel listeners use.
 */
package view;

import android.view.View;

import app.data.model.PlayerInfo;

final class ItemClickListener implements View.OnClickListener {
    private RecordPageView panel;
    private PlayerInfo entry;

    ItemClickListener(RecordPageView v, PlayerInfo i) {
        this.panel = v;
        this.entry = i;
    }

    @Override
    public final void onClick(View v) {
        this.panel.showDetailDialog(this.entry);
    }
}
