package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.StringTable;

final class ResetClickListener4 implements android.view.View.OnClickListener {

	private ShopPanel panel;

	ResetClickListener4(ShopPanel panel) {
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
			// Unlike ResetSelectionClickListener, this also clears built. state is set to
			// -1 first, and rebuildLayout runs last so it sees the reset.
			panel.state = -1;
			panel.confirmed = false;
			panel.built = false;
			panel.rebuildLayout();
		}
	}
}
