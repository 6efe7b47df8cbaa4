/*
 * Validates an amount for one currency type before asking the user to confirm. The typed text is
 * length-checked and parsed, then compared with currentMap2.getStat2 for the stored type. If it
 * passes, the host panel's top view is replaced through popAndAdd and a dialog offers a
 * MoneyBuyListener with the type and amount, plus a back listener.
 */
package view;

import android.view.View;

import game.GameView;
import game.GameProtocol;
import game.ParseUtil;
import game.StringTable;

import java.util.ArrayList;

final class MoneyBulkBuyListener implements android.view.View.OnClickListener
{
    MoneyBulkBuyListener ( DigitsInputPanel panel, InputField field, byte type )
    {
        this._i_promptBox = panel;
        this._i_inputLine = field;
        this._i_itemType = type;
    }

    public final void onClick(View view)
    {
        if ((GameView.lastSyncTime > 0 && System.currentTimeMillis() - GameView.lastSyncTime < 200)) return;
        GameView.lastSyncTime = System.currentTimeMillis();
        if (this._i_inputLine == null) return;
        String amountStr = this._i_inputLine.getText().toString();
        // Text longer than 10 characters is refused before parsing.
        if (amountStr.length() > 10)
        {
			GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363432), ((byte) -1));
			return;
        }
        // A parsed value of 0 or below, including the fallback 0, posts the message and stops.
        int amount = ParseUtil.parseIntSafe(amountStr, 0);
        if (amount <= 0)
        {
            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363037), ((byte) -1));
            return;
        }
        if (GameProtocol.currentMap2 == null)
        {
        	return;
        }
        // getStat2 with the stored type gives the upper limit; for example, an amount of 500
        // against a value of 300 is refused.
        if (amount > GameProtocol.currentMap2.getStat2(this._i_itemType))
        {
			GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362660), ((byte) -1));
			return;
        }
        if (this._i_promptBox.panelHost == null)
        {
            return;
        }
        // Types 16 and 17 each get their own label, and every other type keeps the first one.
        // MoneyBuyListener later accepts only 15, 16 and 17, so an amount for any other type never
        // leads to a command.
        String labelText = ( StringTable.getString(2131363507));
        if ( this._i_itemType == 16 )
        {
            labelText = ( StringTable.getString(2131363508));
        }
        if ( this._i_itemType == 17 )
        {
            labelText = ( StringTable.getString(2131363509));
        }

        labelText = ( StringTable.getString(2131364420) + String.valueOf(amount) + labelText );

        // This is the only bulk-buy listener that calls popAndAdd before showing its confirmation
        // dialog.
        this._i_promptBox.panelHost.popAndAdd();
        DigitsInputPanel promptBox = this._i_promptBox;
        byte currencyType = (byte) this._i_itemType;
        ArrayList optionsList = new ArrayList();
        optionsList.add(new MoneyBuyListener(promptBox, currencyType, amount));
        optionsList.add(HudView.createBackListener(promptBox.panelHost));
        this._i_promptBox.panelHost.showDialog(this._i_promptBox.panelHost, labelText, optionsList, ((short) -1), true);
    }

    private DigitsInputPanel _i_promptBox;
    private byte _i_itemType;
    private InputField _i_inputLine;
}
