/*
 * Debounced click handler that closes the top controller layer when a controller is attached and
 * then shows the item's detail in the trade dialog. showUnitDetail runs even without a controller.
 */
package view;

import android.view.View;

import game.GameView;
import game.Item;

final class SelectClickListener2 implements View.OnClickListener {
  private ItemTradeView owner;
  private Item item;

  SelectClickListener2(ItemTradeView ownerDialog, Item itemArg) {
    owner = ownerDialog;
    item = itemArg;
  }

  @Override
  public final void onClick(View v) {
    if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
      GameView.lastSyncTime = System.currentTimeMillis();
      if (owner.controller != null) {
        owner.controller.popAndAdd();
      }
      owner.showUnitDetail(item);
    }
  }
}
