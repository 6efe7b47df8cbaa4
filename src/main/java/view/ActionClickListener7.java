/*
 * Handles a click on an item action in the HUD. After a 200 ms debounce shared through
 * GameView.lastSyncTime, it pops the top overlay off the HUD stack. It then either opens a
 * confirmation dialog built from ShopPage.buildUseActions or equips the item directly. Nothing
 * happens when the stack is empty.
 */
package view;

import android.view.View;

import game.GameView;
import game.Item;
import game.SoundManager;
import game.StringTable;

final class ActionClickListener7 implements View.OnClickListener {
  private HudView owner;
  private Item item;
  private Overlay view;

  ActionClickListener7(HudView ownerHud, Item itemArg, Overlay panelView) {
    owner = ownerHud;
    item = itemArg;
    view = panelView;
  }

  @Override
  public final void onClick(View v) {
    // Clicks less than 200 ms after the last accepted one are dropped. For example, with the last
    // click accepted at 1000 ms, a click at 1150 ms is ignored and one at 1200 ms passes. A
    // non-positive lastSyncTime lets the first click through.
    if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
      GameView.lastSyncTime = System.currentTimeMillis();
      Overlay popped = HudView.popStack();
      if (popped != null) {
        owner.detachView(popped);
        // Items that are not gems and not bound go through a dialog; all others are equipped
        // immediately.
        if (item.isNotGem() && !item.isBound()) {
          String s = StringTable.getStyledString(2131363086, 16448200);
          owner.showDialog(view, s, ShopPage.buildUseActions(owner, item), (short) -1, true);
        } else {
          Overlay peeked = HudView.peekStack();
          // When the overlay now on top is the detail panel for this same item instance,
          // owner.popAndAdd is called on it as well.
          if (peeked != null
              && peeked instanceof ItemDetailPanel
              && item == ((ItemDetailPanel) peeked).item) {
            owner.popAndAdd();
          }
          SoundManager.playEffect(4, 0);
          // A negative equipItem result skips the refresh; otherwise any open character or shop
          // view gets onDismiss.
          if (ShopPage.equipItem(owner, item) >= 0) {
            if (owner.primaryView != null && owner.primaryView instanceof CharacterView) {
              ((CharacterView) owner.primaryView).onDismiss();
            }
            if (owner.secondaryView != null
                && owner.secondaryView instanceof ShopPage) {
              owner.secondaryView.onDismiss();
            }
          }
        }
      }
    }
  }
}
