/*
 * On a debounced click, plays a sound and opens a RecordListScreen for the current player, unless
 * the primary view already shows one. When HudView.selectedIndex3 is non-negative, buttonFlag7 is
 * set and the badge is refreshed.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.SoundManager;

final class ShowFriendListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View v)
    {
        if(GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L)
        {
        	GameView.lastSyncTime = System.currentTimeMillis();
            SoundManager.playEffect(7, 0);

            Overlay current = panel.primaryView;
            if(current == null || !(current instanceof RecordListScreen))
            {
                // Without a current player, no screen opens, but the badge step below still runs.
                if(GameProtocol.currentMap2 != null)
                    new RecordListScreen(panel.getContext(), GameProtocol.currentMap2.id);
                if(panel.selectedIndex3 >= 0)
                {
                    HudView.buttonFlag7 = true;
                    panel.refreshBadge();
                }
            }
        }
    }

    private HudView panel;

    ShowFriendListener(HudView hud)
    {
        panel = hud;
    }
}
