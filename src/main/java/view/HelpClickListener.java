/*
 * Each click builds a new ResultPanel in the host's context, with no click throttle.
 */
package view;

import android.view.View;

final class HelpClickListener implements View.OnClickListener {
   private MenuPanel host;

   HelpClickListener(MenuPanel host) {
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      new ResultPanel(this.host.getContext());
   }
}
