/*
 * After the shared 200 ms throttle, posts a notice unless the current map object has equipment
 * with an empty bag slot. Otherwise it calls popAndAdd on the panel and shows a dialog whose
 * entries ItemTradeView.createActionList builds from the member's bonusPoints.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.Item;
import game.StringTable;

import java.util.List;

final class InviteClickListener implements View.OnClickListener {
   private HudView panel;
   private Item member;

   InviteClickListener(HudView panel, Item member) {
      this.panel = panel;
      this.member = member;
   }

   @Override
   public final void onClick(View view) {
      if(GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
         GameView.lastSyncTime = System.currentTimeMillis();
         // The null checks run first, so findEmptyBagSlot is only called on existing equipment. A
         // negative slot means none is free.
         if(GameProtocol.currentMap2 == null || GameProtocol.currentMap2.equipment == null || GameProtocol.currentMap2.equipment.findEmptyBagSlot() < 0) {
            GameView.appendNotice(StringTable.getString(2131362803), StringTable.getString(2131362656), true, (byte)-1);
         } else {
            this.panel.popAndAdd();
            String title = StringTable.getString(2131363077);
            List entries = ItemTradeView.createActionList(this.panel, this.member.bonusPoints, (byte)2, -1, (short)-1);
            this.panel.showDialog(null, title, entries, (short)-1, true);
         }
      }

   }
}
