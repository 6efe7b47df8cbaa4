/*
 * On a debounced click, plays a sound and opens a MenuPanel. It checks the HudView's tertiary
 * view, not the primary one, for an existing MenuPanel. When selectedIndex3 is non-negative,
 * buttonFlag2 is set and the badge is refreshed.
 */
package view;

import android.view.View;

import game.GameView;
import game.SoundManager;

final class ShowSettingsListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View v)
    {
        if(GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L)
        {
        	GameView.lastSyncTime = System.currentTimeMillis();
            SoundManager.playEffect(7, 0);
            Overlay current = panel.tertiaryView;
            if(current == null || !(current instanceof MenuPanel))
            {
                new MenuPanel(panel.getContext());
                if(panel.selectedIndex3 >= 0)
                {
                    HudView.buttonFlag2 = true;
                    panel.refreshBadge();
                }
            }
        }
    }

    private HudView panel;

    ShowSettingsListener(HudView hud)
    {
        panel = hud;
    }
}
