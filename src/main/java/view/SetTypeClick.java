/*
 * Throttled handler that plays sound effect 7, stores its index as GameView.selectedServer and
 * shows a loading view with a text on the HintOverlayView.
 */
package view;

import android.view.View;

import game.GameView;
import game.SoundManager;
import game.StringTable;

final class SetTypeClick
  implements View.OnClickListener
{
  private HintOverlayView owner;

  private int index;

  SetTypeClick(HintOverlayView paramHintOverlayView, int paramInt) {
    this.owner = paramHintOverlayView;
    this.index = paramInt;
  }

  @Override
  public final void onClick(View paramView) {
    if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
      GameView.lastSyncTime = System.currentTimeMillis();
      SoundManager.playEffect(7, 0);
      // The index is fixed at construction, so a given listener always selects the same value.
      GameView.selectedServer = this.index;
      this.owner.showLoadingWithBackground(60, true, false, true, StringTable.getString(2131362813));
    } 
  }
}
