package view;

import android.content.Context;

final class FourthOptionPanel extends LabeledOptionList {
    private ItemTradeView game;

    /**
     * posX, posY, fontSize and fontColor are ignored; fixed values are passed to LabeledOptionList.
     */
    FourthOptionPanel(ItemTradeView ig1, Context context, String[] options, byte mode, int posX, int posY, float fontSize, int fontColor) {
        super(context, options, mode, 130, 35, 18.2F, -341936);
        this.game = ig1;
    }

    @Override
    public final void refresh() {}
}
