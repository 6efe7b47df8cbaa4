/*
 * After the shared 200 ms throttle and a click sound, sets the shop cart view's padding field to
 * 1. It then puts the view's saved fields back into the static GameProtocol.labelTable and calls
 * the view's onDismiss.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.SoundManager;

final class SelectTabClickListener2 implements View.OnClickListener
{
    private ShopCartView state;

    SelectTabClickListener2(ShopCartView shopCartView)
    {
        state = shopCartView;
    }

    @Override
    public final void onClick(View v)
    {
        // ignore repeated clicks within 200 ms
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L)
        {
            SoundManager.playEffect(7, 0);
            GameView.lastSyncTime = System.currentTimeMillis();
            state.padding = 1;
            GameProtocol.labelTable = state.savedFields;
            state.onDismiss();
        }
    }
}
