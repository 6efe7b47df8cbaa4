package view;

import android.content.Context;

import game.GameProtocol;

final class FilterOptionCallback extends LabeledOptionList
{

    @Override
    public final void refresh()
    {
        // The page offset and search text are reset so the new search starts from the beginning.
        owner.extraHeight = 0;
        owner.presetText = null;
        owner.typeIndex = getState();
        // This clears the cache shared through GameProtocol, so every other reader of cachedObjects
        // loses it too.
        GameProtocol.cachedObjects.clear();
        owner.sendInitialRequest();
    }

    private ItemTradeView owner;

    FilterOptionCallback(ItemTradeView dialog, Context context, String options[], byte selectedValue, int optionWidth, int optionHeight, float textSize, int textColor)
    {
        // Width 90 is fixed, and the passed size and colour arguments are not used.
        super(context, options, selectedValue, 90, 35, 18.2F, -341936);
        owner = dialog;
    }
}
