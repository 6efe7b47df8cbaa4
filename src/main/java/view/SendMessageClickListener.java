/*
 * Builds and submits a note from the shop cart view. Blank input appends an error message.
 * Otherwise, when a current character exists, a cart item is filled from fixed receiver values,
 * the character's id and name, the title text and the note. It is turned into a request string, a
 * loading screen with code 21 is shown, and the request is queued for sending.
 */
package view;

import android.view.View;

import game.CartItem;
import game.GameProtocol;
import game.GameView;
import game.SoundManager;
import game.StringTable;

/**
 * Sends the typed note to the GM as a cart item addressed to "GM". Its subject is whatever the mode
 * listeners last stored.
 */
final class SendMessageClickListener implements View.OnClickListener
{
    private ShopCartView state;

    SendMessageClickListener(ShopCartView shopCartView)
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
            String messageContent = state.noteInput.getText().toString();

            // Trimming makes whitespace-only text such as "   " count as empty.
            if (messageContent == null || "".equals(messageContent.trim()))
            {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363427), (byte)-1);
            }
            else if (GameProtocol.currentMap2 != null)
            {
                CartItem cartItem = new CartItem();
                // The receiver id 9999 and the title "GM" are fixed and do not depend on the
                // input.
                cartItem.receiverId = 9999;
                cartItem.title = "GM";
                cartItem.ownerId = GameProtocol.currentMap2.id;
                cartItem.ownerName = GameProtocol.currentMap2.name;
                cartItem.lineTwo = state.titleText;
                cartItem.note = messageContent;
                String request = GameProtocol.buildAttributeRequest(cartItem);
                // The loading screen is shown before the request is queued.
                state.showLoadingWithBackground(21, true, false, true, "");
                GameView.queueText(request);
            }
        }
    }
}
