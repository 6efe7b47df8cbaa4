/*
 * Switches the HUD's bottom panel and bit 2 of Settings.qualityLevel together, and swaps the menu
 * toggle background. While no current map exists nothing happens, not even the sound.
 */
package view;

import android.widget.CompoundButton;

import game.GameProtocol;
import game.Settings;
import game.SoundManager;

final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    private HudView panel;

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        if (GameProtocol.currentMap2 == null) {
            return;
        }
        SoundManager.playEffect(7, 0);
        if (b) {
            this.panel.menuToggle.setBackgroundResource(2130837915);
            // Checked clears the bit and hides the panel (4, invisible), so qualityLevel 3 becomes
            // 1. Unchecked sets the bit again and shows the panel.
            Settings.qualityLevel &= ~2;
            this.panel.bottomPanel.setVisibility(4);
        }
        else {
            this.panel.menuToggle.setBackgroundResource(2130838034);
            Settings.qualityLevel |= 2;
            this.panel.bottomPanel.setVisibility(0);
        }
    }

    ToggleCheckListener(final HudView panel) {
        this.panel = panel;
    }
}
