package game;

import android.os.Handler;
import android.os.Message;

final class CommandHandler
		extends Handler {
	public final void handleMessage(Message message) {
		// Mode 1 is applied first for every message, even unknown codes; case 5 later replaces it
		// with mainToggle.
		GameView.popupView.setMode(1);
		switch (message.what) {
			case 5:
				GameView.popupView.setSpecialEffect(false);
				GameView.popupView.createNumberBadge(24);
				GameView.popupView.setMode(GameView.popupView.mainToggle);
				return;
			case 1:
				GameView.popupView.setVisible(true);
				return;
			case 3:
				GameView.popupView.setVisible(false);
				return;
			case 100:
				GameView.popupView.setVisible(true);
				GameView.popupView.refreshPrimary();
				GameView.popupView.setSpecialEffect(true);
				GameView.popupView.createNumberBadge(21);
				return;
		}
	}
}
