/*
 * Validates a typed quantity for one of four item types before asking the user to confirm. The
 * text from the InputField is length-checked and parsed. For types 0 to 3 it is compared with the
 * count of one item id in currentMap2.equipment. If it passes, a dialog opens on the panel host
 * with two options: a ResourceBuyListener carrying the same type and quantity, and a back
 * listener. The actual command is sent only when that option is clicked.
 */
package view;

import android.view.View;

import game.GameView;
import game.GameProtocol;
import game.ParseUtil;
import game.StringTable;

import java.util.ArrayList;

final class ItemBulkBuyListener implements android.view.View.OnClickListener
{
    ItemBulkBuyListener (DigitsInputPanel panelHost, InputField inputLine, byte itemType)
    {
        this._i_promptBox = panelHost;
        this._i_inputLine = inputLine;
        this._i_itemType = itemType;
    }

    public final void onClick(View view)
    {
        if ((GameView.lastSyncTime > 0 && System.currentTimeMillis() - GameView.lastSyncTime < 200)) return;
        GameView.lastSyncTime = System.currentTimeMillis();
        if (this._i_inputLine == null)
        {
            return;
        }
        String quantityStr = this._i_inputLine.getText().toString();
        // The length test runs before parsing, so text of 11 or more characters is refused without
        // reaching parseIntSafe.
        if (quantityStr.length() > 10)
        {
			GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363433), (byte) -1);
			return;
        }
        // Any result of 0 or below is refused, and that includes the 0 passed here as the default.
        int quantity = ParseUtil.parseIntSafe(quantityStr, 0);
        if (quantity <= 0)
        {
			GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364422), (byte) -1);
			return;
        }
        // Without a current map or its equipment there is nothing to count against, so the click
        // ends with no message.
        if (GameProtocol.currentMap2 == null || GameProtocol.currentMap2.equipment == null)
        {
            return;
        }
        String itemName = "";
        // Each type pairs with one item id: 0 with 59002, 1 with 59001, 2 with 59003 and 3 with
        // 59053. For example, type 1 with quantity 5 while 3 are held posts the type-1 message and
        // stops. Any other type skips every stock check and opens the dialog with an empty item
        // name.
        if (this._i_itemType == 0)
        {
            itemName = StringTable.getString(2131364403);
            int stock = GameProtocol.currentMap2.equipment.countItemsById(59002);
            if (quantity > stock)
            {
				GameView.appendMessage(StringTable.getString(2131362803), StringTable
					.getString(2131364424), (byte) -1);
                return;
            }
        }
        if (this._i_itemType == 1)
        {
            itemName = StringTable.getString(2131364404);
            int stock = GameProtocol.currentMap2.equipment.countItemsById(59001);
            if (quantity > stock)
            {
				GameView.appendMessage(StringTable.getString(2131362803), StringTable
					.getString(2131364425), (byte) -1);
                return;
            }
        }
        if (this._i_itemType == 2)
        {
            itemName = StringTable.getString(2131364405);
            int stock = GameProtocol.currentMap2.equipment.countItemsById(59003);
            if (quantity > stock)
            {
				GameView.appendMessage(StringTable.getString(2131362803), StringTable
					.getString(2131364426), (byte) -1);
                return;
            }
        }
        if ( this._i_itemType == 3 )
        {
            itemName = StringTable.getString(2131364510);
            int stock = GameProtocol.currentMap2.equipment.countItemsById(59053);
            if ( quantity > stock)
            {
				GameView.appendMessage(StringTable.getString(2131362803), StringTable
					.getString(2131364427), (byte) -1);
                return;
            }
        }
        if (this._i_promptBox.panelHost == null)
        {
        	return;
        }

        // The prompt is the prefix string, then the number, then the item name, so quantity 5
        // reads as the prefix followed by "5" and the name.
        String message = StringTable.getString(2131364420) + String.valueOf(quantity) + itemName;
        DigitsInputPanel promptBox = this._i_promptBox;
        byte itemType = this._i_itemType;
        ArrayList commands = new ArrayList();
        // ResourceBuyListener checks the type and stock again when clicked, so a change made while
        // the dialog is open is still caught.
        commands.add(new ResourceBuyListener(promptBox, itemType, quantity));
        commands.add(HudView.createBackListener(promptBox.panelHost));
        this._i_promptBox.panelHost.showDialog(this._i_promptBox.panelHost,
        	message, commands, (short) -1, true);
    }

    private DigitsInputPanel _i_promptBox;
    private byte _i_itemType;
    private InputField _i_inputLine;
}
