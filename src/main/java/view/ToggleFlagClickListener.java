/*
 * Writes the boolean given at construction into the global Settings.isDrawItemName. It then
 * dismisses its grid, and also dismisses the screen's secondary view when that is a ShopPage. Each
 * instance always writes the same value, so switching on and off takes one instance per value.
 */
package view;

import android.view.View;

import game.GameView;
import game.Settings;

final class ToggleFlagClickListener implements View.OnClickListener
{
	ToggleFlagClickListener(ItemGridView itemGridView, boolean flag)
	{
		panel = itemGridView;
		enabled = flag;
	}

	@Override
	public final void onClick(View v)
	{
		if(GameView.lastSyncTime <= 0
				|| System.currentTimeMillis() - GameView.lastSyncTime >= 200)
		{
			GameView.lastSyncTime = System.currentTimeMillis();
			
			Settings.isDrawItemName = enabled;
			
			// 关闭
			panel.onDismiss();
			
			// The flag is written before either dismissal, so anything the onDismiss calls read
			// already has the new value.
			if(panel.screen != null
					&& panel.screen.secondaryView != null
					&& panel.screen.secondaryView instanceof ShopPage)
			{
				panel.screen.secondaryView.onDismiss();
			}
		}
	}
	
	private ItemGridView panel;
	private boolean enabled;
}
