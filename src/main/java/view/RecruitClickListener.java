/*
 * Checks whether the current player may enter the map of the item held by the owning
 * ItemInfoClickListener, then queues a jump there. Nothing happens without a current player. A
 * dead or chained player gets a message, and an item whose count2 is "1" or "true" is ignored
 * without any message. The player's exp must reach the item's level. For multi-member items, the
 * player must also lead a chain of exactly the right size. On success, overlays are closed, a jump
 * command is queued and the game view moves to state 11, as in BuyClickListener3.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.Command;
import game.GameProtocol;
import game.GameView;
import game.StringTable;

final class RecruitClickListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View v)
    {
        if(GameProtocol.currentMap2 != null)
            if(GameProtocol.currentMap2.isDead())
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363343), (byte)-1);
            else
            if(GameProtocol.currentMap2.isChained())
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362879), (byte)-1);
            else
            if(owner.item.count2 == null || !owner.item.count2.equals("1") && !owner.item.count2.equals("true"))
            {
                // Exp equal to the item's level passes.
                if(GameProtocol.currentMap2.exp < owner.item.level)
                    GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363939), (byte)-1);
                else
                {
                    // Items for one member skip the chain checks.
                    if(owner.item.memberCount > 1)
                    {
                        if(!GameProtocol.currentMap2.isChainHead())
                        {
                            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362875), (byte)-1);
                            return;
                        }
                        // The chain holds the other members, so one is added for the head. For
                        // example, a memberCount of 3 needs a chain of size 2. A null chain fails
                        // this check.
                        if(GameProtocol.currentMap2.chain == null || GameProtocol.currentMap2.chain.size() + 1 != owner.item.memberCount)
                        {
                            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362877), (byte)-1);
                            return;
                        }
                    }
                    // A mapID of zero or less is rejected.
                    if(owner.item.mapID <= 0)
                    {
                        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362876), (byte)-1);
                    } else
                    {
                        if(MainActivity.gameView.contentLayer != null)
                            MainActivity.gameView.contentLayer.closeAll();
                        // Coordinates are narrowed to byte, so values outside -128..127 wrap.
                        Command command = Command.createJump((byte)owner.item.gx, (byte)owner.item.gy, GameProtocol.currentMap2.id, owner.item.mapID);
                        Command.pending.addElement(command);
                        GameView.waitStartTime = 0L;
                        MainActivity.gameView.nextState = 11;
                    }
                }
            }
    }

    private ItemInfoClickListener owner;

    RecruitClickListener(ItemInfoClickListener gm1)
    {
        owner = gm1;
    }
}
