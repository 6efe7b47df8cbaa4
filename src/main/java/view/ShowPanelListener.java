/*
 * On a debounced click, plays a sound and opens an ItemPanel, unless the primary view already
 * shows one. It needs no current player. When selectedIndex3 is non-negative, buttonFlag5 is set
 * and the HudView badge is refreshed.
 */
package view;

import android.view.View;

import game.GameView;
import game.SoundManager;

final class ShowPanelListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View v)
    {
        if(GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L)
        {
        	GameView.lastSyncTime = System.currentTimeMillis();
            SoundManager.playEffect(7, 0);
            Overlay current = panel.primaryView;
            if(current == null || !(current instanceof ItemPanel))
            {
                new ItemPanel(panel.getContext());
                if(panel.selectedIndex3 >= 0)
                {
                    HudView.buttonFlag5 = true;
                    panel.refreshBadge();
                }
            }
        }
    }

    private HudView panel;

    ShowPanelListener(HudView hud)
    {
        panel = hud;
    }
}
