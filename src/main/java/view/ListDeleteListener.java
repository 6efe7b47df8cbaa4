package view;

import android.view.View;

import game.GameView;

final class ListDeleteListener implements View.OnClickListener {

	private PlayerPanel owner;

	ListDeleteListener(PlayerPanel paramPlayerPanel) {
		this.owner = paramPlayerPanel;
	}

	public final void onClick(View paramView) {
		if (GameView.lastSyncTime > 0L
				&& System.currentTimeMillis() - GameView.lastSyncTime < 200L)
			return;

		GameView.lastSyncTime = System.currentTimeMillis();

		// Nothing happens with no members. After the refusal, the panel goes back to tab 1.
		if ((owner.members == null) || (owner.members.size() == 0)) {
			return;
		}

		PlayerPanel.rejectApplicants(owner, owner.members);
		owner.selectedSubIndex = 1;
	}
}
