/*
 * Click listener for a HUD shortcut index that passes it to GameView.checkTargetId and then
 * detaches the overlay popped from the HUD stack.
 */
package game;

import android.view.View;

import view.HudView;
import view.Overlay;

final class ShortcutClickListener
		implements View.OnClickListener {
	private int index;
	private HudView view;

	ShortcutClickListener(int index, HudView hudView) {
		this.index = index;
		this.view = hudView;
	}

	public final void onClick(View clicked) {
		// Ignore clicks that come within 200 ms of the previous one.
		if ((GameView.lastSyncTime > 0L) && (System.currentTimeMillis() - GameView.lastSyncTime < 200L)) {
			return;
		}
		// Only accepted clicks move the timestamp, so taps every 150 ms pass every other one.
		GameView.lastSyncTime = System.currentTimeMillis();
		GameView.checkTargetId(this.index);
		Overlay overlay = HudView.popStack();
		if (overlay != null) {
			this.view.detachView(overlay);
		}
	}

	public final String toString() {
		return StringTable.getString(2131363408);
	}
}
