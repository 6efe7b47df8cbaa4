/*
 * Click handler that, once outside the 200 ms window shared through GameView.lastSyncTime with the
 * other throttled listeners, stamps the time and clears the info panel.
 */
package view;

import android.view.View;

import game.GameView;

final class ThrottledActionListener
  implements View.OnClickListener
{
  private ItemListPanel owner;

  ThrottledActionListener(ItemListPanel owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(View paramView)
  {
    // ignore clicks that come within 200 ms of the previous one
    if ((GameView.lastSyncTime <= 0L) || (System.currentTimeMillis() - GameView.lastSyncTime >= 200L))
    {
      GameView.lastSyncTime = System.currentTimeMillis();
      GameView.clearInfoPanel();
    }
  }
}
