/*
 * After the shared 200 ms throttle, pops the station view's navigator, puts an alter command for
 * the current map record on Command.pending and shows a notice.
 */
package view;

import android.view.View;

import game.Command;
import game.GameProtocol;
import game.GameView;
import game.StringTable;

final class ConfirmDispatchListener implements View.OnClickListener
{
	private StationView panel = null;
	
	ConfirmDispatchListener(StationView mainPanel)
	{
		this.panel = mainPanel;
	}

	@Override
	public final void onClick(View v)
	{
		if (GameView.lastSyncTime <= 0 || System.currentTimeMillis() - GameView.lastSyncTime >= 200)
		{
			GameView.lastSyncTime = System.currentTimeMillis();
			if (panel.navigator != null)
			{
				panel.navigator.popAndAdd();
			}
			if (GameProtocol.currentMap2 != null)
			{
				Command cmd = Command.createAlter((byte)32, (short)0, GameProtocol.currentMap2.id, GameProtocol.currentMap2.statusFlags);
				Command.pending.addElement(cmd);
			}
			// The notice appears even when there is no map record and nothing was queued.
			GameView.appendNotice(StringTable.getString(2131362803), StringTable.getString(2131362831), true, (byte)-1);
		}
	}
}
