/*
 * Debounced click handler that trims a shared list and, for kind 7, bumps the owner's extraHeight
 * and resends its initial request.
 */
package view;

import android.view.View;

import java.util.List;

import game.GameView;

final class ClearListClickListener implements View.OnClickListener {
  private ItemTradeView owner;
  private List list;
  private byte kind;

  ClearListClickListener(ItemTradeView ownerDialog, List items, byte kindArg) {
    owner = ownerDialog;
    list = items;
    kind = kindArg;
  }

  @Override
  public final void onClick(View v) {
    if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
      GameView.lastSyncTime = System.currentTimeMillis();
      // Only when more than 50 entries are held are the five oldest at the front dropped; for
      // example, 53 entries become 48.
      if (list.size() > 50) {
        for (int i = 0; i < 5; i++) {
          list.remove(0);
        }
      }
      if (kind == 7) {
        owner.extraHeight++;
        owner.sendInitialRequest();
      }
    }
  }
}
