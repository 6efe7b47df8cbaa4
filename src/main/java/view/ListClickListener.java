/*
 * Shows a dialog about the current character's equipped power, or a message when that power is
 * zero or less. The dialog text joins string-table pieces with the power as formatted by
 * ParseUtil.formatCounts, and its actions come from ShopPage.buildActions.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.StringTable;
import game.ParseUtil;

import java.util.List;

final class ListClickListener implements View.OnClickListener {
  private HudView owner;

  ListClickListener(HudView hudView) {
    this.owner = hudView;
  }

  @Override
  public final void onClick(View view) {
    // ignore repeated clicks within 200 ms
    if ((GameView.lastSyncTime <= 0L) || (System.currentTimeMillis() - GameView.lastSyncTime >= 200L)) {
      GameView.lastSyncTime = System.currentTimeMillis();
      // currentMap2 and its equipment are dereferenced unchecked, so both must exist whenever this
      // button can be clicked.
      if (GameProtocol.currentMap2.equipment.getEquippedPower() <= 0) {
          GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363926), (byte)-1);
      } else {
        // The top view is popped before the dialog is shown.
        this.owner.popAndAdd();
        List actions = ShopPage.buildActions(this.owner, null);
        String message = StringTable.getString(2131363929) + ParseUtil.formatCounts(0, 0, GameProtocol.currentMap2.equipment.getEquippedPower(), "", "", true) + "," + StringTable.getString(2131363074);
        this.owner.showDialog(null, message, actions, (short)-1, true);
      }
    }
  }
}
