/*
 * A debounced tap that sets the DetailPageView's selectedIndex5 to 1 and dispatches result 1, the
 * same effect as SelectFirstClickListener.
 */
package view;

import android.view.View;

import game.GameView;

final class SelectSecondClickListener implements View.OnClickListener {

	SelectSecondClickListener(DetailPageView detailPageView) {
		this.owner = detailPageView;
	}

	/**
	 * Set only by the constructor and never reassigned, since it is private.
	 */
	private DetailPageView owner;

	@Override
	public final void onClick(View v) {
		if (GameView.lastSyncTime > 0L
				&& System.currentTimeMillis() - GameView.lastSyncTime < 200L) {
			return;
		}
		GameView.lastSyncTime = System.currentTimeMillis();
		owner.selectedIndex5 = 1;
		owner.dispatchResult(1);
	}
}
