/*
 * On a debounced click, plays a sound and opens a RecordPageView at 0, 0. It opens one only when
 * the HudView's primary view is not already one, so repeated clicks do not stack copies.
 */
package view;

import android.view.View;

import game.GameView;
import game.SoundManager;

final class ShowChatListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View v)
    {
        if(GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L)
        {
        	GameView.lastSyncTime = System.currentTimeMillis();
            SoundManager.playEffect(7, 0);
            if(panel.primaryView == null || !(panel.primaryView instanceof RecordPageView))
                new RecordPageView(panel.getContext(), 0, 0);
        }
    }

    private HudView panel;

    ShowChatListener(HudView hud)
    {
        panel = hud;
    }
}
