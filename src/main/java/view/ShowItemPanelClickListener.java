/*
 * Builds a DetailPanel2 for its MapInfo using the context of the owning RecordPanel2. It then
 * gives the panel a close button and places it on MainActivity.gameView.contentLayer. The panel is
 * built before the layer is checked, so with no layer it is created and then left unused.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;

import game.GameView;
import app.data.model.MapInfo;

final class ShowItemPanelClickListener implements View.OnClickListener
{
	private RecordPanel2 owner;
	private MapInfo entry;
	
	ShowItemPanelClickListener(RecordPanel2 recordPanel, MapInfo mapInfo)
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
			
			DetailPanel2 detail = new DetailPanel2(owner.context, entry);
			if(MainActivity.gameView.contentLayer != null)
			{
				MainActivity.gameView.contentLayer.addCloseButton(detail, -1);
				MainActivity.gameView.contentLayer.addViewAt(null, detail, true);
			}
		}
	}
}
