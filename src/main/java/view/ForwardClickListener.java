/*
 * Detaches its DetailPanel2 from that panel's own host when tapped, after the shared 200 ms
 * debounce. A panel with no host leaves the tap without effect.
 */
package view;

import android.view.View;

import game.GameView;

final class ForwardClickListener implements View.OnClickListener
{
	ForwardClickListener(DetailPanel2 detailPanel)
	{
		info = detailPanel;
	}

	@Override
	public final void onClick(View v)
	{
		// 防连击
		if(GameView.lastSyncTime <= 0
				|| System.currentTimeMillis() - GameView.lastSyncTime >= 200)
		{
			GameView.lastSyncTime = System.currentTimeMillis();
			
			if(info.panelHost != null)
			{
				DetailPanel2 panel = info;
				info.panelHost.detachView(panel);
			}
		}
	}
	
	private DetailPanel2 info;
}
