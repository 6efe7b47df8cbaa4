/*
 * An option list whose refresh resets the trade view and requests data again. It clears the view's
 * extra height and preset text, stores the current option state as countIndex, empties
 * GameProtocol.cachedObjects and then calls sendInitialRequest.
 */
package view;

import android.content.Context;

import game.GameProtocol;

final class ResettableSelector extends LabeledOptionList {
  private ItemTradeView owner;

  ResettableSelector(ItemTradeView chatDialog, Context context, String[] optionLabels, byte type, int options, int optionHeight, float fontSize, int color) {
    super(context, optionLabels, type, 120, 35, 18.2F, -341936);
    this.owner = chatDialog;
  }

  @Override
  public final void refresh()
  {
    this.owner.extraHeight = 0;
    this.owner.presetText = null;
    this.owner.countIndex = getState();
    GameProtocol.cachedObjects.clear();
    this.owner.sendInitialRequest();
  }
}
