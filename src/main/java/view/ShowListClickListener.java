/*
 * Debounced handler that closes the top controller layer and opens a dialog whose actions come
 * from ItemTradeView.createActionList with action 4 for the record id.
 */
package view;

import android.view.View;

import java.util.List;

import game.GameView;
import game.StringTable;
import game.TradeRecord;

final class ShowListClickListener implements View.OnClickListener {
  private ItemTradeView owner;
  private TradeRecord item;

  ShowListClickListener(ItemTradeView ownerDialog, TradeRecord tradeRecord) {
    owner = ownerDialog;
    item = tradeRecord;
  }

  @Override
  public final void onClick(View v) {
    if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
      GameView.lastSyncTime = System.currentTimeMillis();
      if (owner.controller != null) {
        owner.controller.popAndAdd();
        String s = StringTable.getString(2131363078);
        // Count and category are passed as -1 here, whereas the purchase path passes real values.
        List list = ItemTradeView.createActionList(owner.controller,
            item.id,
            (byte) 4,
            -1,
            (short) -1);
        owner.controller.showDialog(null, s, list, (short) -1, true);
      }
    }
  }
}
