/*
 * Handles a batch click from the station view. After the shared 200 ms throttle it refuses when
 * the current map record is unlinked, pops the navigator, then queues requests built by
 * GameProtocol.buildTradeUrl.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.StringTable;
import game.Unit;

import java.util.List;

final class BatchJoinListener implements View.OnClickListener
{
    private StationView panel = null;
    /**
     * Raw list whose elements are cast to Unit one by one in onClick.
     */
    private List selected = null;
    
    BatchJoinListener(StationView detailView, List list)
    {
        panel = detailView;
        selected = list;
    }

    @Override
    public final void onClick(View v)
    {
        if(GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L)
        {
            GameView.lastSyncTime = System.currentTimeMillis();
            if(GameProtocol.currentMap2.isUnlinked())
            {
                GameView.appendMessage(StringTable.getStyledString(2131362803, 0), StringTable.getStyledString(2131363523, 0), (byte)-1);
                return;
            }
            // Only the pop depends on this null check. The request branch below runs either way,
            // and the pop happens before any request is queued.
            if(panel.navigator != null)
            panel.navigator.popAndAdd();
            // The team's leader (Disband) sends one mode-3 request (a kick) per selected unit,
            // skipping nulls and chain heads. Otherwise a single mode-4 request goes out for the head.
            if(GameProtocol.currentMap2.isChainHead())
            {
            	Unit atr;
                for(int i = 0; i < selected.size(); i++)
                {
                	atr = (Unit)selected.get(i);
                    if(atr != null && !atr.isChainHead())
                    {
                    	GameView.queueText(GameProtocol.buildTradeUrl(-1L, atr.id, (byte)1, (byte)3));
                    }
                }

            } else
            {
            	GameView.queueText(GameProtocol.buildTradeUrl(-1L,  GameProtocol.currentMap2.head.id, (byte)1, (byte)4));
            }
        }
    }
}
