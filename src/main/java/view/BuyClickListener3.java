/*
 * Jumps to the map of the item held by the owning ItemInfoClickListener. Nothing happens when
 * there is no current player. A dead player or an item with no positive mapID only gets a message.
 * Otherwise, open overlays are closed, a jump command is queued on Command.pending, and the game
 * view is switched to state 11.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.Command;
import game.GameProtocol;
import game.GameView;
import game.StringTable;

final class BuyClickListener3
    implements android.view.View.OnClickListener
{

    public final void onClick(View v)
    {
        if(GameProtocol.currentMap2 != null)
            if(GameProtocol.currentMap2.isDead())
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363343), (byte)-1);
            else
            if(owner.item.mapID <= 0)
            {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362876), (byte)-1);
            } else
            {
                if(MainActivity.gameView.contentLayer != null)
                    MainActivity.gameView.contentLayer.closeAll();
                // gx and gy are narrowed to byte, so coordinates outside -128..127 wrap.
                Command command = Command.createJump((byte)owner.item.gx, (byte)owner.item.gy, GameProtocol.currentMap2.id, owner.item.mapID);
                Command.pending.addElement(command);
                // waitStartTime is cleared before nextState is set, so the next state starts from
                // a zero wait time.
                GameView.waitStartTime = 0L;
                MainActivity.gameView.nextState = 11;
            }
    }

        private ItemInfoClickListener owner;

    BuyClickListener3(ItemInfoClickListener gm1)
    {
        owner = gm1;
    }
}
