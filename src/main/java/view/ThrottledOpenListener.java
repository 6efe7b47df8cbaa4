/*
 * Click handler that asks the owner to build a panel for its input field and shows it in the
 * content layer, throttled by the shared GameView.lastSyncTime stamp.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;

import game.GameView;

final class ThrottledOpenListener
  implements View.OnClickListener
{
  private ItemListPanel owner;
  private InputField source;

  ThrottledOpenListener(ItemListPanel owner, InputField source)
  {
    this.owner = owner;
    this.source = source;
  }

  @Override
  public final void onClick(View paramView)
  {
    // ignore clicks that come within 200 ms of the previous one
    if ((GameView.lastSyncTime <= 0L) || (System.currentTimeMillis() - GameView.lastSyncTime >= 200L))
    {
      // The stamp is written even when there is no content layer, so a second click within 200 ms
      // is still dropped.
      GameView.lastSyncTime = System.currentTimeMillis();
      Overlay localOverlay = this.owner.buildPanel(this.source);
      if (MainActivity.gameView.contentLayer != null)
      {
        MainActivity.gameView.contentLayer.addCloseButton(localOverlay, -1);
        MainActivity.gameView.contentLayer.addViewAt(null, localOverlay, true);
      }
    }
  }
}
