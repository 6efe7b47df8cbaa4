/*
 * Plays effect 7 on every accepted tap. It then creates an OrderPanel in OrderPanel.defaultMode,
 * but only when the HUD has neither a primary nor a tertiary view.
 */
package view;

import android.view.View;

import game.GameView;
import game.SoundManager;

final class OpenAvatarClickListener implements View.OnClickListener
{
    OpenAvatarClickListener(HudView hudView)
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
			
			// The sound has already played when this check blocks the panel.
			if(panel.primaryView == null && panel.tertiaryView == null)
			{
				new OrderPanel(panel.getContext(), OrderPanel.defaultMode);
			}
		}
	}
	
	private HudView panel;
}
