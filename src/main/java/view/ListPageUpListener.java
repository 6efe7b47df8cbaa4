package view;

import android.view.View;

import game.GameView;

final class ListPageUpListener implements View.OnClickListener {

	private PlayerPanel owner;

	ListPageUpListener(PlayerPanel paramPlayerPanel) {
		this.owner = paramPlayerPanel;
	}

	public final void onClick(View paramView) {
		if (GameView.lastSyncTime > 0L
				&& System.currentTimeMillis() - GameView.lastSyncTime < 200L)
			return;
		GameView.lastSyncTime = System.currentTimeMillis();

		// An empty or missing member list ignores the click. The tab index is set to 1 only after the accept.
		if ((owner.members == null) || (owner.members.size() == 0)) {
			return;
		}

		PlayerPanel.acceptApplicants(owner, owner.members);
		owner.selectedSubIndex = 1;
	}
}
