/*
 * Closes every HUD view and opens the record list screen for the building's id, subject to the
 * shared 200 ms click debounce.
 */
package view;

import android.view.View;

import app.data.model.BuildingInfo;
import game.GameView;
import game.StringTable;

final class CloseClickListener2 implements View.OnClickListener {
	private HudView panel = null;
	private BuildingInfo item = null;

	CloseClickListener2(HudView p, BuildingInfo i) {
		panel = p;
		item = i;
	}

	public final void onClick(View view) {
		if ((GameView.lastSyncTime <= 0)
				|| ((System.currentTimeMillis() - GameView.lastSyncTime) >= 200)) {
			GameView.lastSyncTime = System.currentTimeMillis();

			panel.closeAll();
			RecordListScreen.openScreen(item.id);
		}
	}

	/**
	 * Returns a localized string from the StringTable, not any description of the listener's
	 * state.
	 */
	@Override
	public final String toString() {
		return StringTable.getString(2131362784);
	}
}
