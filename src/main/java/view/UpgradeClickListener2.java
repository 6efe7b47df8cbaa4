/*
 * With no click throttle, opens a CardGridPanel with argument 3 in the host's context once the
 * current map object's exp reaches 20, and posts a message below that. Does nothing while
 * currentMap2 is null.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.StringTable;

final class UpgradeClickListener2 implements View.OnClickListener {
   private MenuPanel host;

   UpgradeClickListener2(MenuPanel host) {
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      if(GameProtocol.currentMap2 != null) {
         if(GameProtocol.currentMap2.exp < 20) {
            GameView.appendMessage(StringTable.getStyledString(2131362803, 0), StringTable.getStyledString(2131362704, 0), (byte)-1);
         } else {
            new CardGridPanel(this.host.getContext(), (byte)3);
         }
      }

   }
}
