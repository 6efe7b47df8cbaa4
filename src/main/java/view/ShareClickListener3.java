/*
 * Debounced handler for a current player with at least 20 exp. It closes the top controller layer
 * and opens a ShopCartView addressed to the record's buyer, with a text built from a string table
 * entry. Players below 20 exp get a notice instead, and without a current player nothing happens.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.StringTable;
import game.TradeRecord;

final class ShareClickListener3 implements View.OnClickListener {
  private ItemTradeView owner;
  private TradeRecord item;

  ShareClickListener3(ItemTradeView ownerDialog, TradeRecord tradeRecord) {
    owner = ownerDialog;
    item = tradeRecord;
  }

  @Override
  public final void onClick(View v) {
    if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
      GameView.lastSyncTime = System.currentTimeMillis();
      if (GameProtocol.currentMap2 != null) {
        if (GameProtocol.currentMap2.exp < 20) {
          GameView.appendMessage(StringTable.getString(2131362803),
              StringTable.getString(2131362650),
              (byte) -1);
        } else if (owner.controller != null) {
          owner.controller.popAndAdd();
          // The literal "(V)" marker becomes the item name in brackets; for example, an item named
          // Sword gives [Sword].
          String s = StringTable.getString(2131363267)
              .replace("(V)", "[" + item.itemName + "]");
          new ShopCartView(owner.getContext(), item.buyerName, s);
        }
      }
    }
  }
}
