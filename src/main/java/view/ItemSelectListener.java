/*
 * Forwards a debounced click to the owning ItemTradeView, which shows the detail of the trade
 * record bound at construction in that listener's mode.
 */
package view;

import android.view.View;

import game.TradeRecord;

final class ItemSelectListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View v)
    {
        if(game.GameView.lastSyncTime <= 0L || System.currentTimeMillis() - game.GameView.lastSyncTime >= 200L)
        {
        	game.GameView.lastSyncTime = System.currentTimeMillis();
            owner.showEntryDetail(item, mode);
        }
    }

    private ItemTradeView owner;
    private TradeRecord item;
    private byte mode;

    ItemSelectListener(ItemTradeView chat, TradeRecord record, byte m)
    {
        owner = chat;
        item = record;
        mode = m;
    }
}
