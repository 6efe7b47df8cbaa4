/*
 * Opens a detail overlay for the SkillRequirement stored as the clicked view's tag and stacks it
 * on the primary view of the owning TradePanel's host.
 */
package view;

import android.view.View;

import game.GameView;
import game.SkillRequirement;

final class ItemClickListener4 implements View.OnClickListener {
	private TradePanel owner = null;
	
	ItemClickListener4(TradePanel catchWindow) {
		this.owner = catchWindow;
	}

	public final void onClick(View view) {
		if ((GameView.lastSyncTime <= 0)
				|| ((System.currentTimeMillis() - GameView.lastSyncTime) >= 200)) {
			GameView.lastSyncTime = System.currentTimeMillis();
			
			// With no host there is nothing to attach to, so the click is dropped; the debounce
			// timestamp has already been updated.
			if (owner.host == null) {
				return;
			}
			
			SkillRequirement obj = (SkillRequirement)view.getTag();
			Overlay chatView = TradePanel.buildDetailView(owner.getContext(), owner.host, obj);
			
			owner.host.addTrackedView(owner.host.primaryView, chatView, 2, false);
		}
	}
}
