/*
 * Records the clicked index as the host's selectedTab, shows tab 2 with it and calls
 * showLoadingWithBackground. It then queues the request text that GameProtocol.buildTypeUrl2
 * builds for the index, with no click throttle.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;

final class SelectClickListener implements View.OnClickListener {
   private MenuPanel host;
   private int selectedIndex;

   SelectClickListener(MenuPanel host, int selectedIndex) {
      this.host = host;
      this.selectedIndex = selectedIndex;
   }

   @Override
   public final void onClick(View view) {
      this.host.selectedTab = this.selectedIndex;
      this.host.showTab(2, this.host.selectedTab);
      this.host.showLoadingWithBackground(55, true, false, true, "");
      GameView.queueText(GameProtocol.buildTypeUrl2(this.selectedIndex));
   }
}
