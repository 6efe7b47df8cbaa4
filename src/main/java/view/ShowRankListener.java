/*
 * On a debounced click, plays a sound and opens a PanelBuilder for the current player's pet,
 * unless the primary view already shows one. Without a current player, nothing more happens. A
 * player with no pet gets a notice instead.
 */
package view;

import android.view.View;

import game.Character;
import game.GameProtocol;
import game.GameView;
import game.SoundManager;
import game.StringTable;

final class ShowRankListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View v)
    {
        if(GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L)
        {
        	GameView.lastSyncTime = System.currentTimeMillis();
            SoundManager.playEffect(7, 0);

            Overlay current = panel.primaryView;
            if(current == null || !(current instanceof PanelBuilder))
            {
                if(GameProtocol.currentMap2 != null)
                {
                    if(GameProtocol.currentMap2.pet == null)
                        GameView.appendNotice(StringTable.getString(2131362803), StringTable.getString(2131363776), true, (byte)-1);
                    else
                    {
                        // The pet is cast to Character, so any other pet type fails the cast here.
                        new PanelBuilder(panel.getContext(), (Character)GameProtocol.currentMap2.pet);
                        // The flag and badge update happen only when a panel was actually opened,
                        // unlike the friend and mail listeners.
                        if(panel.selectedIndex3 >= 0)
                        {
                            HudView.buttonFlag4 = true;
                            panel.refreshBadge();
                        }
                    }
                }
            }
        }
    }

    private HudView panel;

    ShowRankListener(HudView hud)
    {
        panel = hud;
    }
}
