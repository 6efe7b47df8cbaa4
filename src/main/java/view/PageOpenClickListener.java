package view;

import android.content.Context;
import android.view.View;

import game.Character;
import game.Skill;
import game.GameView;

final class PageOpenClickListener implements View.OnClickListener
{
	private Skill target;
	private Context context;
	private HudView host;
	private Character item;
	private boolean flag;
	private boolean reload;

	PageOpenClickListener(Skill skill, Context context, HudView hudView, Character character, boolean flag, boolean reload)
	{
		this.target = skill;
		this.context = context;
		this.host = hudView;
		this.item = character;
		this.flag = flag;
		this.reload = reload;
	}

	@Override
	public void onClick(View view)
	{
		// Ignores a click within 200 ms of the last recorded one. The time is shared through
		// GameView.lastSyncTime, so a click on any listener that uses it blocks the others. Zero
		// means no click is recorded yet.
		if(GameView.lastSyncTime > 0L && System.currentTimeMillis() - GameView.lastSyncTime < 200L){
			return;
		}
		GameView.lastSyncTime = System.currentTimeMillis();
		// With a null skill the timestamp is still updated, but nothing opens.
		if(target != null){
			Overlay panel = ItemPanel.createItemDialog(context,host,target,item,flag,reload);
			host.addTrackedView(host.primaryView,panel,2,false);
		}
	}
}
