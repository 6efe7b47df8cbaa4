/*
 * On click, and unless the shared 200 ms guard blocks it, tries to use the held skill through
 * ItemPanel.tryUseItem. It then pops the top overlay from HudView's stack and detaches it from the
 * host when one was there. toString returns a fixed StringTable entry.
 */
package view;

import android.view.View;

import game.Skill;
import game.StringTable;
import game.GameView;

final class ReturnClickListener2 implements View.OnClickListener
{
	private HudView host;
	private Skill target;
	private boolean flag;

	ReturnClickListener2(HudView hudView, Skill skill, boolean flag)
	{
		this.host = hudView;
		this.target = skill;
		this.flag = flag;
	}

	@Override
	public void onClick(View view)
	{
		if(GameView.lastSyncTime > 0L && System.currentTimeMillis() - GameView.lastSyncTime < 200L){
			return;
		}
		GameView.lastSyncTime = System.currentTimeMillis();
		ItemPanel.tryUseItem(host, target, flag);
		Overlay panel = HudView.popStack();
		if(panel != null){
		  host.detachView(panel);
		}
	}
	
	@Override
	public String toString()
	{
		return StringTable.getString(2131362784);
	}
}
