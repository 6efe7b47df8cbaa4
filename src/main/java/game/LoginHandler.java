/*
 * Handler that, for code 0, tries to connect with the text in message.obj through
 * GameProtocol.clockTimer; a negative result shows an alert with the error text gathered in a
 * buffer, otherwise it shows loading, saves settings, queues the login URL and disables hints.
 */
package game;

import android.os.Handler;
import android.os.Message;

import com.zendarel.game.resources.MainActivity;

import view.HintOverlayView;

final class LoginHandler
		extends Handler {
	public final void handleMessage(Message message) {
		if ((message == null) || (message.obj == null)) {
			return;
		}
		switch (message.what) {
			case 0:
				String text = (String) message.obj;
				StringBuffer buffer = new StringBuffer();
				if (GameProtocol.clockTimer.connectTo(text, buffer) < 0) {
					GameView.showAlert(StringTable.getString(2131362803), buffer.toString(), true, (byte) -1);
				} else {
					if (MainActivity.gameView.serverPanel != null) {
						MainActivity.gameView.serverPanel.showLoadingWithBackground(60, true, false, true, StringTable.getString(2131362813));
					}
					Settings.saveSettings();
					GameView.queueText(GameProtocol.buildLoginUrl());
					HintOverlayView.enabled = false;
				}
				return;
		}
	}
}
