/*
 * On click, constructs a ResultPanel from the owner's context but does not add it to any view
 * here.
 */
package view;

import android.view.View;

final class OpenHelpListener2 implements View.OnClickListener {
   private ItemListView2 owner;

   OpenHelpListener2(ItemListView2 owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      new ResultPanel(this.owner.getContext());
   }
}
