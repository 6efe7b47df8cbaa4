/*
 * Opens an input form from a menu panel. After the shared 200 ms click throttle, it calls closeAll
 * on the host and builds an InputFormPanel on the panel's context; with no host, nothing happens.
 */
package view;

import android.view.View;

final class InfoOpenClickListener implements View.OnClickListener {
	private MenuPanel panel;

	InfoOpenClickListener(MenuPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View v) {
		// ignore clicks within 200 ms of the previous one
		if (game.GameView.lastSyncTime <= 0
				|| System.currentTimeMillis() - game.GameView.lastSyncTime >= 200) {
			game.GameView.lastSyncTime = System.currentTimeMillis();
			if (this.panel.host != null) {
				this.panel.host.closeAll();
				new InputFormPanel(
						this.panel.getContext());
			}
		}
	}
}
