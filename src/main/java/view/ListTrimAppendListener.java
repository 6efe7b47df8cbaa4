/*
 * Click handler that asks the server for the panel player's next page of members. It may first
 * drop the oldest members, then advances stage, shows a loading view, and queues the request built
 * from the player's id and the new stage.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;

final class ListTrimAppendListener implements View.OnClickListener {

	private PlayerPanel owner;

	ListTrimAppendListener(PlayerPanel paramPlayerPanel) {
		this.owner = paramPlayerPanel;
	}

	public final void onClick(View paramView) {
		if (GameView.lastSyncTime > 0L
				&& System.currentTimeMillis() - GameView.lastSyncTime < 200L)
			return;

		GameView.lastSyncTime = System.currentTimeMillis();

		if (owner.player == null) {
			return;
		}

		// Example: remaining 60 leads to five removals from the front, each lowering remaining by
		// 5, which ends at 35; members needs at least five entries here or remove(0) throws.
		if (owner.remaining > 50) {
			for (int i = 0; i < 5; i++) {
				owner.members.remove(0);
				PlayerPanel localPlayerPanel = owner;
				localPlayerPanel.remaining -= 5;
			}
		}
		// Incremented before the URL is built, so the request names the next stage.
		owner.stage = (owner.stage + 1);
		owner.showLoadingWithBackground(85,
				true, false, true, "");

		GameView.queueText(GameProtocol.buildPageUrl(owner.player.id,
				owner.stage));
	}
}
