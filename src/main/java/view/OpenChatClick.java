/*
 * When the HUD content layer and the current map both exist, opens a PlayerPanel for the target
 * building. It then shows loading on the RecordListScreen and queues an action query with type 1
 * and the target's id.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.GameProtocol;
import game.GameView;
import app.data.model.BuildingInfo;

final class OpenChatClick
  implements View.OnClickListener
{
  private RecordListScreen owner;

  private BuildingInfo target;

  OpenChatClick(RecordListScreen paramRecordListScreen, BuildingInfo paramBuildingInfo) {
    this.owner = paramRecordListScreen;
    this.target = paramBuildingInfo;
  }

  @Override
  public final void onClick(View paramView) {
    if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
      GameView.lastSyncTime = System.currentTimeMillis();
      // When either is missing, the click still sets the throttle time but does nothing else.
      if (MainActivity.gameView.contentLayer != null && GameProtocol.currentMap2 != null) {
        new PlayerPanel(this.owner.getContext(), this.target);
        this.owner.showLoadingWithBackground(83, true, false, true, "");
        GameView.queueText(GameProtocol.buildActionQuery(1, this.target.id));
      } 
    } 
  }
}
