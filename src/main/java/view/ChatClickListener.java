/*
 * Opens an ItemTradeView with the stored text, or posts a message when the current map object's
 * exp is under 20. Does nothing while currentMap2 is null.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.StringTable;

final class ChatClickListener implements View.OnClickListener {
   private OrderDetailView owner;
   private String chatText;

   ChatClickListener(OrderDetailView owner, String chatText) {
      this.owner = owner;
      this.chatText = chatText;
   }

   @Override
   public final void onClick(View view) {
      // GameView.lastSyncTime is shared with other listeners, so a click less than 200 ms after
      // any accepted one is dropped. For example, with the last at 1000, a click at 1150 is
      // ignored.
      if(GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
         GameView.lastSyncTime = System.currentTimeMillis();
         if(GameProtocol.currentMap2 != null) {
            if(GameProtocol.currentMap2.exp < 20) {
               GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362651), (byte)-1);
            } else {
               new ItemTradeView(this.owner.getContext(), ItemTradeView.DEFAULT_MODE, this.chatText);
            }
         }
      }

   }
}
