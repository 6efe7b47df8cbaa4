/*
 * Plays effect 7 after the 200 ms debounce. It then stores a fresh ItemListPanel, built on
 * GameView.appContext, in GameView.infoPanel before calling attachInfoPanel. No check is made for
 * a panel that is already shown.
 */
package view;

import android.view.View;

import game.GameView;
import game.SoundManager;

final class OpenItemListClickListener implements View.OnClickListener
{
	OpenItemListClickListener(HudView hudView)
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

			GameView.infoPanel = new ItemListPanel(GameView.appContext);

			GameView.attachInfoPanel();
		}
	}
	
	private HudView panel;
}
