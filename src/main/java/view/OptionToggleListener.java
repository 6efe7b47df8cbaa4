/*
 * Applies one option on click. It sends the option code and its on/off value through
 * GameProtocol.setPlayerFlag, copies the value into Settings for known codes, and rebuilds the
 * settings panel layout.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.Settings;
import game.SoundManager;

final class OptionToggleListener implements View.OnClickListener {
	private SettingsPanel panel = null;

	private int option = 0;

	private boolean isOpen = false;

	OptionToggleListener(SettingsPanel optionsView, int opt, boolean open) {
		this.panel = optionsView;
		this.option = opt;
		this.isOpen = open;
	}

	public final void onClick(View view) {
		if ((GameView.lastSyncTime <= 0)
				|| ((System.currentTimeMillis() - GameView.lastSyncTime) >= 200)) {
			GameView.lastSyncTime = System.currentTimeMillis();

			// The protocol flag is set for every option code, including codes with no local
			// Settings field below.
			GameProtocol.setPlayerFlag(option, isOpen);

			if (option == 1) {
				Settings.isHighImage = isOpen;
			}

			if (option == 2) {
				Settings.bgVolumeOn = isOpen;
				Settings.bgVolumeForced = isOpen;
				
				// Turning music off stops the player if one exists; turning it on takes the
				// background scene from the current stream type before starting playback.
				if (!isOpen) {
					if (SoundManager.musicPlayer != null) {
						SoundManager.musicPlayer.stop();
					}
				}
				else {
					SoundManager.bgScene = SoundManager.getStreamType();
					SoundManager.playBgMusic();
				}
			}

			if (option == 33554432) {
				Settings.effVolumeOn = isOpen;
				Settings.effVolumeForced = isOpen;
			}

			if (option == 8192) {
				Settings.isSoftSyncFast = isOpen;
			}

			// Options 8, 16, 32 and 64 set drawRadius to 1, 1, 2 and 3 whether isOpen is true or
			// false.
			if (option == 8) {
				Settings.drawRadius = 1;
			}
			if (option == 16) {
				Settings.drawRadius = 1;
			}
			if (option == 32) {
				Settings.drawRadius = 2;
			}
			if (option == 64) {
				Settings.drawRadius = 3;
			}

			if (option == 16777216) {
				Settings.isDrawMiniMap = isOpen;
			}

			// The layout is rebuilt after each accepted click so the panel shows the new values.
			panel.buildLayout();
		}
	}
}
