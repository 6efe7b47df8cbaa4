/*
 * On click, adds a new HintPanel to the owner's host via addViewAt with null as first argument; it
 * shares the GameView.lastSyncTime 200 ms throttle with OpenDetailListener, so a click on either
 * briefly blocks both.
 */
package view;

import android.view.View;

import game.GameView;

final class OpenSettingsListener implements View.OnClickListener {
   private ItemListView2 owner;

   OpenSettingsListener(ItemListView2 owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      // Clicks within 200 ms of the previous one are ignored.
      if(GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
         GameView.lastSyncTime = System.currentTimeMillis();
         if(this.owner.host != null) {
            HintPanel panel = new HintPanel(this.owner.getContext());
            this.owner.host.addViewAt(null, panel, true);
         }

      }
   }
}
