/*
 * On a debounced click, plays a sound and opens a TradePanel for the current player, unless the
 * primary view already shows one. When selectedIndex3 is non-negative, buttonFlag6 is set and the
 * badge is refreshed.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.SoundManager;

final class ShowMailListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View v)
    {
        if(GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L)
        {
        	GameView.lastSyncTime = System.currentTimeMillis();
            SoundManager.playEffect(7, 0);
            Overlay current = panel.primaryView;
            if(current == null || !(current instanceof TradePanel))
            {
                // Without a current player, no panel opens, yet the badge step still runs.
                if(GameProtocol.currentMap2 != null)
                    new TradePanel(panel.getContext(), GameProtocol.currentMap2.id);
                if(panel.selectedIndex3 >= 0)
                {
                    HudView.buttonFlag6 = true;
                    panel.refreshBadge();
                }
            }
        }
    }

    private HudView panel;

    ShowMailListener(HudView hud)
    {
        panel = hud;
    }
}
