/*
 * Debounced click handler that disables the clicked view, resets GameView.currentMode to 0, asks
 * its GameView for state 4 and clears ProgressPanel.messageShown.
 */
package game;

import android.view.View;

import view.ProgressPanel;

final class SetMode4Listener implements View.OnClickListener {
	private GameView owner;
	
    SetMode4Listener(GameView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		boolean isTimeExpired = GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L;
		if (!isTimeExpired) {
			return;
		}
		
		GameView.lastSyncTime = System.currentTimeMillis();

		// The view is left disabled here, so a second tap cannot request the state again once the
		// gate reopens.
		view.setEnabled(false);
		GameView.currentMode = 0;
		owner.nextState = 4;
		ProgressPanel.messageShown = false;
    }

	@Override
	public final String toString() {
		return StringTable.getString(2131364045);
	}
}
