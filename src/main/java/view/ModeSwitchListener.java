package view;

import android.view.View;

import game.GameView;

final class ModeSwitchListener implements View.OnClickListener {

	private PlayerPanel owner;

	ModeSwitchListener(PlayerPanel paramPlayerPanel) {
		this.owner = paramPlayerPanel;
	}

	public final void onClick(View paramView) {
		if (GameView.lastClickTime > 0L
				&& System.currentTimeMillis() - GameView.lastClickTime < 200L)
			return;

		GameView.lastClickTime = System.currentTimeMillis();

		// tab is set first, so showTab receives 5 after buildLayout has rebuilt the panel.
		owner.tab = 5;
		owner.buildLayout(owner.context);
		owner.showTab(owner.tab);
	}
}
