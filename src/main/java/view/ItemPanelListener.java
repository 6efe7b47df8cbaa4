/*
 * Builds an order-detail overlay for a PublishedMission and adds it through the panel's navigator.
 * After the shared 200 ms debounce it needs a navigator, a current map and leader rank. Any failed
 * check, or a null overlay from buildOrderDetail, ends the tap silently.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import app.data.model.MemberRecord;
import app.data.model.PublishedMission;

final class ItemPanelListener implements View.OnClickListener {

  private PlayerPanel list;
  private PublishedMission entry;


  ItemPanelListener(PlayerPanel parent, PublishedMission order) {

    this.list = parent;
    this.entry = order;

  }

  @Override
  public final void onClick(View anchor) {  // item panel button

    if (GameView.lastSyncTime <= 0 || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {

      GameView.lastSyncTime = System.currentTimeMillis();

      if (this.list.navigator != null && GameProtocol.currentMap2 != null && MemberRecord.isLeaderRank(GameProtocol.currentMap2.grade)) {

        Overlay dlg = this.list.buildOrderDetail(this.entry);

        if (dlg != null) {

          // Unlike the other openers, which pass null, this call passes the panel itself as
          // addViewAt's first argument.
          this.list.navigator.addViewAt(this.list.asPanel(), dlg, true);

        }

      }

    }

  }
}
