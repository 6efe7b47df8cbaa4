/*
 * Debounced handler that opens a record page beside the trade dialog. It refuses with a message
 * when the current player's name contains separators, when their exp is below 10 (so 9 is refused
 * and 10 passes), or when no selectable entries exist. Otherwise it builds the page, offsets it
 * 300 dp right and 59 dp down from the dialog, and adds it with a close button.
 */
package view;

import android.view.View;

import java.util.List;

import game.Dimens;
import game.GameProtocol;
import game.GameView;
import game.StringTable;
import game.ParseUtil;

final class ListOpenClickListener implements View.OnClickListener {
  private ItemTradeView owner;

  ListOpenClickListener(ItemTradeView ownerDialog) {
    owner = ownerDialog;
  }

  @Override
  public final void onClick(View v) {
    if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
      GameView.lastSyncTime = System.currentTimeMillis();
      if (!ParseUtil.hasNoSeparators(GameProtocol.currentMap2.name)) {
        GameView.appendMessage(StringTable.getString(2131362803),
            StringTable.getString(2131363300),
            (byte) -1);
      } else if (GameProtocol.currentMap2.exp < 10) {
        GameView.appendMessage(StringTable.getString(2131362803),
            StringTable.getString(2131363301),
            (byte) -1);
      } else {
        // A null list and an empty list both produce the same notice.
        List list = ItemTradeView.findSelectableEntries();
        if (list != null && list.size() != 0) {
          // With entries present but no controller, nothing is shown.
          if (owner.controller != null) {
            Overlay panel = owner.buildRecordPage(list);
            panel.leftOffset = owner.leftOffset + Dimens.dp(300.0F);
            panel.topOffset = owner.topOffset + Dimens.dp(59.0F);
            owner.controller.addCloseButton(panel, -1);
            owner.controller.addViewAt(null, panel, true);
          }
        } else {
          GameView.appendMessage(StringTable.getString(2131362803),
              StringTable.getString(2131363249),
              (byte) -1);
        }
      }
    }
  }
}
