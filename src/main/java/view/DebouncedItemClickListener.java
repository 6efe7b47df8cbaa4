package view;

import android.view.View;

import game.SoundManager;
import game.GameView;

/**
 * Sets the main index, resets the sub-index to 0 and clears anchor, then calls the owner's
 * onDismiss.
 */
final class DebouncedItemClickListener
  implements View.OnClickListener
{
  private Overlay owner;
  private int index;

  DebouncedItemClickListener(Overlay paramOverlay, int paramInt)
  {
    this.owner = paramOverlay;
    this.index = paramInt;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Taps within 200 ms of the last accepted one are ignored, and a non-positive time means none
    // yet. The time is shared through GameView, so accepted taps on other views count too.
    if ((GameView.lastSyncTime <= 0L) || (System.currentTimeMillis() - GameView.lastSyncTime >= 200L))
    {
      SoundManager.playEffect(7, 0);
      GameView.lastSyncTime = System.currentTimeMillis();
      this.owner.selectedIndex = this.index;
      this.owner.selectedSubIndex = 0;
      this.owner.anchor = -1;
      this.owner.onDismiss();
    }
  }
}
