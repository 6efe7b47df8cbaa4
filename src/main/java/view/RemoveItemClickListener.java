/*
 * After the shared 200 ms debounce, hands its MapInfo to the static RecordPanel2.tryAddItem. The
 * stamp is taken before the call, so a second tap within 200 ms is dropped whatever that call
 * does.
 */
package view;

import android.view.View;

import game.GameView;
import app.data.model.MapInfo;

final class RemoveItemClickListener implements View.OnClickListener
{
	RemoveItemClickListener(RecordPanel2 recordPanel, MapInfo mapInfo)
	{
		owner = recordPanel;
		entry = mapInfo;
	}

	@Override
	public final void onClick(View v)
	{
		// 防连击
		if(GameView.lastSyncTime <= 0
				|| System.currentTimeMillis() - GameView.lastSyncTime >= 200)
		{
			GameView.lastSyncTime = System.currentTimeMillis();
			RecordPanel2.tryAddItem(entry);
		}
	}
	
	private RecordPanel2 owner;
	private MapInfo entry;
}
