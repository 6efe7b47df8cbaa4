/*
 * Throttled handler that opens a PlayerPanel for the RecordListScreen's current room, but only
 * when the HUD content layer, that room and the current map all exist.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.GameProtocol;
import game.GameView;

final class OpenPrivateChatClick
  implements View.OnClickListener
{
  private RecordListScreen owner;

  OpenPrivateChatClick(RecordListScreen paramRecordListScreen) {
    this.owner = paramRecordListScreen;
  }

  @Override
  public final void onClick(View paramView) {
    if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
      GameView.lastSyncTime = System.currentTimeMillis();
      // All three must be set. owner.currentRoom may be null here, and then nothing opens.
      if (MainActivity.gameView.contentLayer != null && this.owner.currentRoom != null && GameProtocol.currentMap2 != null)
        new PlayerPanel(this.owner.getContext(), this.owner.currentRoom); 
    } 
  }
}
