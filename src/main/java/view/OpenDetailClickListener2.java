/*
 * Click handler that opens an item detail overlay from the character view. It asks
 * ShopPage.createItemView for a view of the item tied to the target and the controller. If one is
 * returned, it adds that view above the target; without a controller nothing happens.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.Item;

final class OpenDetailClickListener2 implements View.OnClickListener {
  private CharacterView owner;
  private Overlay target;
  private Item item;

  OpenDetailClickListener2(CharacterView ownerView, Overlay targetView, Item itemArg) {
    owner = ownerView;
    target = targetView;
    item = itemArg;
  }

  @Override
  public final void onClick(View v) {
    if (owner.controller != null) {
      // Slot is -1 for another player; otherwise 18 when selectedSubIndex is -9999, else 4.
      int mode = owner.selectedSubIndex == -9999 ? 18 : 4;
      int slot = owner.player != GameProtocol.currentMap2 ? -1 : mode;
      Overlay created = ShopPage.createItemView(owner.getContext(),
          target,
          owner.controller,
          item,
          slot,
          (short) -1);
      if (created != null) {
        owner.controller.addViewAt(target, created, true);
      }
    }
  }
}
