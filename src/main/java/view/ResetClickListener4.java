package view;

import android.view.View;

import game.GameState;
import game.GameView;
import game.StringTable;

final class ResetClickListener4 implements android.view.View.OnClickListener {

	private Controller panel;

	ResetClickListener4(Controller panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View view) {
		// ignore repeated taps within 200 ms
		if (GameView.lastSyncTime <= 0
				|| System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
			GameView.lastSyncTime = System.currentTimeMillis();
			if (!GameState.isAtMaxPhase()) {
				GameView.appendMessage(StringTable.getString(2131362803),
						StringTable.getString(2131364265), (byte) -1);
				return;
			}
			// Unlike ResetSelectionClickListener, this also calls resetUnitSlot. state is set to
			// -1 first, and rebuildLayout runs last so it sees the reset.
			panel.state = -1;
			panel.resetUnitSlots(false);
			panel.resetUnitSlot(false);
			panel.rebuildLayout();
		}
	}
}
