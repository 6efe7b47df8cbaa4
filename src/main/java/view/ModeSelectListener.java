/*
 * Click handler, without debounce, that switches the character view's inventoryIndex, drops its
 * cached equipment and sets firstVisit before redrawing the page.
 */
package view;

import android.view.View;

final class ModeSelectListener implements View.OnClickListener {
  private CharacterView owner;
  private int index;

  ModeSelectListener(CharacterView ownerView, int idx) {
    owner = ownerView;
    index = idx;
  }

  @Override
  public final void onClick(View v) {
    owner.inventoryIndex = index;
    owner.equipment = null;
    owner.firstVisit = true;
    owner.refreshPage(owner.selectedIndex, owner.selectedSubIndex, false);
  }
}
