/*
 * On click, adds a new RecordPanel to the owner's host via addViewAt with the owner view as first
 * argument, throttled through the static GameView.lastSyncTime.
 */
package view;

import android.view.View;

import game.GameView;

final class OpenDetailListener implements View.OnClickListener {
   private ItemListView2 owner;

   OpenDetailListener(ItemListView2 owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      // Clicks within 200 ms of the previous one are ignored.
      if(GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
         // Stamped even when host is null, so such a click still blocks the next 200 ms.
         GameView.lastSyncTime = System.currentTimeMillis();
         if(this.owner.host != null) {
            RecordPanel panel = new RecordPanel(this.owner.getContext());
            this.owner.host.addViewAt(this.owner.self(), panel, true);
         }

      }
   }
}
