/*
 * On click, does nothing while GameProtocol.currentMap2 is null, appends a GameView message when
 * its exp is below 20, and otherwise closes any open content layer via closeAll and passes request
 * type 23 to handleRequestType.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.GameProtocol;
import game.GameView;
import game.StringTable;

final class BalanceCheckListener implements View.OnClickListener {
   private ItemListView2 owner;

   BalanceCheckListener(ItemListView2 owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      if(GameProtocol.currentMap2 != null) {
         // An exp of exactly 20 already passes this check.
         if(GameProtocol.currentMap2.exp < 20) {
            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362651), (byte)-1);
         } else {
            if(MainActivity.gameView.contentLayer != null) {
               MainActivity.gameView.contentLayer.closeAll();
            }

            MainActivity.gameView.handleRequestType((short)23);
         }
      }

   }
}
