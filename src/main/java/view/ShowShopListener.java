/*
 * On a debounced click, plays a sound and opens a ShopPage, unless the HudView's secondary view
 * already holds one. When selectedIndex3 is non-negative, buttonFlag3 is set and the badge is
 * refreshed.
 */
package view;

import android.view.View;

import game.GameView;
import game.SoundManager;

final class ShowShopListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View v)
    {
        if(GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L)
        {
        	GameView.lastSyncTime = System.currentTimeMillis();
            SoundManager.playEffect(7, 0);
            Overlay shopView = panel.secondaryView;
            if(shopView == null || !(shopView instanceof ShopPage))
            {
                new ShopPage(panel.getContext());
                if(panel.selectedIndex3 >= 0)
                {
                    HudView.buttonFlag3 = true;
                    panel.refreshBadge();
                }
            }
        }
    }

    private HudView panel;

    ShowShopListener(HudView hud)
    {
        panel = hud;
    }
}
