/*
 * Sell button handler for a ShopPanel. Outside the max phase, or while the unit still has
 * remaining time, it shows a message. Otherwise it switches the panel to state 1 and rebuilds its
 * layout.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.StringTable;

final class SellClick
  implements View.OnClickListener
{
  private ShopPanel owner;

  SellClick(ShopPanel paramShopPanel) {
    this.owner = paramShopPanel;
  }

  @Override
  public final void onClick(View paramView) {
    if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
      GameView.lastSyncTime = System.currentTimeMillis();
      if (!GameProtocol.isAtMaxPhase()) {
        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364265), (byte)-1);
      } else if (this.owner.unit.getRemainingTime() > 0) {
        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364263), (byte)-1);
      } else {
        this.owner.state = 1;
        this.owner.rebuildLayout();
      } 
    } 
  }
}
