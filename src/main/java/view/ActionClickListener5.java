/*
 * Click handler that, after the shared 200 ms debounce, sends a hit for its mission through
 * GameProtocol.handleHit, but only while the HUD has neither a primary nor a tertiary view open.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.Mission;

final class ActionClickListener5 implements View.OnClickListener {
	private HudView panel;
	private Mission entry;

	ActionClickListener5(final HudView panel, final Mission entry) {
		this.panel = panel;
		this.entry = entry;
	}

	@Override
	public final void onClick(final View view) {
		// GameView.lastSyncTime is shared by many listeners, so a click within 200 ms of any
		// accepted click is dropped; for example, a last click at 1000 and a new one at 1150 is
		// ignored.
		if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
			GameView.lastSyncTime = System.currentTimeMillis();
			if (panel.primaryView == null && panel.tertiaryView == null) {
				GameProtocol.handleHit(entry);
			}
		}
	}
}
