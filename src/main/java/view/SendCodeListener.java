/*
 * On a debounced click, requests the next page of the owning RecordListView's list. A loading
 * overlay is shown and the list URL is queued through GameView.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;

final class SendCodeListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View v)
    {
        if(GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L)
        {
        	GameView.lastSyncTime = System.currentTimeMillis();
            // The offset is advanced before the URL is built, so each click asks for the page
            // after the last one requested.
            owner.pageOffset++;
            String url = GameProtocol.buildListUrl((byte)1, (byte)0, owner.pageOffset, (byte)5, 0);
            // The loading overlay is shown before the request is queued.
            owner.showLoadingWithBackground(40, true, false, true, "");
            GameView.queueText(url);
        }
    }

    private RecordListView owner;

    SendCodeListener(RecordListView view)
    {
        owner = view;
    }
}
