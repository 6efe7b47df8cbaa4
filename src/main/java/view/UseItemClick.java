/*
 * Use button handler for a ShopPanel. It checks the max phase, that the unit exists with
 * hasReqInfo above zero, and that the unit has no remaining time. The first failed check shows its
 * message; otherwise the panel switches to state 3 and rebuilds.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.StringTable;

final class UseItemClick
  implements View.OnClickListener
{
  private ShopPanel owner;

  UseItemClick(ShopPanel paramShopPanel) {
    this.owner = paramShopPanel;
  }

  @Override
  public final void onClick(View paramView) {
    if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
      GameView.lastSyncTime = System.currentTimeMillis();
      if (!GameProtocol.isAtMaxPhase()) {
        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364265), (byte)-1);
      } else if (this.owner.unit == null || this.owner.unit.hasReqInfo <= 0) {
        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364275), (byte)-1);
      } else {
        // This is the same remaining-time check as in SellClick, but here the message is followed
        // by an early return.
        if (this.owner.unit.getRemainingTime() > 0) {
          GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364263), (byte)-1);
          return;
        } 
        this.owner.state = 3;
        this.owner.rebuildLayout();
      } 
    } 
  }
}
