/*
 * Asks the user through a host dialog whether to proceed with the held skill item, showing its
 * name in green, with the dialog's options built by ItemPanel.buildOptionList.
 */
package view;

import android.view.View;

import game.ParseUtil;
import game.SkillInfo;
import game.StringTable;
import game.GameView;

final class ConfirmClickListener3 implements View.OnClickListener
{
	private SkillInfo item;
	private HudView host;
	private Overlay panel;

	ConfirmClickListener3(SkillInfo skillInfo, HudView hudView, Overlay overlay)
	{
		this.item = skillInfo;
		this.host = hudView;
		this.panel = overlay;
	}

	@Override
	public void onClick(View view)
	{
		// Ignores a click that comes within 200 ms of the last one recorded in the shared
		// GameView.lastSyncTime; zero means no click is recorded yet.
		if(GameView.lastSyncTime > 0L && System.currentTimeMillis() - GameView.lastSyncTime < 200L){
			return;
		}
		GameView.lastSyncTime = System.currentTimeMillis();
		String str = StringTable.getStyledString(2131363591, 0) + ParseUtil.colorGreen(item.name) + "?";
		boolean isValid = true;
		java.util.List overlay = ItemPanel.buildOptionList(host, item);
		host.showDialog(panel, str, overlay, (short) -1, isValid);
	}
}
