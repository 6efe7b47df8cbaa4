/*
 * Handles a new choice in an item-type option list. The choice is stored on the owning
 * ItemTradeView, mapped to an item id, and the owner's card list is reset before a fresh request
 * is sent.
 */
package view;

import android.content.Context;

import java.util.List;

final class ItemListFetcher extends LabeledOptionList
{

    @Override
    public final void refresh()
    {
        // The page count resets to 0 and the list is cleared before the request, so older pages do not carry
        // over.
        owner.extraCount = 0;
        owner.selectedType = getState();
        // The option state is one-based, with 0 meaning no item. State 0 gives index -1 and item
        // id -1, while state 3 reads items.get(2).
        byte i = (byte)(owner.selectedType - 1);
        int itemId;
        if(i < 0)
            itemId = -1;
        else
        {
            game.Item entry = (game.Item)items.get(i);
            // A null entry in the list also gives item id -1.
            itemId = entry != null ? entry.itemId : -1;
        }
        owner.selectedIndex9 = itemId;
        owner.cardItems.clear();
        owner.sendPendingRequest();
    }

    private ItemTradeView owner;
    private List items;

    ItemListFetcher(ItemTradeView dialog, Context context, String options[], byte selectedValue, int optionWidth, int optionHeight, float textSize, int textColor, List allItems)
    {
        // The superclass receives the fixed values 150, 35, 18.2F and -341936; the width, height,
        // text size and color arguments are not read.
        super(context, options, selectedValue, 150, 35, 18.2F, -341936);
        owner = dialog;
        items = allItems;
    }
}
