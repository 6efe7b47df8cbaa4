/*
 * Once GameProtocol reports the maximum phase, builds a linked action between the current
 * character and the map linked to the owner's panel entry; before that phase only a message is
 * shown. The command is added to Command.extraQueue, and then GameProtocol.sendUpdate(true, 10) is
 * called.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.Command;
import game.GameProtocol;
import game.GameView;
import game.StringTable;

final class SendRequestClickListener implements View.OnClickListener {
  private UpgradeClickListener owner;

  SendRequestClickListener(UpgradeClickListener upgradeClickListener) {
    this.owner = upgradeClickListener;
  }

  @Override
  public final void onClick(View view) {
    // ignore repeated clicks within 200 ms
    if ((GameView.lastSyncTime <= 0L) || (System.currentTimeMillis() - GameView.lastSyncTime >= 200L)) {
      GameView.lastSyncTime = System.currentTimeMillis();
      if (!GameProtocol.isAtMaxPhase()) {
        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364265), (byte)-1);
      } else {
        HudView hudView = MainActivity.gameView.contentLayer;
        if (hudView != null) {
          // Two pops remove two stacked views before updateFromFlags runs.
          hudView.popAndAdd();
          hudView.popAndAdd();
          hudView.updateFromFlags(16384, 15);
        }
        // The command is queued whether or not a HUD was found, but currentMap2 and
        // owner.panel.entry.linkedMap must be non-null.
        Command command = Command.createLinkedAction(GameProtocol.currentMap2.id, owner.panel.entry.linkedMap.id, (byte)1, (byte)2, (short)0, (short)0);
        Command.extraQueue.addElement(command);
        GameProtocol.sendUpdate(true, (byte)10);
      }
    }
  }

  @Override
  public final String toString()
  {
    return StringTable.getString(2131362768);
  }
}
