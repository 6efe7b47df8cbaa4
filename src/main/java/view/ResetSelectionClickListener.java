package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.StringTable;

final class ResetSelectionClickListener implements android.view.View.OnClickListener {

	private ShopPanel panel;

	ResetSelectionClickListener(ShopPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View view) {
		// ignore repeated taps within 200 ms
		if (GameView.lastSyncTime <= 0
				|| System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
			GameView.lastSyncTime = System.currentTimeMillis();
			if (!GameProtocol.isAtMaxPhase()) {
				GameView.appendMessage(StringTable.getString(2131362803),
						StringTable.getString(2131364265), (byte) -1);
				return;
			}
			// Clears only the expired-unit request guard and keeps built, unlike ResetClickListener4.
			// state -1 is set before the reset, and rebuildLayout runs last.
			panel.state = -1;
			panel.confirmed = false;
			panel.rebuildLayout();
		}
	}
}
