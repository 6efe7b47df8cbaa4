/*
 * On a debounced click, plays a sound and opens a CharacterView for the current player, unless the
 * primary view already shows one. When selectedIndex3 is non-negative, buttonFlag1 is set and the
 * badge is refreshed.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.SoundManager;

final class ShowTeamListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View v)
    {
        if(GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L)
        {
        	GameView.lastSyncTime = System.currentTimeMillis();
            SoundManager.playEffect(7, 0);
            Overlay current = panel.primaryView;
            if(current == null || !(current instanceof CharacterView))
            {
                Overlay secondaryView = panel.secondaryView;
                // When a ShopPage is the secondary view, the CharacterView opens with 1 as its
                // second argument; otherwise it opens with 0.
                if(secondaryView != null && (secondaryView instanceof ShopPage))
                    new CharacterView(panel.getContext(), 1, 0, GameProtocol.currentMap2, 0);
                else
                    new CharacterView(panel.getContext(), 0, 0, GameProtocol.currentMap2, 0);
                if(panel.selectedIndex3 >= 0)
                {
                    HudView.buttonFlag1 = true;
                    panel.refreshBadge();
                }
            }
        }
    }

    private HudView panel;

    ShowTeamListener(HudView hud)
    {
        panel = hud;
    }
}
