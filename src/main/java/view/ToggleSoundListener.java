/*
 * Reacts to a checked-state change while a player exists. Checking hides the overlay view with
 * View.GONE, swaps the toggle background and clears bit 0 of Settings.qualityLevel. Unchecking
 * shows the overlay again and sets that bit.
 */
package view;

import android.widget.CompoundButton;

import game.GameProtocol;
import game.Settings;

final class ToggleSoundListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    public final void onCheckedChanged(CompoundButton b, boolean checked)
    {
        if(GameProtocol.currentMap2 != null)
            if(checked)
            {
                panel.overlayView.setVisibility(8);
                panel.mainToggle.setBackgroundResource(0x7f020275);
                // Masking with -2 clears only the lowest bit, so a quality level of 3 becomes 2;
                // OR with 1 sets it back to 3.
                Settings.qualityLevel &= -2;
            } else
            {
                panel.overlayView.setVisibility(0);
                panel.mainToggle.setBackgroundResource(0x7f020276);
                Settings.qualityLevel |= 1;
            }
    }

    private HudView panel;

    ToggleSoundListener(HudView hud)
    {
        panel = hud;
    }
}
