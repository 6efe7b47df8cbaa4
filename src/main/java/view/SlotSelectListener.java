/*
 * Click handler, without debounce, that stores its fixed index in the character view's
 * selectedIndex4 and refreshes the page with the current selection.
 */
package view;

import android.view.View;

final class SlotSelectListener implements View.OnClickListener {
  private CharacterView owner;
  private int index;

  SlotSelectListener(CharacterView ownerView, int idx) {
    owner = ownerView;
    index = idx;
  }

  @Override
  public final void onClick(View v) {
    owner.selectedIndex4 = index;
    owner.refreshPage(owner.selectedIndex, owner.selectedSubIndex, false);
  }
}
