/*
 * Back button handler for the HUD. After the shared 200 ms debounce it plays sound effect 7 and
 * closes the secondary and tertiary views through closeSecondaryAndTertiary. toString supplies its
 * label from StringTable.
 */
package view;

import android.view.View;

import game.GameView;
import game.SoundManager;
import game.StringTable;

final class HudBackClickListener implements View.OnClickListener {
	private HudView panel;

	HudBackClickListener(final HudView panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(final View view) {
		if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
			GameView.lastSyncTime = System.currentTimeMillis();
			SoundManager.playEffect(7, 0);
			panel.closeSecondaryAndTertiary();
		}
	}

	@Override
	public final String toString() {
		return StringTable.getString(2131362773);
	}
}
