/*
 * Sends the currency purchase once the confirmation option is clicked. It first dismisses the host
 * panel's top view. It then accepts only types 15, 16 and 17 with a positive quantity, and
 * rechecks the quantity against currentMap2.getStat2. The type becomes one of three currency names
 * in the text given to ChatCommandHandler.sendText.
 */
package view;

import android.view.View;

import game.GameView;
import game.GameProtocol;
import game.StringTable;
import app.cache.ChatCommandHandler;

final class MoneyBuyListener implements android.view.View.OnClickListener
{
    MoneyBuyListener ( DigitsInputPanel promptBox, byte currencyType, int quantity )
    {
        this._i_promptBox = promptBox;
        this._i_currencyType = currencyType;
        this._i_quantity = quantity;
    }

    public final void onClick(View view)
    {
        if ((GameView.lastSyncTime > 0 && System.currentTimeMillis() - GameView.lastSyncTime < 200)) return;
        GameView.lastSyncTime = System.currentTimeMillis();
        // The dismissal comes before every check, so the dialog closes even when the purchase is
        // then refused.
        if (this._i_promptBox.panelHost != null)
        {
            this._i_promptBox.panelHost.popAndAdd();
        }
        // Any other type returns without a message.
        if ( this._i_currencyType != 15 && this._i_currencyType != 16 && this._i_currencyType != 17 )
        {
        	return;
        }

        if ( this._i_quantity <= 0 )
        {
			GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364421), (byte) -1);
			return;
        }

        if (GameProtocol.currentMap2 != null)
        {
            // The limit is read again at click time, so a balance that dropped after the
            // confirmation dialog opened is still caught.
            if (this._i_quantity > GameProtocol.currentMap2.getStat2(this._i_currencyType))
            {
                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362660), (byte) -1);
            }
            else
            {
                // Type 15 keeps "money1", 16 becomes "money2" and 17 becomes "money3". For
                // example, type 16 with quantity 300 sends the command string, a space, "money2",
                // a space and "300". With no current map, nothing is sent and no message is shown.
                String moneyName = "money1";

                if (this._i_currencyType == 16)
                {
                    moneyName = "money2";
                }
                if (this._i_currencyType == 17)
                {
                    moneyName = "money3";
                }

                ChatCommandHandler.sendText((StringTable.getString(2131364670) + " "
                	+ moneyName + " " + this._i_quantity));
            }
        }
    }

    public final String toString()
    {
        return (StringTable.getString(2131362768));
    }

    private DigitsInputPanel _i_promptBox;
    private int _i_quantity;
    private byte _i_currencyType;
}
