/*
 * Picks one bag item to activate when the map state lacks attack or defense, and only while the
 * HUD has no secondary or tertiary view open. Two stat pairs decide which bonus is wanted. The
 * equipment bag is then scanned for the first matching item, which is played with a sound and
 * handed to MainActivity.gameView.tryActivate. A failed scan, or a state that lacks neither, shows
 * a notice.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;

import game.GameProtocol;
import game.GameView;
import game.Inventory;
import game.Item;
import game.SoundManager;
import game.StringTable;

final class AutoEquipClickListener implements View.OnClickListener
{
    AutoEquipClickListener(HudView hudView)
    {
    	panel = hudView;
	}

	@Override
	public final void onClick(View v)
	{
		if(GameView.lastSyncTime <= 0
				|| System.currentTimeMillis() - GameView.lastSyncTime >= 200)
		{
			GameView.lastSyncTime = System.currentTimeMillis();
			if (panel.secondaryView == null && panel.tertiaryView == null && GameProtocol.currentMap2 != null)
			{
				boolean checkA = false, checkD = false;
				
				// Stat 0 below stat 2 marks attack as wanted. For example, 40 against 100 sets
				// checkA, while 100 against 100 leaves it false.
				if(GameProtocol.currentMap2.getStat2((byte) 0) < GameProtocol.currentMap2.getStat2((byte) 2))
				{
					checkA = true;
				}
				
				if(GameProtocol.currentMap2.getStat2((byte) 1) < GameProtocol.currentMap2.getStat2((byte) 3))
				{
					checkD = true;
				}
				if(checkA || checkD)
				{
					Item autoEquipItem = null;
					
					if(GameProtocol.currentMap2 != null)
					{
						Inventory potion = GameProtocol.currentMap2.equipment;
						if(potion != null)
						{
							// The scan starts at slot 20 and includes bagLastIndex itself. The
							// first item that passes showsExtra and carries a wanted bonus ends
							// the scan. When both flags are set, slot order wins, and for a single
							// item the attack bonus is tested before the defense bonus.
							for(int i = 20; i <= potion.bagLastIndex; i++)
							{
								Item item = potion.getSlot((short) i);
								if(item != null && item.showsExtra())
								{
									if(checkA && item.hasAttackBonus())
									{
										autoEquipItem = item;
										break;
									}
									else if(checkD && item.hasDefenseBonus())
									{
										autoEquipItem = item;
										break;
									}
								}
							}
						}
					}
					
					// This notice uses a different string from the one shown when neither pair is
					// lacking.
					if(autoEquipItem == null)
					{
						GameView.appendNotice(StringTable.getString(2131362803), 
								             StringTable.getString(2131363340), 
								             true, 
								             (byte) -1);
					}
					else
					{
						// 播放声音
			            SoundManager.playEffect(21, 0);
						MainActivity.gameView.tryActivate(autoEquipItem);
					}
				}
				else
				{
					GameView.appendNotice(StringTable.getString(2131362803), 
							             StringTable.getString(2131363339), 
							             true, 
							             (byte) -1);
				}
			}
		}
	}
	
	private HudView panel;
}
