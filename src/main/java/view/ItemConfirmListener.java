/*
 * After the shared 200 ms debounce, closes the order panel's primary, secondary and tertiary
 * views, then passes the stored Mission to GameProtocol.handleHit.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.Mission;

final class ItemConfirmListener implements View.OnClickListener {

  private Mission item;
  private OrderPanel panel;


  ItemConfirmListener(OrderPanel _panel, Mission m) {

    this.item = m;
    this.panel = _panel;

  }

  @Override
  public final void onClick(View v) {

    if (GameView.lastSyncTime <= 0 || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {

      GameView.lastSyncTime = System.currentTimeMillis();

      if (this.panel.screen != null) {

        this.panel.screen.closePrimaryAndTertiary();
        this.panel.screen.closeSecondaryAndTertiary();

      }

      // This runs even when the panel has no HUD screen, so the mission is sent without any views
      // being closed.
      GameProtocol.handleHit(this.item);

    }

  }
}
