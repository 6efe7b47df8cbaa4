package view;

import android.view.View;

import app.data.model.MemberRecord;
import game.GameView;

final class ListSelectListener implements View.OnClickListener {

	private PlayerPanel owner;
	private MemberRecord item;

	ListSelectListener(PlayerPanel paramPlayerPanel, MemberRecord paramMemberRecord) {
		this.owner = paramPlayerPanel;
		this.item = paramMemberRecord;
	}

	public final void onClick(View paramView) {
		if (GameView.lastSyncTime > 0L
				&& System.currentTimeMillis() - GameView.lastSyncTime < 200L)
			return;

		GameView.lastSyncTime = System.currentTimeMillis();

		// With no members, the click is skipped entirely and item is never accepted.
		if ((owner.members == null) || (owner.members.size() == 0)) {
			return;
		}

		// The tab index becomes 1 only when this is the last applicant. The member is accepted in either case.
		int type = PlayerPanel.countApplicants(owner, owner.members);

		if (type == 1) {
			owner.selectedSubIndex = 1;
		}
		PlayerPanel.acceptApplicant(owner, item);
	}
}
