/*
 * Buy button handler for a ShopPanel. Outside the max phase it shows a message, and if the panel's
 * unit is not ready it switches the panel to state 1. Otherwise it queues a linked action toward
 * the entry's linked map and sends an update.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.Command;
import game.GameProtocol;
import game.GameView;
import game.StringTable;

final class BuyClick
  implements View.OnClickListener
{
  private ShopPanel owner;

  BuyClick(ShopPanel paramShopPanel) {
    this.owner = paramShopPanel;
  }

  @Override
  public final void onClick(View paramView) {
    // The static lastSyncTime is shared with the other click listeners, so any accepted click
    // blocks all of them for 200 ms. For example, after a click at 1000 ms, a click at 1150 is
    // ignored and one at 1200 passes.
    if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
      GameView.lastSyncTime = System.currentTimeMillis();
      if (!GameProtocol.isAtMaxPhase()) {
        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364265), (byte)-1);
      } else if (!this.owner.unit.isReady()) {
        this.owner.state = 1;
        this.owner.rebuildLayout();
      } else {
        HudView hudView = MainActivity.gameView.contentLayer;
        if (hudView != null) {
          hudView.popAndAdd();
          hudView.updateFromFlags(16384, 15);
        } 
        Command command = Command.createLinkedAction(GameProtocol.currentMap2.id, this.owner.entry.linkedMap.id, (byte)3, (byte)0, (short)0, (short)0);
        Command.extraQueue.addElement(command);
        GameProtocol.sendUpdate(true, (byte)10);
      } 
    } 
  }
}
