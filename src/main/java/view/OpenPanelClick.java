/*
 * Builds the RecordListScreen's menu overlay and adds it to the HUD content layer with a close
 * button. Unlike the other handlers it has no 200 ms throttle, so each tap builds and adds a new
 * menu.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;

final class OpenPanelClick
  implements View.OnClickListener
{
  private RecordListScreen owner;

  OpenPanelClick(RecordListScreen paramRecordListScreen) {
    this.owner = paramRecordListScreen;
  }

  @Override
  public final void onClick(View paramView) {
    HudView hudView = MainActivity.gameView.contentLayer;
    if (hudView != null) {
      Overlay overlay = this.owner.buildMenu();
      hudView.addCloseButton(overlay, -1);
      hudView.addViewAt(null, overlay, true);
    } 
  }
}
