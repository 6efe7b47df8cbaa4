/*
 * After the shared 200 ms throttle, opens the item card for a clicked slot. The slot index becomes
 * the owner's anchor, and the card is built from the ItemRequirement in the view's tag using the
 * owner's itemType.
 */
package view;

import android.view.View;

import game.GameView;
import game.ItemRequirement;

final class SlotClickListener implements View.OnClickListener {
   private OrderDetailView owner;
   private int slotIndex;

   SlotClickListener(OrderDetailView owner, int slotIndex) {
      this.owner = owner;
      this.slotIndex = slotIndex;
   }

   @Override
   public final void onClick(View view) {
      if(GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
         GameView.lastSyncTime = System.currentTimeMillis();
         if(this.owner.navigator != null) {
            this.owner.anchor = this.slotIndex;
            // The clicked view must carry an ItemRequirement tag; a tag of another type makes the
            // cast throw.
            ItemRequirement entry = (ItemRequirement)view.getTag();
            Overlay card = this.owner.buildItemCard(this.owner.getContext(), this.owner.navigator, entry, this.owner.itemType, (short)this.slotIndex);
            this.owner.navigator.addTrackedView(this.owner.navigator.primaryView, card, 2, false);
         }
      }

   }
}
