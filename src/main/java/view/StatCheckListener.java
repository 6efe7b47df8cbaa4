/*
 * On a debounced click, checks the owning ItemDetailView's item against its info's requirements
 * and then sends a fixed chat command. The checks cover hp, armor, agility, defense, range and
 * endTime, then the item's maximum values for keys 52, 63 and 64 against three building levels.
 * The first shortfall shows a message specific to that check. When the player, item or info is
 * missing, nothing happens. On success, the popup manager's top overlay is replaced if a manager
 * exists, then a sound plays and the command is sent.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.SoundManager;
import game.StringTable;
import app.cache.ChatCommandHandler;

final class StatCheckListener implements View.OnClickListener
{
    private ItemDetailView owner;

    StatCheckListener(ItemDetailView detail)
    {
        owner = detail;
    }

    public final void onClick(View v)
    {
        if(GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L)
        {
        	GameView.lastSyncTime = System.currentTimeMillis();
            if(GameProtocol.currentMap2 != null && owner.item != null && owner.info != null)
                if(owner.info.reqWood > owner.item.hp)
                    GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364424), (byte)-1);
                else
                if(owner.info.reqIron > owner.item.armor)
                    GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364425), (byte)-1);
                else
                if(owner.info.reqRock > owner.item.agility)
                    GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364426), (byte)-1);
                else
                if(owner.info.reqMoney1 > owner.item.defense)
                    GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364527), (byte)-1);
                else
                if(owner.info.reqMoney3 > owner.item.range)
                    GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364529), (byte)-1);
                else
                if(owner.info.reqProsperous > owner.item.endTime)
                    GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364530), (byte)-1);
                else
                {
                    // Each building level is read only after the checks before it pass, so
                    // getMaxValueOf is called at most three times per click.
                    int level = owner.item.getMaxValueOf(52);
                    if(owner.info.reqBuildingLv1 > level)
                        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364531), (byte)-1);
                    else
                    {
                        level = owner.item.getMaxValueOf(63);
                        if(owner.info.reqBuildingLv2 > level)
                            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364532), (byte)-1);
                        else
                        {
                            level = owner.item.getMaxValueOf(64);
                            if(owner.info.reqBuildingLv3 > level)
                                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364533), (byte)-1);
                            else
                            {                                
                            	if (owner.popupManager != null)
                            		owner.popupManager.popAndAdd();
                            	// The overlay change happens before the sound and the command are
                            	// sent.
                            	SoundManager.playEffect(20, 0);
                                ChatCommandHandler.sendText(StringTable.getString(2131364675));
                            }
                        }
                    }
                }
        }
    }
}
