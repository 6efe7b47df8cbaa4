/*
 * After the shared 200 ms debounce, posts message code 30 carrying the settings panel's self
 * reference to the scene handler, then saves settings.
 */
package view;

import android.os.Message;
import android.view.View;

import game.GameView;
import game.Settings;

final class MessageClickListener implements View.OnClickListener {
	private SettingsPanel panel = null;

	MessageClickListener(SettingsPanel optionsView) {
		this.panel = optionsView;
	}

	public final void onClick(View view) {
		if ((GameView.lastSyncTime <= 0L)
				|| ((System.currentTimeMillis() - GameView.lastSyncTime) >= 200L)) {
			GameView.lastSyncTime = System.currentTimeMillis();

			Message msg = GameView.sceneHandler.obtainMessage(
					30, panel.self);
			GameView.sceneHandler.sendMessage(msg);

			Settings.saveSettings();
		}
	}
}
