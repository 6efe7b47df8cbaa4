/*
 * A debounced tap that sets the DetailPageView's selectedIndex5 to 1 and dispatches result 1.
 */
package view;

import android.view.View;

import game.GameView;

final class SelectFirstClickListener implements View.OnClickListener {
	private DetailPageView owner;
	SelectFirstClickListener (DetailPageView owner) {
		this.owner = owner;
	}
	@Override
	public final void onClick(View v) {
		// Rejected taps leave the timestamp alone. For example, with taps at 0, 150 and 300 ms,
		// the second is dropped and the third is accepted.
		if (!(GameView.lastSyncTime > 0L
				&& System.currentTimeMillis() - GameView.lastSyncTime < 200L)) {
			GameView.lastSyncTime = System.currentTimeMillis();
			owner.selectedIndex5 = 1;
			owner.dispatchResult(1);
		}
	}

}
