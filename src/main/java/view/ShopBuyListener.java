/*
 * Without any debounce, builds a command from the current player's id and the owner's item id,
 * queues it on Command.extraQueue and sends an update with flag 11. Any open content-layer
 * overlays are then closed. Nothing happens when there is no current player.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.Command;
import game.GameProtocol;

final class ShopBuyListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View v)
    {
        if(GameProtocol.currentMap2 != null)
        {
            Command command = Command.createIdPair(GameProtocol.currentMap2.id, owner.item.id);
            Command.extraQueue.addElement(command);
            GameProtocol.sendUpdate(true, (byte)11);
            if(MainActivity.gameView.contentLayer != null)
                MainActivity.gameView.contentLayer.closeAll();
        }
    }

        private ItemInfoClickListener owner;

    ShopBuyListener(ItemInfoClickListener gm1)
    {
        owner = gm1;
    }
}
