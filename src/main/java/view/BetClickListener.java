/*
 * Submits a skill requirement through TradePanel on click and, on success, refreshes the HUD's
 * primary view and stacks a detail overlay for that requirement on it.
 */
package view;

import android.content.Context;
import android.view.View;

import game.GameView;
import game.SkillRequirement;

final class BetClickListener implements View.OnClickListener {

	private HudView panel = null;

	private SkillRequirement requirement = null;

	private Context context = null;

	BetClickListener(SkillRequirement charincet2, HudView panel, Context context) {
		this.requirement = charincet2;
		this.panel = panel;
		this.context = context;
	}

	public final void onClick(View view) {
		// Clicks within 200 ms of the time stored in the static GameView.lastSyncTime are ignored,
		// and every listener here reads and sets that same timestamp.
		if (GameView.lastSyncTime <= 0
				|| System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
			GameView.lastSyncTime = System.currentTimeMillis();

			// After a successful submit the view stays unclickable; only a negative error code
			// from submitItem makes it clickable again.
			view.setClickable(false);

			int errCode = TradePanel.submitItem(requirement);
			if (errCode < 0) {
				view.setClickable(true);
				return;
			}

			panel.refreshPrimary();

			Overlay msgView = TradePanel.buildDetailView(context, panel,
					requirement);

			panel.addTrackedView(panel.primaryView, msgView,
					2, false);
		}
	}
}
