/*
 * Option picker whose refresh writes its current state into ParseUtil filter flag 2.
 */
package view;

import android.content.Context;

import game.ParseUtil;

/**
 * Picker whose selection sets filter option 2.
 */
final class SecondOptionItem extends LabeledOptionList
{
    private ShowDialogClickListener2 owner;

    SecondOptionItem(ShowDialogClickListener2 o, Context c, String[] t, byte d, int x, int y, float s, int f)
    {
        // The layout values passed up are fixed and identical to those of ZeroOptionItem and
        // FirstOptionItem.
        super(c, t, d, 200, 35, 15.4F, -341936);
        owner = o;
    }

    @Override
    public final void refresh() 
    {
        ParseUtil.setFlag(2, getState());
    }
}
