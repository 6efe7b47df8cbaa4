package view;

import android.view.View;

import game.GameView;

final class SelectZeroClickListener implements View.OnClickListener {
	private DetailPageView owner;

	SelectZeroClickListener(DetailPageView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// Accepted clicks select option 0 and dispatch result 1. Rejected clicks inside 200 ms
		// leave the timestamp as it is.
		if (!(GameView.lastSyncTime > 0L
				&& System.currentTimeMillis() - GameView.lastSyncTime < 200L)) {
			GameView.lastSyncTime = System.currentTimeMillis();
			owner.selectedIndex5 = 0;
			owner.dispatchResult(1);
		}
	}

}
