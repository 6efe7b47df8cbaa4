/*
 * Handler that updates the static battle panel according to message.what, toggling buttons, phase
 * and list contents.
 */
package game;

import android.os.Handler;
import android.os.Message;

final class CommandHandler
		extends Handler {
	public final void handleMessage(Message message) {
		// Runs before the switch for every message, so case 5 builds the list twice, ending on the
		// current tab.
		GameView.battlePanel.buildList(1);
		switch (message.what) {
			case 5:
				GameView.battlePanel.setEnabledButtons(false);
				GameView.battlePanel.setPhase(24);
				GameView.battlePanel.buildList(GameView.battlePanel.tab);
				return;
			case 1:
				GameView.battlePanel.setButtonsClickable(true);
				return;
			case 3:
				GameView.battlePanel.setButtonsClickable(false);
				return;
			case 100:
				GameView.battlePanel.setButtonsClickable(true);
				GameView.battlePanel.restart();
				GameView.battlePanel.setEnabledButtons(true);
				GameView.battlePanel.setPhase(21);
				return;
		}
	}
}
