/*
 * Debounced purchase handler for a trade record. It reads the item at the dialog's selectedSlot,
 * set by the option picker, and refuses when the selection is missing or the record has nothing
 * left. Otherwise it closes the top controller layer and opens a confirmation dialog showing the
 * quantity and total cost. The dialog's actions come from ItemTradeView.createActionList with
 * action 3.
 */
package view;

import android.view.View;

import java.util.List;

import game.GameView;
import game.Item;
import game.StringTable;
import game.ParseUtil;
import game.TradeRecord;

final class PurchaseClickListener3 implements View.OnClickListener {
  private ItemTradeView owner;
  private List items;
  private TradeRecord product;

  PurchaseClickListener3(ItemTradeView ownerDialog, List list, TradeRecord tradeRecord) {
    owner = ownerDialog;
    items = list;
    product = tradeRecord;
  }

  @Override
  public final void onClick(View v) {
    if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
      GameView.lastSyncTime = System.currentTimeMillis();
      // An empty list, an out-of-range selectedSlot and a null entry all show the same notice.
      if (items != null && items.size() != 0) {
        if (owner.selectedSlot >= 0 && owner.selectedSlot < items.size()) {
          Item item = (Item) items.get(owner.selectedSlot);
          if (item == null) {
            GameView.appendMessage(StringTable.getString(2131362803),
                StringTable.getString(2131362653),
                (byte) -1);
          } else {
            // remainCount is the ceiling; zero or less is refused before any layer is closed.
            short count = product.remainCount;
            if (count <= 0) {
              GameView.appendMessage(StringTable.getString(2131362803),
                  StringTable.getString(2131363264),
                  (byte) -1);
            } else if (owner.controller != null) {
              owner.controller.popAndAdd();
              // The count is capped by the chosen item's quantity; for example, 8 remaining with a
              // quantity of 3 buys 3.
              if (item.quantity < count) {
                count = item.quantity;
              }
              // Costs are unit prices times the capped count for the first and third money kinds,
              // with the second kind passed as 0. For example, a unitMoney1 of 20 and a count of 3
              // show 60.
              String s = StringTable.getString(2131363513)
                  + ParseUtil.colorGreen(item.itemName)
                  + " X " + count
                  + ","
                  + StringTable.getString(2131362794)
                  + ":"
                  + ParseUtil.formatCounts(product.unitMoney1 * count,
                  0,
                  product.unitMoney3 * count,
                  "",
                  ",",
                  true)
                  + ","
                  + StringTable.getString(2131363073);
              // The action list carries the record id, the capped count and the item's category,
              // so it matches the text shown.
              List list = ItemTradeView.createActionList(owner.controller,
                  product.id,
                  (byte) 3,
                  count,
                  item.category);
              owner.controller.showDialog(null, s, list, (short) -1, true);
            }
          }
        } else {
          GameView.appendMessage(StringTable.getString(2131362803),
              StringTable.getString(2131362653),
              (byte) -1);
        }
      } else {
        GameView.appendMessage(StringTable.getString(2131362803),
            StringTable.getString(2131362653),
            (byte) -1);
      }
    }
  }
}
