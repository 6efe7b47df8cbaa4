/*
 * Opens a StatsPanel for the grid's listener, adding a close button and placing the panel on the
 * grid's screen. It refuses when the listener is missing, when its id is not positive, or when the
 * id equals mapLayerB of GameProtocol.currentMap2. Both refusal branches show the same message.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.StringTable;

final class ShowDialogClickListener implements View.OnClickListener 
{
	ShowDialogClickListener(ItemGridView itemGridView)
	{
		panel = itemGridView;
	}

	@Override
	public final void onClick(View v)
	{
		if(GameView.lastSyncTime <= 0
				|| System.currentTimeMillis() - GameView.lastSyncTime >= 200)
		{
			GameView.lastSyncTime = System.currentTimeMillis();

			if(panel.screen != null)
			{
				// An id of zero or below counts as nothing selected. For example, id 0 falls to
				// the else branch and shows the message.
				if(panel.listener != null && panel.listener.id > 0)
				{
					if(panel.listener.id == GameProtocol.currentMap2.mapLayerB)
					{
						GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363273), (byte) -1);
					}
					else
					{
						// The close button is attached before the panel is placed on the screen.
						StatsPanel statsPanel = new StatsPanel(panel.getContext(), panel.listener);
						panel.screen.addCloseButton(statsPanel, -1);
						panel.screen.addViewAt(null, statsPanel, true);
					}
				}
				else
				{
					GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363273), (byte) -1);
				}
			}
		}
	}

	private ItemGridView panel;
}
