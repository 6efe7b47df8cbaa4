/*
 * Plays effect 7 on an accepted tap. It clears the HUD's effectViewA when the static effectEnabled
 * flag is set and the view exists. It then opens a CollectionPanel unless one is already the HUD's
 * secondary view.
 */
package view;

import android.view.View;

import game.GameView;
import game.SoundManager;

final class OpenPanelClickListener implements View.OnClickListener
{
	OpenPanelClickListener(HudView hudView)
	{
		panel = hudView;
	}

	@Override
	public final void onClick(View v)
	{
		if(GameView.lastSyncTime <= 0
				|| System.currentTimeMillis() - GameView.lastSyncTime >= 200)
		{
			GameView.lastSyncTime = System.currentTimeMillis();
			
			SoundManager.playEffect(7, 0);
            if (HudView.effectEnabled && panel.effectViewA != null)
            {
            	// Removing the view, nulling the field and clearing the flag together stop a later
            	// tap from removing it again. The flag is static, so it is shared by every
            	// HudView.
            	panel.removeView(panel.effectViewA);
                panel.effectViewA = null;
                HudView.effectEnabled  = false;
            }

            if(panel.secondaryView == null || (!(panel.secondaryView instanceof CollectionPanel)))
            {
            	new CollectionPanel(panel.getContext());
            }
		}
	}

	private HudView panel;
}
