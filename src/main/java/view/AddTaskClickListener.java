/*
 * Sends one bag command for GameProtocol.currentMap2 when tapped, but only when that map state has
 * equipment. The command is run locally first. Only a non-negative result queues it on
 * Command.extraQueue, pushes it with sendUpdate and redraws the grid. A negative result shows a
 * message instead.
 */
package view;

import android.view.View;

import game.Command;
import game.GameProtocol;
import game.GameView;
import game.StringTable;

final class AddTaskClickListener implements View.OnClickListener
{
	AddTaskClickListener(ItemGridView itemGridView)
	{
		panel = itemGridView;
	}

	@Override
	public final void onClick(View v)
	{
		// A tap counts when no tap has been stamped yet or at least 200 ms have passed since the
		// last accepted one, on any listener that shares this static stamp. For example, a tap 150
		// ms after one at 1000 is dropped, and a tap 200 ms after it is accepted.
		if(GameView.lastSyncTime <= 0
				|| System.currentTimeMillis() - GameView.lastSyncTime >= 200)
		{
			GameView.lastSyncTime = System.currentTimeMillis();
			
			if(GameProtocol.currentMap2 != null && GameProtocol.currentMap2.equipment != null)
			{
				Command command = Command.createBag((byte) 17, (byte) 3, (byte) -1, GameProtocol.currentMap2.id, -1);
				
				if (command.execute() >= 0)
				{
					Command.extraQueue.addElement(command);
					GameProtocol.sendUpdate(true, (byte) 4);
					
					panel.refresh();
				}
				else
				{
					GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363951), (byte) -1);
				}
			}
		}
	}

	private ItemGridView panel;
}
