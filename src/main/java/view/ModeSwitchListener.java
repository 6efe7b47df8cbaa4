package view;

import android.view.View;

import game.GameView;

final class ModeSwitchListener implements View.OnClickListener {

	private PlayerPanel owner;

	ModeSwitchListener(PlayerPanel paramPlayerPanel) {
		this.owner = paramPlayerPanel;
	}

	public final void onClick(View paramView) {
		if (GameView.lastSyncTime > 0L
				&& System.currentTimeMillis() - GameView.lastSyncTime < 200L)
			return;

		GameView.lastSyncTime = System.currentTimeMillis();

		// The tab index is set first, so showTab receives 5 after addChoices has rebuilt the buttons.
		owner.selectedSubIndex = 5;
		owner.addChoices(owner.context);
		owner.showTab(owner.selectedSubIndex);
	}
}
