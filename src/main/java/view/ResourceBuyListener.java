/*
 * Sends a resource purchase once its confirmation option is clicked. It dismisses the host panel's
 * top view, then accepts only types 0 to 3 with a positive quantity. When the current map and
 * equipment exist, it rechecks the quantity against the count of that type's item id. It then
 * sends the command string with a resource name and the quantity through
 * ChatCommandHandler.sendText.
 */
package view;

import android.view.View;

import game.GameView;
import game.GameProtocol;
import game.StringTable;
import app.cache.ChatCommandHandler;

final class ResourceBuyListener implements View.OnClickListener
{
    ResourceBuyListener ( DigitsInputPanel object, int type, int quantity )
    {
        this._i_promptBox = object;
        this._i_resourceType = type;
        this._i_quantity = quantity;
    }

    public final void onClick(View view)
    {
        // Clicks within 200 ms of the last accepted click from any listener sharing
        // GameView.lastSyncTime are dropped. A zero timestamp means no click yet, so the first
        // one always passes.
        if ((GameView.lastSyncTime > 0 && System.currentTimeMillis() - GameView.lastSyncTime < 200)) return;
        GameView.lastSyncTime = System.currentTimeMillis();
        // The dismissal runs before validation, so the dialog closes even when the purchase is
        // refused.
        if (this._i_promptBox.panelHost != null)
        {
            this._i_promptBox.panelHost.popAndAdd();
        }
        // Any other type returns silently.
        if ( this._i_resourceType != 0 && this._i_resourceType != 1 && this._i_resourceType != 2 && this._i_resourceType != 3 )
        {
        	return;
        }

        if (this._i_quantity <= 0)
        {
			GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364422), (byte) -1);
			return;
        }

        // Without a map or equipment, nothing is sent and no message is shown.
        if (GameProtocol.currentMap2 != null && GameProtocol.currentMap2.equipment != null)
        {
            // The type picks a name and an item id: 0 gives "wood" and 59002, 1 gives "iron" and
            // 59001, 2 gives "rock" and 59003, 3 gives "missionitem" and 59053. For example, type
            // 2 with quantity 40 and 50 held sends the command string, "rock" and "40", separated
            // by spaces.
            String resourceName = "wood";
            int soldiers = -1;

            if (this._i_resourceType == 0)
            {
                resourceName = "wood";
                soldiers = GameProtocol.currentMap2.equipment.countItemsById(59002);
                if (this._i_quantity > soldiers)
                {
                    GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364424), (byte) -1);
                    return;
                }
            }

            if (this._i_resourceType == 1)
            {
                resourceName = "iron";
                soldiers = GameProtocol.currentMap2.equipment.countItemsById(59001);
                if (this._i_quantity > soldiers)
                {
					GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364425), (byte) -1);
                    return;
                }
            }

            if (this._i_resourceType == 2)
            {
                resourceName = "rock";
                soldiers = GameProtocol.currentMap2.equipment.countItemsById(59003);
                if (this._i_quantity > soldiers )
                {
                    GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364426), (byte) -1);
                    return;
                }
            }

			if (this._i_resourceType == 3)
			{
				resourceName = "missionitem";
				soldiers = GameProtocol.currentMap2.equipment.countItemsById(59053);

            	// The comparison is written the other way round but keeps the same rule: the
            	// purchase is refused only when the count is below the quantity.
            	if (soldiers < _i_quantity)
            	{
            		GameView.appendMessage( StringTable.getString(2131362803), StringTable.getString(2131364427), (byte) -1 );
            		return;
            	}
			}

            ChatCommandHandler.sendText(( StringTable.getString(2131364670) + " "
            	+ resourceName + " " + this._i_quantity));
        }
    }

    /**
     * Uses the same label string as MoneyBuyListener.
     */
    public final String toString()
    {
        return (StringTable.getString(2131362768));
    }

    private DigitsInputPanel _i_promptBox;
    private int _i_quantity;
    private int _i_resourceType;
}
