/*
 * Activates the stored Item through MainActivity.gameView.tryActivate. On a non-negative result it
 * shows the list view's screen loading overlay, with the same arguments ExecuteActionClickListener
 * uses. Effect 7 plays before the timestamp is taken on each accepted tap.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;

import game.GameView;
import game.Item;
import game.SoundManager;

final class SendCommandClickListener implements View.OnClickListener 
{
	SendCommandClickListener(ItemListView3 itemListView, Item item)
	{
		holder = itemListView;
		target = item;
	}

	@Override
	public final void onClick(View v)
	{
		if(GameView.lastSyncTime <= 0
				|| System.currentTimeMillis() - GameView.lastSyncTime >= 200)
		{
			SoundManager.playEffect(7, 0);
			GameView.lastSyncTime = System.currentTimeMillis();
			
			if(MainActivity.gameView.tryActivate(target) >= 0)
			{
				// Without a screen the activation still happens, but no loading overlay appears.
				if (holder.screen != null)
				{
					holder.screen.showLoadingWithBackground(15, true, false, true, "");
	            }
			}
		}
	}
	
	private ItemListView3 holder;
	private Item target;
}
