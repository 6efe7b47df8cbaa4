/*
 * After the shared 200 ms debounce, closes everything in the owner's host and creates a
 * NoticeListView for that host. Nothing happens when the owner has no host.
 */
package view;

import android.view.View;

import game.GameView;

final class OpenDialogClickListener4 implements View.OnClickListener {
	private MenuPanel owner;

	OpenDialogClickListener4(final MenuPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final View view) {
		if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
			GameView.lastSyncTime = System.currentTimeMillis();
			if (owner.host != null) {
				owner.host.closeAll();
				new NoticeListView(owner.getContext(), owner.host);
			}
		}
	}
}
