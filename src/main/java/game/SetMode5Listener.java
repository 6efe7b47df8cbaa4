/*
 * Debounced click handler that disables the clicked view, resets GameView.currentMode to 0, asks
 * its GameView for state 5 and clears ProgressPanel.messageShown.
 */
package game;

import android.view.View;

import view.ProgressPanel;

final class SetMode5Listener implements View.OnClickListener {
	private GameView owner;
	
    SetMode5Listener(GameView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		// A click within 200 ms of the last one recorded in the shared GameView.lastSyncTime is
		// ignored.
		boolean isTimeExpired = GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L;
		if (!isTimeExpired) {
			return;
		}
		
		GameView.lastSyncTime = System.currentTimeMillis();

		view.setEnabled(false);
		GameView.currentMode = 0;
		owner.nextState = 5;
		ProgressPanel.messageShown = false;
    }

	@Override
	public final String toString() {
		return StringTable.getString(2131364045);
	}
}
