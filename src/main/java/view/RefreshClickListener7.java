/*
 * After the shared 200 ms debounce, calls popAndAdd on the owner's host and then opens the owner's
 * input dialog, in that order.
 */
package view;

import android.view.View;

import game.GameView;

final class RefreshClickListener7 implements View.OnClickListener {
	private MenuPanel owner;

	RefreshClickListener7(final MenuPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final View view) {
		if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
			GameView.lastSyncTime = System.currentTimeMillis();
			owner.host.popAndAdd();
			owner.showInputDialog();
		}
	}
}
