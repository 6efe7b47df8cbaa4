/*
 * After the shared 200 ms debounce, closes everything in the owner's host and constructs a
 * SplashPage, whose result is not kept here. Nothing happens when there is no host.
 */
package view;

import android.view.View;

import game.GameView;

final class OpenMenuClickListener implements View.OnClickListener {
	private MenuPanel owner;

	OpenMenuClickListener(final MenuPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final View view) {
		if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
			GameView.lastSyncTime = System.currentTimeMillis();
			if (owner.host != null) {
				owner.host.closeAll();
				new SplashPage(owner.getContext());
			}
		}
	}
}
