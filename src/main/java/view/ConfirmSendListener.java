/*
 * After the shared 200 ms throttle, opens a confirmation dialog on the item detail view's panel.
 * Its title carries the member's name in green and the rank's code name in teal.
 */
package view;

import android.view.View;

import game.GameView;
import game.StringTable;
import game.ParseUtil;

import java.util.ArrayList;

final class ConfirmSendListener implements View.OnClickListener
{
	private ItemDetailView2 ths = null;

	ConfirmSendListener(ItemDetailView2 panel)
	{
		this.ths = panel;
	}

	@Override
	public final void onClick(View v)
	{
		if (GameView.lastSyncTime <= 0 || System.currentTimeMillis() - GameView.lastSyncTime >= 200)
		{
			GameView.lastSyncTime = System.currentTimeMillis();
			if (ths.panel != null)
			{
				String title = StringTable.getStringWithArgs(2131364487, ParseUtil.colorGreen(ths.member.name), ParseUtil.colorTeal(
						StringTable.getCodeName(ths.member.rank)));
			    ArrayList actions = new ArrayList();
			    // The first action runs UnequipClickListener for this view, and the second goes
			    // back on the panel.
			    actions.add(new UnequipClickListener(ths));
			    actions.add(HudView.createBackListener(ths.panel));
			    ths.panel.showDialog(ths.panel, title, actions, (short)-1, true);
			}
		}
	}
}
