/*
 * After the shared 200 ms debounce, trims the panel's order list, advances lastOrderPage, calls
 * PlayerPanel.clearPending2 with false, and then calls onDismiss.
 */
package view;

import android.view.View;

import game.GameView;

final class TrimListListener implements View.OnClickListener {

  private PlayerPanel list;


  TrimListListener(PlayerPanel parent) {

    this.list = parent;

  }

  @Override
  public final void onClick(View anchor) {  // trim list

    if (GameView.lastSyncTime <= 0 || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {

      GameView.lastSyncTime = System.currentTimeMillis();

      // Only a list with more than 48 entries loses its first four. For example, 49 entries become
      // 45, and 48 entries stay 48.
      if (this.list.orders.size() > 48) {

        for (int i = 0; i < 4; i++) {

          this.list.orders.remove(0);

        }

      }

      PlayerPanel playerpanel = this.list;
      // The page number advances whether or not the list was trimmed.
      playerpanel.lastOrderPage++;
      PlayerPanel.clearPending2(this.list, false);
      this.list.onDismiss();

    }

  }
}
