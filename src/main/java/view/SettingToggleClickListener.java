/*
 * Applies one settings toggle. It passes the type flag and the stored enabled value to
 * GameProtocol.setPlayerFlag, copies the value into the matching Settings field, turns off any
 * listed conflicting flags, and then re-shows the owner's currently selected sub tab so it
 * reflects the change. Each type is a single bit value, for example 1, 2, 8192 or 1073741824. A
 * type that none of the checks match still reaches setPlayerFlag but changes no Settings field.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.Settings;
import game.SoundManager;

final class SettingToggleClickListener implements View.OnClickListener {
	/**
	 * A single flag bit. It is passed to setPlayerFlag and also compared against each check below.
	 */
	private int type;
	private boolean enabled;
	/**
	 * Flags switched off after this one is applied. Entries of zero or less are skipped, and null
	 * means there are none.
	 */
	private int[] flags;
	private MenuPanel panel;

	SettingToggleClickListener(final MenuPanel panel, final int type, final boolean enabled, final int[] flags) {
		this.panel = panel;
		this.type = type;
		this.enabled = enabled;
		this.flags = flags;
	}

	@Override
	public final void onClick(final View view) {
		if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
			GameView.lastSyncTime = System.currentTimeMillis();
			GameProtocol.setPlayerFlag(type, enabled);
			if (type == 1) {
				Settings.isHighImage = enabled;
			}
			// For music, bgVolumeOn and bgVolumeForced both follow enabled. Turning it off stops
			// the player if one exists; turning it on chooses the stream type first, then starts
			// background music.
			if (type == 2) {
				Settings.bgVolumeOn = enabled;
				Settings.bgVolumeForced = enabled;
				if (!enabled) {
					if (SoundManager.musicPlayer != null) {
						SoundManager.musicPlayer.stop();
					}
				}
				else {
					SoundManager.bgScene = SoundManager.getStreamType();
					SoundManager.playBgMusic();
				}
			}
			if (type == 33554432) {
				Settings.effVolumeOn = enabled;
				Settings.effVolumeForced = enabled;
			}
			if (type == 1048576) {
				Settings.isPetAutoPlan = enabled;
			}
			if (type == 67108864) {
				Settings.needEquipTips = enabled;
			}
			if (type == 8192) {
				Settings.isSoftSyncFast = enabled;
			}
			if (type == 131072) {
				Settings.isWorldChatOff = enabled;
			}
			if (type == 524288) {
				Settings.isMapChatoff = enabled;
			}
			if (type == 268435456) {
				Settings.isDrawPlayer = enabled;
			}
			if (type == 536870912) {
				Settings.isDrawItemName = enabled;
			}
			if (type == 1073741824) {
				Settings.isSimpleMap = enabled;
			}
			// Types 8 and 16 both set draw radius 1, 32 sets 2 and 64 sets 3; enabled is not read
			// for these types.
			if (type == 8) {
				Settings.drawRadius = 1;
			}
			if (type == 16) {
				Settings.drawRadius = 1;
			}
			if (type == 32) {
				Settings.drawRadius = 2;
			}
			if (type == 64) {
				Settings.drawRadius = 3;
			}
			if (type == 16777216) {
				Settings.isDrawMiniMap = enabled;
			}
			if (type == 134217728) {
				// This type sets the minimap opposite to enabled. The radius is 1 either way,
				// chosen through flag 8.
				GameProtocol.setPlayerFlag(16777216, !enabled);
				Settings.isDrawMiniMap = !enabled;
				if (enabled) {
					GameProtocol.setPlayerFlag(8, true);
					Settings.drawRadius = 1;
				}
				else {
					GameProtocol.setPlayerFlag(8, true);
					Settings.drawRadius = 1;
				}
				// These two flags follow enabled directly, unlike the minimap flag, which is
				// inverted.
				GameProtocol.setPlayerFlag(4194304, enabled);
				GameProtocol.setPlayerFlag(2097152, enabled);
			}
			// Clear the flags that are mutually exclusive with this one
			if (flags != null) {
				// This runs after the type's own flag is set, so any type listed in its own flags
				// array ends up cleared.
				for (int i = 0; i < flags.length; ++i) {
					final int flag = flags[i];
					if (flag > 0) {
						GameProtocol.setPlayerFlag(flag, false);
					}
				}
			}
			panel.showTab(panel.selectedSubIndex, 0);
		}
	}
}
