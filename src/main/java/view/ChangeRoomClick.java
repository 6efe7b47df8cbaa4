/*
 * Switches a RecordListScreen to the pair coords[1], coords[2]. When the pair differs from the
 * screen's state, it clears the loaded entries, stores the pair, shows loading and queues a
 * channel request with 1 as the first argument.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.GameProtocol;
import game.GameView;

final class ChangeRoomClick
  implements View.OnClickListener
{
  private RecordListScreen owner;

  private int[] coords;

  ChangeRoomClick(RecordListScreen paramRecordListScreen, int[] paramArrayOfInt) {
    this.owner = paramRecordListScreen;
    this.coords = paramArrayOfInt;
  }

  @Override
  public final void onClick(View paramView) {
    if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
      GameView.lastSyncTime = System.currentTimeMillis();
      HudView hudView = MainActivity.gameView.contentLayer;
      if (hudView != null) {
        hudView.popAndAdd();
        // Index 0 of coords is not read. Clicking the pair already shown only closes the top HUD
        // view and sends nothing.
        if (this.owner.state[0] != this.coords[1] || this.owner.state[1] != this.coords[2]) {
          this.owner.entries.clear();
          this.owner.state[0] = this.coords[1];
          this.owner.state[1] = this.coords[2];
          this.owner.self.showLoadingWithBackground(84, true, false, true, "");
          GameView.queueText(GameProtocol.buildChannelUrl(1, this.owner.state[0], this.owner.state[1], (String) null));
        } 
      } 
    } 
  }
}
