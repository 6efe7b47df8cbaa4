/*
 * Throttled click handler that rebuilds the owning list panel at index 0 or 3: a listener made
 * with tab index 3 rebuilds at 0, and any other index rebuilds at 3.
 */
package view;

import android.view.View;

import game.GameView;

final class ThrottledTabListener
  implements View.OnClickListener
{
  private ItemListPanel owner;
  private int tabIndex;

  ThrottledTabListener(ItemListPanel owner, int tabIndex)
  {
    this.owner = owner;
    this.tabIndex = tabIndex;
  }

  @Override
  public final void onClick(View paramView)
  {
    // ignore clicks that come within 200 ms of the previous one
    if ((GameView.lastSyncTime <= 0L) || (System.currentTimeMillis() - GameView.lastSyncTime >= 200L))
    {
      GameView.lastSyncTime = System.currentTimeMillis();
      if (this.tabIndex == 3)
        this.owner.rebuild(0, true);
      else
        this.owner.rebuild(3, true);
    }
  }
}
