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
		if (GameView.lastClickTime > 0L
				&& System.currentTimeMillis() - GameView.lastClickTime < 200L)
			return;

		GameView.lastClickTime = System.currentTimeMillis();

		// With no members, the click is skipped entirely and item is never selected.
		if ((owner.members == null) || (owner.members.size() == 0)) {
			return;
		}

		// tab becomes 1 only when selectList returns 1. The member is selected in either case.
		int type = PlayerPanel.selectList(owner, owner.members);

		if (type == 1) {
			owner.tab = 1;
		}
		PlayerPanel.selectMember(owner, item);
	}
}
