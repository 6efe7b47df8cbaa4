/*
 * On click, closes every overlay in the game view's content layer if that layer exists, then
 * constructs an ItemListView2 with mode 0 in the owner's context.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;

final class OpenHelpListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View v)
    {
        if(MainActivity.gameView.contentLayer != null)
            MainActivity.gameView.contentLayer.closeAll();
        new ItemListView2(owner.getContext(), (byte)0);
    }

    private ItemTradeView owner;

    OpenHelpListener(ItemTradeView chat)
    {
        owner = chat;
    }
}
