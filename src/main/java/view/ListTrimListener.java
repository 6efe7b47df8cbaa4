/*
 * On a debounced click, trims a shared list and, in mode 9 only, asks the owning ItemTradeView for
 * the next page.
 */
package view;

import android.view.View;

import java.util.List;

final class ListTrimListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View v)
    {
        if(game.GameView.lastSyncTime <= 0L || System.currentTimeMillis() - game.GameView.lastSyncTime >= 200L)
        {
        	game.GameView.lastSyncTime = System.currentTimeMillis();
            // The list is cut only when it holds more than 50 entries, and then the five oldest at
            // the front are removed. For example, 53 entries become 48, while 50 entries stay as
            // they are.
            if(items.size() > 50)
            {
                for(int i = 0; i < 5; i++)
                    items.remove(0);
            }
            // Only mode 9 advances the page and requests it. Other modes only trim.
            if(mode == 9)
            {
                owner.extraCount++;
                owner.sendPendingRequest();
            }
        }
    }

    private ItemTradeView owner;
    private List items;
    private byte mode;

    ListTrimListener(ItemTradeView chat, List list, byte m)
    {
        owner = chat;
        items = list;
        mode = m;
    }
}
