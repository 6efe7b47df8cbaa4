/*
 * Click handler that, with no time check, resets GameView.currentMode to 0 and asks its GameView
 * for state 5.
 */
package game;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	private GameView owner;

    CancelClickListener(GameView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		GameView.currentMode = 0;
		owner.nextState = 5;
    }

	@Override
	public final String toString() {
		return StringTable.getString(2131364045);
	}
}
