/*
 * On click, and unless the shared 200 ms guard blocks it, builds a detail overlay with
 * ItemPanel.createDetailDialog from the stored context, host, skill item and flag, then registers
 * it with the host as a tracked view beside the host's primary view.
 */
package view;

import android.content.Context;
import android.view.View;

import game.SkillInfo;
import game.GameView;

final class OpenViewClickListener implements View.OnClickListener
{
	private Context context;
	private HudView host;
	private SkillInfo item;
	private boolean flag;
	
	OpenViewClickListener(Context context, HudView hudView, SkillInfo skillInfo, boolean flag)
	{
		this.context = context;
		this.host = hudView;
		this.item = skillInfo;
		this.flag = flag;
	}

	@Override
	public void onClick(View view)
	{
		// Same 200 ms guard as the other listeners, sharing GameView.lastSyncTime.
		if(GameView.lastSyncTime > 0L && System.currentTimeMillis() - GameView.lastSyncTime < 200L){
			return;
		}
		GameView.lastSyncTime = System.currentTimeMillis();
		Overlay panel = ItemPanel.createDetailDialog(context,this.host,this.item,this.flag);
		host.addTrackedView(host.primaryView,panel,2,false);
	}
}
