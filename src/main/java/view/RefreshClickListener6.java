/*
 * Click handler that hands each press to its owning ItemTradeView; the only state it keeps is that
 * reference.
 */
package view;

import android.view.View;

import game.GameView;

final class RefreshClickListener6
    implements android.view.View.OnClickListener
{

    /**
     * Debounced by 200 ms. Then the owner's showSubmitForm opens the order form.
     */
    public final void onClick(View v)
    {
        if(GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L)
        {
        	// The shared stamp is set before showSubmitForm runs, so a second click within 200 ms
        	// is dropped even while the form is opening.
        	GameView.lastSyncTime = System.currentTimeMillis();
            owner.showSubmitForm();
        }
    }

    private ItemTradeView owner;

    RefreshClickListener6(ItemTradeView chat)
    {
        owner = chat;
    }
}
