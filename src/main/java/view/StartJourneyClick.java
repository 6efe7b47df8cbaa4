/*
 * Throttled handler that closes every HUD view and then checks, in order, that the current map is
 * not busy, has exp of at least 25 and has a null head. The first failed check shows its message.
 * When all checks pass, it queues a jump command to the RecordListScreen's current room and sets
 * nextState to 11.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.Command;
import game.GameProtocol;
import game.GameView;
import game.StringTable;
import map.MapLayer;

final class StartJourneyClick
  implements View.OnClickListener
{
  private RecordListScreen owner;

  StartJourneyClick(RecordListScreen paramRecordListScreen) {
    this.owner = paramRecordListScreen;
  }

  @Override
  public final void onClick(View paramView) {
    if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
      GameView.lastSyncTime = System.currentTimeMillis();
      HudView hudView = MainActivity.gameView.contentLayer;
      if (hudView != null) {
        hudView.closeAll();
        if (GameProtocol.currentMap2.isBusy()) {
          GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363343), (byte)-1);
        } else if (GameProtocol.currentMap2.exp < 25) {
          GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364375), (byte)-1);
        } else if (GameProtocol.currentMap2.head != null) {
          GameView.appendMessage(StringTable.getStyledString(2131362803, 0), StringTable.getStyledString(2131364453, 0), (byte)-1);
        } else {
          // MapLayer.packTile combines the room id with 0 into the single int the jump command
          // takes.
          int i = MapLayer.packTile(this.owner.currentRoom.id, 0);
          Command command = Command.createJump((byte)10, (byte)10, GameProtocol.currentMap2.id, i);
          Command.pending.addElement(command);
          // waitStartTime is reset in the same step that queues the command and requests the state
          // change.
          GameView.waitStartTime = 0L;
          MainActivity.gameView.nextState = 11;
        } 
      } 
    } 
  }
}
