/*
 * Passes the item of its DetailPanel2 to the static RecordPanel2.tryAddItem after the 200 ms
 * debounce. The panel's item field is read at tap time, not at construction.
 */
package view;

import android.view.View;

import game.GameView;

final class RemoveWrapperClickListener implements View.OnClickListener
{
	RemoveWrapperClickListener(DetailPanel2 detailPanel)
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
			RecordPanel2.tryAddItem(info.item);
		}
	}
	
	private DetailPanel2 info;
}
