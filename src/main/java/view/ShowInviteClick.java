/*
 * Throttled handler for one item. When the current map's exp is below 20, it shows a message.
 * Otherwise it closes the top HUD view and opens a ShopCartView with the item's tooltip and a text
 * naming the item.
 */
package view;

import android.content.Context;
import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.Item;
import game.StringTable;

final class ShowInviteClick
  implements View.OnClickListener
{
  private HudView screen;

  private Item item;

  private Context context;

  ShowInviteClick(HudView paramHudView, Item paramItem, Context paramContext) {
    this.screen = paramHudView;
    this.item = paramItem;
    this.context = paramContext;
  }

  @Override
  public final void onClick(View paramView) {
    if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
      GameView.lastSyncTime = System.currentTimeMillis();
      if (GameProtocol.currentMap2 != null)
        if (GameProtocol.currentMap2.exp < 20) {
          GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362650), (byte)-1);
        } else {
          this.screen.popAndAdd();
          // Every "(V)" in the template becomes the item name in brackets, e.g. "Potion" becomes
          // "[Potion]".
          String str = StringTable.getString(2131363266).replace("(V)", "[" + this.item.itemName + "]");
          new ShopCartView(this.context, this.item.tooltip, str);
        }  
    } 
  }
}
