/*
 * Looks for a bag item with a special bonus for the pet of GameProtocol.currentMap2, after the 200
 * ms debounce and only while the HUD has no secondary or tertiary view. The method returns early
 * with a notice when there is no pet, or when on the pet neither stat 0 is below stat 2 nor stat 1
 * is below stat 3. Otherwise it scans the equipment bag from slot 20 through bagLastIndex for the
 * first item passing both showsExtra and hasSpecialBonus. It plays effect 21 and calls tryActivate
 * on a hit, and shows a notice on a miss.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;

import game.Character;
import game.GameProtocol;
import game.GameView;
import game.Inventory;
import game.Item;
import game.SoundManager;
import game.StringTable;

/**
 *
 * @Description:   自动装备远程的点击事件监听
 *
 */
final class AutoEquipRangedClickListener implements View.OnClickListener
{
    AutoEquipRangedClickListener(HudView hudView)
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
				boolean checkC = false, checkD = false;
				
				if(GameProtocol.currentMap2.pet == null)
				{
					GameView.appendNotice(StringTable.getString(2131362803), 
							             StringTable.getString(2131363776), 
							             true, 
							             (byte) -1);
					
					return;
				}
				
				// characterRef must be a Character, or this cast throws ClassCastException.
				Character ref = (Character) GameProtocol.currentMap2.pet;
				
				// checkC and checkD only decide whether a scan happens. The scan below ignores
				// which of the two was set, unlike the attack and defense split used for the map
				// state itself.
				if(ref.getStat2((byte) 0) < ref.getStat2((byte) 2))
				{
					checkC = true;
				}
				
				if(ref.getStat2((byte) 1) < ref.getStat2((byte) 3))
				{
					checkD = true;
				}
				
				// Each of the three notices here uses its own string, so a player can tell no pet,
				// nothing lacking and no item apart.
				if(!checkC && !checkD)
				{
					GameView.appendNotice(StringTable.getString(2131362803), 
				                         StringTable.getString(2131363338), 
				                         true, 
				                         (byte) -1);
					
					return;
				}
				
				Item autoEquipItem = null;
				
				if(GameProtocol.currentMap2 != null)
				{
					Inventory potion = GameProtocol.currentMap2.equipment;
					if(potion != null)
					{
						// The stats were read from the pet, but the items come from the equipment
						// of currentMap2, not from the pet.
						for(int i = 20; i <= potion.bagLastIndex; i++)
						{
							Item item = potion.getSlot((short) i);
							if(item != null && item.showsExtra())
							{
								if(item.hasSpecialBonus())
								{
									autoEquipItem = item;
									break;
								}
							}
						}
					}
				}
				
				if (autoEquipItem == null)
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
		}
	}
	
	private HudView panel;
}
