/*
 * Handles a tap on a record-page entry using the shared 200 ms GameView.lastSyncTime debounce. If
 * the selected item's generation is 5 or more it posts a refusal notice. Otherwise it sends a
 * styled chat command and detaches the top HUD overlay.
 */
package view;

import android.view.View;

import app.cache.ChatCommandHandler;
import game.GameView;
import game.StringTable;

final class CountLimitClickListener implements View.OnClickListener {
	private RecordPageView owner;
	private HudView callback;

	CountLimitClickListener(RecordPageView owner, HudView callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public final void onClick(View v) {
		// A click within 200 ms of the last accepted click, from any listener sharing
		// GameView.lastSyncTime, is dropped. A timestamp of zero or less counts as no earlier
		// click.
		if (GameView.lastSyncTime > 0L
				&& System.currentTimeMillis() - GameView.lastSyncTime < 200L) {
			return;
		}
		GameView.lastSyncTime = System.currentTimeMillis();
		// A generation of 5 or more refuses with a notice. A null selection does not refuse
		// and falls through to send the command.
		if (owner.selectedItem != null 
				&& owner.selectedItem.generation >= 5) {
			GameView.appendNotice(StringTable.getString(2131362803), StringTable.getString(2131363380)
					, true, (byte) -1);
		} else {
			owner.loadedMatches = false;
			String itemCommand = StringTable.getStyledString(2131364661, 0);
			ChatCommandHandler.sendText(itemCommand);
			// The HUD is only asked to detach when popStack returns an overlay.
			Overlay overlay = HudView.popStack();
			if (overlay != null) {
				callback.detachView(overlay);
			}
		}
	}
	
	@Override
	public String toString() {
		// Returns the same string-table label as ItemActionClickListener and
		// ItemUseClickListener2.
		return StringTable.getString(2131362784);
	}
}
