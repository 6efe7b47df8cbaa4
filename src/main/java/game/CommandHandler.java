package game;

import android.os.Handler;
import android.os.Message;

final class CommandHandler
		extends Handler {
	public final void handleMessage(Message message) {
		// Mode 1 is applied first for every message, even unknown codes; case 5 later replaces it
		// with mainToggle.
		GameView.battlePanel.setMode(1);
		switch (message.what) {
			case 5:
				GameView.battlePanel.setSpecialEffect(false);
				GameView.battlePanel.createNumberBadge(24);
				GameView.battlePanel.setMode(GameView.battlePanel.mainToggle);
				return;
			case 1:
				GameView.battlePanel.setVisible(true);
				return;
			case 3:
				GameView.battlePanel.setVisible(false);
				return;
			case 100:
				GameView.battlePanel.setVisible(true);
				GameView.battlePanel.refreshPrimary();
				GameView.battlePanel.setSpecialEffect(true);
				GameView.battlePanel.createNumberBadge(21);
				return;
		}
	}
}
