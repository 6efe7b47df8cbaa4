package view;

import android.view.View;

import game.GameState;
import game.Numbers;
import game.Skill;
import game.Strings;
import game.UiHelper;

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
		// Shared 200 ms click guard, as in the other listeners.
		if(UiHelper.lastSyncTime > 0L && System.currentTimeMillis() - UiHelper.lastSyncTime < 200L){
			return;
		}
		UiHelper.lastSyncTime = System.currentTimeMillis();
		int firstCount = GameState.currentMap2.isLeader((byte)15);
		int secondCount = GameState.currentMap2.isLeader((byte)16);
		int offset = Numbers.pingCount;
		// This amounts to firstCount + secondCount < offset. For example, with offset 10 and
		// secondCount 4, a firstCount of 5 shows the message, while 6 opens the confirm dialog.
		if(secondCount < offset && firstCount < offset - secondCount){
			String str = Strings.getString(2131362660)
				+ ","+Strings.getString(2131363568)+Strings.getString(2131363532)+Strings.getString(2131363911)
				+Numbers.packShortBytes((offset + Strings.getEventName(16)),Numbers.colorForTier((byte) 16))+","
				+Strings.getString(2131364012);
			host.showMessage(str);
		}else{
			String str = Strings.getStyledString(2131363568, 0) + Strings.getStyledString(2131363532, 0) + Strings.getStyledString(2131363911, 0)+Numbers.packShortBytes((offset + Strings.getEventName(16)),Numbers.colorForTier((byte) 16))+"," + Strings.getStyledString(2131363590, 0) + Numbers.colorGreen(target.name) + "?";
			// The confirm dialog carries the use buttons for the target with the same flag.
			host.showDialog(panel, str, ItemPanel.buildUseButtons(host, target, flag), (short) -1, true);
		}
	}
}
