/*
 * After the shared 200 ms throttle, calls popAndAdd on the host's own host when set. It then
 * queues an alter command built from the current map object's id and statusFlags on
 * Command.pending, and saves settings.
 */
package view;

import android.view.View;

import game.Command;
import game.GameProtocol;
import game.GameView;
import game.Settings;

final class ShareClickListener2 implements View.OnClickListener {
   private MenuPanel host;

   ShareClickListener2(MenuPanel host) {
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      if(GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
         GameView.lastSyncTime = System.currentTimeMillis();
         if(this.host.host != null) {
            this.host.host.popAndAdd();
         }

         if(GameProtocol.currentMap2 != null) {
            Command command = Command.createAlter((byte)32, (short)0, GameProtocol.currentMap2.id, GameProtocol.currentMap2.statusFlags);
            Command.pending.addElement(command);
         }
         // Settings are saved even when currentMap2 is null and no command was queued.
         Settings.saveSettings();
      }

   }
}
