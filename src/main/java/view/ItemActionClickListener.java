/*
 * When a current player and a selected item both exist, sends a styled chat command followed by a
 * space and this listener's index. It then detaches the overlay popped from the HUD stack.
 */
package view;

import android.view.View;

import app.cache.ChatCommandHandler;
import game.GameProtocol;
import game.GameView;
import game.StringTable;

final class ItemActionClickListener implements View.OnClickListener {
	private RecordPageView owner;
	private int index;
	private HudView callback;

	ItemActionClickListener(RecordPageView owner, int index, HudView callback) {
		this.owner = owner;
		this.index = index;
		this.callback = callback;
	}

	@Override
	public final void onClick(View v) {
		if (GameView.lastSyncTime > 0L
				&& System.currentTimeMillis() - GameView.lastSyncTime < 200L) {
			return;
		}
		GameView.lastSyncTime = System.currentTimeMillis();
		// If either value is null, the click only refreshes the debounce timestamp.
		if (GameProtocol.currentMap2 != null && owner.selectedItem != null) {
			owner.loadedMatches = false;
			// For example, index 3 yields the styled command text, a space and "3".
			String itemCommand = StringTable.getStyledString(
					2131364660, 0) + " "
					+ this.index;
			ChatCommandHandler.sendText(itemCommand);
			Overlay overlay = HudView.popStack();
			if (overlay != null) {
				callback.detachView(overlay);
			}
		}
	}
	
	@Override
	public String toString() {
		return StringTable.getString(2131362784);
	}
}
