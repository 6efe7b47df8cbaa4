/*
 * Throttled handler that clears the reconnect flag, sets the pending time to -1, plays sound
 * effect 7 and sets the game view's nextState to 6.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.GameView;
import game.SoundManager;

final class ExitClick
  implements View.OnClickListener
{
  private HintOverlayView owner;

  ExitClick(HintOverlayView paramHintOverlayView) {
    this.owner = paramHintOverlayView;
  }

  @Override
  public final void onClick(View paramView) {
    if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
      GameView.lastSyncTime = System.currentTimeMillis();
      GameView.needsReconnect = false;
      MainActivity.pendingTime = -1L;
      SoundManager.playEffect(7, 0);
      MainActivity.gameView.nextState = 6;
    } 
  }
}
