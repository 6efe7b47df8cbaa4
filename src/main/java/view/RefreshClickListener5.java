/*
 * After the shared 200 ms throttle, redisplays the host's current sub-tab by passing
 * selectedSubIndex and 0 to showTab.
 */
package view;

import android.view.View;

import game.GameView;

final class RefreshClickListener5 implements View.OnClickListener {
   private MenuPanel host;

   RefreshClickListener5(MenuPanel host) {
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      if(GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
         GameView.lastSyncTime = System.currentTimeMillis();
         this.host.showTab(this.host.selectedSubIndex, 0);
      }
   }
}
