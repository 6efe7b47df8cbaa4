/*
 * Debounced click handler whose only effect is calling showEditForm on the trade dialog; it shares
 * the 200 ms window with the other listeners.
 */
package view;

import android.view.View;

import game.GameView;

final class RefreshClickListener10 implements View.OnClickListener {
  private ItemTradeView owner;

  RefreshClickListener10(ItemTradeView ownerDialog) {
    owner = ownerDialog;
  }

  @Override
  public final void onClick(View v) {
    if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
      GameView.lastSyncTime = System.currentTimeMillis();
      owner.showEditForm();
    }
  }
}
