/*
 * Click handler for the host splash page: unless a click arrives within 200 ms of the last
 * accepted one, it plays sound effect 7 and, when the host has a screen, detaches the host's panel
 * from it.
 */
package view;

import android.view.View;

import game.GameView;
import game.SoundManager;

final class ChildViewAddListener implements View.OnClickListener {

	private SplashPage host;

	ChildViewAddListener(SplashPage paramSplashPage) {
		this.host = paramSplashPage;
	}

	public final void onClick(View paramView) {
		if (GameView.lastSyncTime > 0L
				&& System.currentTimeMillis() - GameView.lastSyncTime < 200L)
			return;

		SoundManager.playEffect(7, 0);

		GameView.lastSyncTime = System.currentTimeMillis();
		if (host.screen != null) {
			Overlay panel = host.getPanel();
			host.screen.detachView(panel);
		}
	}
}
