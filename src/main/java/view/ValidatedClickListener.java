/*
 * On click, and unless the shared 200 ms guard blocks it, compares two of the current unit's stats
 * with ParseUtil.pingCount. The result picks either a plain message or a confirmation dialog for
 * using the held skill. The dialog's buttons come from ItemPanel.buildUseButtons.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.ParseUtil;
import game.Skill;
import game.StringTable;
import game.GameView;

final class ValidatedClickListener implements View.OnClickListener
{
	private HudView host;
	private Skill target;
	private Overlay panel;
	private boolean flag;

	ValidatedClickListener(HudView hudView, Skill skill, Overlay overlay, boolean flag)
	{
		this.host = hudView;
		this.target = skill;
		this.panel = overlay;
		this.flag = flag;
	}

	@Override
	public void onClick(View view)
	{
		if(GameView.lastSyncTime > 0L && System.currentTimeMillis() - GameView.lastSyncTime < 200L){
			return;
		}
		GameView.lastSyncTime = System.currentTimeMillis();
		int firstCount = GameProtocol.currentMap2.getStat2((byte)15);
		int secondCount = GameProtocol.currentMap2.getStat2((byte)16);
		int offset = ParseUtil.pingCount;
		// The test amounts to firstCount + secondCount < offset. With offset 10 and secondCount 4,
		// a firstCount of 5 gives the message and 6 gives the dialog. When secondCount is at least
		// offset, the dialog always shows.
		if(secondCount < offset && firstCount < offset - secondCount){
			String str = StringTable.getString(2131362660)
				+ ","+StringTable.getString(2131363568)+StringTable.getString(2131363532)+StringTable.getString(2131363911)
				+ParseUtil.colorize((offset + StringTable.getEventName(16)),ParseUtil.colorForTier((byte) 16))+","
				+StringTable.getString(2131364012);
			host.showMessage(str);
		}else{
			// The prompt names the same amount, offset followed by event name 16 in its tier
			// color, and ends with the skill's name in green.
			String str = StringTable.getStyledString(2131363568, 0) + StringTable.getStyledString(2131363532, 0) + StringTable.getStyledString(2131363911, 0)+ParseUtil.colorize((offset + StringTable.getEventName(16)),ParseUtil.colorForTier((byte) 16))+"," + StringTable.getStyledString(2131363590, 0) + ParseUtil.colorGreen(target.name) + "?";
			host.showDialog(panel, str, ItemPanel.buildUseButtons(host, target, flag), (short) -1, true);
		}
	}
}
