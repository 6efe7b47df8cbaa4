package view;

import android.content.Context;

final class OptionPicker extends LabeledOptionList {
  private ItemTradeView owner;

  OptionPicker(ItemTradeView ownerDialog,
      Context context,
      String[] labels,
      byte flag,
      int width,
      int height,
      float textSize,
      int colorValue) {
    super(context, labels, (byte) 0, 180, 30, 18.2F, -341936);
    owner = ownerDialog;
  }

  @Override
  public final void refresh() {
    // Copies the chosen position into the dialog's selectedSlot, which the purchase listener
    // reads.
    owner.selectedSlot = getState();
  }
}
