/*
 * Loads more of the RecordListScreen's channel list. It increments selectedTab and passes it as
 * the first argument of buildChannelUrl, the position where ChangeRoomClick passes 1, together
 * with the current state pair.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;

final class SendMessageClick
  implements View.OnClickListener
{
  private RecordListScreen owner;

  SendMessageClick(RecordListScreen paramRecordListScreen) {
    this.owner = paramRecordListScreen;
  }

  @Override
  public final void onClick(View paramView) {
    if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
      GameView.lastSyncTime = System.currentTimeMillis();
      // Once more than 50 entries are held, the five oldest are dropped before more are loaded;
      // for example, 51 entries leave 46.
      if (this.owner.entries.size() > 50)
        for (int i = 0; i < 5; i++) {
          this.owner.entries.remove(0);
        } 
      this.owner.selectedTab++;
      this.owner.showLoadingWithBackground(84, true, false, true, "");
      GameView.queueText(GameProtocol.buildChannelUrl(this.owner.selectedTab, this.owner.state[0], this.owner.state[1], (String) null));
    } 
  }
}
