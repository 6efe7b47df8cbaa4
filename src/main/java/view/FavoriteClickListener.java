/*
 * Debounced toggle on a mission row. It flips the mission's isReady flag and swaps the icon
 * background to match. It then builds a type 6 mission command for the current player and mission,
 * executes it, adds it to Command.extraQueue, sends an update, and asks the game view to
 * re-render. Nothing happens without a current map player.
 */
package view;

import android.view.View;
import android.widget.ImageView;

import com.zendarel.game.resources.MainActivity;

import game.Command;
import game.GameProtocol;
import game.GameView;
import game.Mission;

final class FavoriteClickListener implements View.OnClickListener {
  private OrderPanel owner;
  private Mission item;
  private ImageView icon;

  FavoriteClickListener(OrderPanel ownerPanel, Mission missionItem, ImageView view) {
    owner = ownerPanel;
    item = missionItem;
    icon = view;
  }

  @Override
  public final void onClick(View v) {
    if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
      GameView.lastSyncTime = System.currentTimeMillis();
      if (GameProtocol.currentMap2 != null) {
        if (item.isReady) {
          item.isReady = false;
          icon.setBackgroundResource(2130837943);
        } else {
          item.isReady = true;
          icon.setBackgroundResource(2130838035);
        }
        Command command = Command.createMission((byte) 6, GameProtocol.currentMap2.id, item.id);
        command.execute();
        Command.extraQueue.addElement(command);
        GameProtocol.sendUpdate(true, (byte) 1);
        MainActivity.gameView.postRender(1168, -1);
      }
    }
  }
}
