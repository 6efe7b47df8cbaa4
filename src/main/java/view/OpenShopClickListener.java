/*
 * Opens a MapOverlay after the 200 ms debounce and effect 7, unless the tertiary view of
 * MainActivity.gameView.contentLayer already is one. The held HudView only supplies the Context
 * for the new overlay; the check itself reads the content layer.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;

import game.GameView;
import game.SoundManager;

final class OpenShopClickListener implements View.OnClickListener
{
	OpenShopClickListener(HudView hudView)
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
			
			HudView contentLayer = MainActivity.gameView.contentLayer;
            // With no content layer nothing opens, though the sound has already played.
            if (contentLayer != null)
            {
            	Overlay thirdView = contentLayer.tertiaryView;
				if(thirdView == null || !(thirdView instanceof MapOverlay))
				{
					new MapOverlay(panel.getContext());
				}
            }
		}
	}
	
	private HudView panel;
}
