/*
 * Pops the host of the ConfirmSendClickListener's panel and then looks for quest item 59079 in the
 * equipment of GameProtocol.currentMap2. A missing item shows a message. An item that tryActivate
 * accepts with a non-negative result brings up the host's loading overlay. No 200 ms debounce
 * applies here.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;

import game.GameProtocol;
import game.GameView;
import game.Inventory;
import game.Item;
import game.StringTable;

final class ExecuteActionClickListener implements View.OnClickListener 
{
	ExecuteActionClickListener(ConfirmSendClickListener confirmSendClickListener)
	{
		holder = confirmSendClickListener;
	}

	@Override
	public final void onClick(View v)
	{
		Inventory inv = GameProtocol.currentMap2.equipment;
		if(inv != null && holder.panel.host != null)
		{
			// The pop happens before the item lookup, so the host's top view closes even when the
			// item is missing or activation fails.
			holder.panel.host.popAndAdd();
			
			Item item_read = inv.findQuestItem(59079);
			if(item_read == null)
			{
				GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364621), (byte) -1);
			}
			else if(MainActivity.gameView.tryActivate(item_read) >= 0)
			{
				holder.panel.host.showLoadingWithBackground(15, true, false, true, "");
			}
		}
	}

	@Override
	public final String toString()
	{
		return StringTable.getString(2131362768);
	}
	
	private ConfirmSendClickListener holder;
}
