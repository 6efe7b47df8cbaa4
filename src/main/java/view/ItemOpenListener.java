/*
 * After the shared 200 ms debounce, hands the stored PublishedMission to
 * PlayerPanel.confirmCancelOrder. It makes no checks of its own.
 */
package view;

import android.view.View;

import game.GameView;
import app.data.model.PublishedMission;

final class ItemOpenListener implements View.OnClickListener {

  private PlayerPanel list;
  private PublishedMission entry;


  ItemOpenListener(PlayerPanel parent, PublishedMission order) {

    this.list = parent;
    this.entry = order;

  }

  @Override
  public final void onClick(View anchor) {

    if (GameView.lastSyncTime <= 0 || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {

      GameView.lastSyncTime = System.currentTimeMillis();

      this.list.confirmCancelOrder(this.entry);

    }

  }
}
