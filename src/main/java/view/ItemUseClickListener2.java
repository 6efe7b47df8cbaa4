/*
 * Sends a styled chat command for the owner's selected item unless one of two refusals applies,
 * each of which only posts a notice. After sending, it closes all HUD views and detaches the
 * overlay popped from the stack. It shares the 200 ms GameView.lastSyncTime debounce with the
 * other listeners.
 */
package view;

import android.view.View;

import app.cache.ChatCommandHandler;
import game.GameProtocol;
import game.GameView;
import game.StringTable;

final class ItemUseClickListener2 implements View.OnClickListener {
	private RecordPageView owner;
	private HudView callback;

	ItemUseClickListener2(RecordPageView owner, HudView callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public final void onClick(View v) {
		if (GameView.lastSyncTime > 0L
				&& System.currentTimeMillis() - GameView.lastSyncTime < 200L) {
			return;
		}
		GameView.lastSyncTime = System.currentTimeMillis();
		// With no current player or no selected item, nothing happens beyond the timestamp update.
		if (GameProtocol.currentMap2 != null && owner.selectedItem != null) {
			// Two refusals are checked in order, and each one only posts a notice. The first is
			// creator equal to the current player's id; the second is isGraduated equal to 1.
			if (owner.selectedItem.creator == GameProtocol.currentMap2.id) {
				GameView.appendNotice(
						StringTable.getString(2131362803),
						StringTable.getString(2131363384),
						true, (byte) -1);
			} else {
				if (owner.selectedItem.isGraduated == 1) {
					GameView.appendNotice(
							StringTable.getString(2131362803),
							StringTable.getString(2131363386),
							true, (byte) -1);
				} else {
					owner.loadedMatches = false;
					ChatCommandHandler.sendText(StringTable.getStyledString(2131364659, 0));
					// popStack is called after closeAll, and its result is detached only when it
					// is non-null.
					callback.closeAll();
					Overlay overlay = HudView.popStack();
					if (overlay != null) {
						callback.detachView(overlay);
					}
				}
			}
		}
	}

	@Override
	public String toString() {
		return StringTable.getString(2131362784);
	}
}
