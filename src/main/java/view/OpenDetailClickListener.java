/*
 * Opens a detail overlay for one Mission. After the 200 ms debounce it asks the OrderPanel to
 * build an item panel and adds that panel to the OrderPanel's screen, tracked against the row
 * layout given at construction. A missing screen makes the tap a no-op.
 */
package view;

import android.view.View;
import android.widget.RelativeLayout;

import game.GameView;
import game.Mission;

final class OpenDetailClickListener implements View.OnClickListener 
{
	private OrderPanel host;
	private Mission item;
	private RelativeLayout layout;

	OpenDetailClickListener(OrderPanel orderPanel, Mission mission, RelativeLayout relativeLayout)
	{
		host = orderPanel;
		item = mission;
		layout = relativeLayout;
	}

	@Override
	public final void onClick(View v)
	{
		if(GameView.lastSyncTime <= 0
				|| System.currentTimeMillis() - GameView.lastSyncTime >= 200)
		{
			GameView.lastSyncTime = System.currentTimeMillis();
	        
			if (host.screen != null)
			{
				Overlay panel = host.buildItemPanel(item);

				// 关联显示
				host.screen.addTrackedView(layout, panel, 2, false);
			}
		}
	}
}
