/*
 * Opens a ShopCartView once the exp of GameProtocol.currentMap2 reaches 20, and shows a message
 * below that. The exp threshold is tested before the duplicate check, and a new view is made only
 * when the HUD's primary view is not already a ShopCartView.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.SoundManager;
import game.StringTable;

final class OpenSkillClickListener implements View.OnClickListener
{
    OpenSkillClickListener(HudView hudView)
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
			
			if(GameProtocol.currentMap2 != null)
			{
				// For example, exp 19 shows the message and exp 20 goes on to the view check. With
				// no current map, only the sound plays.
				if(GameProtocol.currentMap2.exp < 20)
				{
					GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362650), (byte) -1);
				}
				else
				{
					if (panel.primaryView == null || !(panel.primaryView instanceof ShopCartView))
					{
						new ShopCartView(panel.getContext());
					}
				}
			}
		}
	}
	
	private HudView panel;
}
