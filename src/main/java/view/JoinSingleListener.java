/*
 * Runs the same three checks as JoinAltListener after the shared 200 ms throttle. It queues the
 * trade-URL request with mode byte 1 and pops the navigator only when one is present.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.StringTable;
import game.Unit;

final class JoinSingleListener implements View.OnClickListener
{
	private StationView panel = null;
	private Unit u = null;
	
	JoinSingleListener(StationView panel, Unit u)
	{
		this.panel = panel;
		this.u = u;
	}

	@Override
	public final void onClick(View v)
	{
		if (GameView.lastSyncTime <= 0 || System.currentTimeMillis() - GameView.lastSyncTime >= 200)
		{
			GameView.lastSyncTime = System.currentTimeMillis();
			// A null unit stops the click here with a message, before the map record is read.
			if (u == null) {
				GameView.appendMessage(StringTable.getStyledString(2131362803, 0), StringTable.getString(2131363156), (byte)-1);
				return;
			}
			if (GameProtocol.currentMap2.isChained())
			{
				GameView.appendMessage(StringTable.getStyledString(2131362803, 0), StringTable.getStyledString(2131363290, 0), (byte)-1);
				return;
			}
			if ((GameProtocol.currentMap.flags & 4) == 4)
			{
				GameView.appendMessage(StringTable.getStyledString(2131362803, 0), "\u8be5\u5730\u56fe\u4e0d\u5141\u8bb8\u7ec4\u961f", (byte)-1);
				return;
			}
			// The request is queued before the pop, so it is queued even when there is no
			// navigator.
			GameView.queueText(GameProtocol.buildTradeUrl(-1L, u.id, (byte)1, (byte)1));
			if (panel.navigator != null)
			{
				panel.navigator.popAndAdd();
			}
		}
	}
}
