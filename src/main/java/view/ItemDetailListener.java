/*
 * After the shared 200 ms debounce, either posts a message for a mission flagged isNew or opens a
 * confirm dialog tied to the given Overlay. The dialog's actions come from
 * OrderPanel.buildDialogActions.
 */
package view;

import android.view.View;

import game.GameView;
import game.Mission;
import game.StringTable;

final class ItemDetailListener implements View.OnClickListener {

  private OrderPanel panel;
  private Overlay dialog;
  private Mission item;


  ItemDetailListener(OrderPanel _panel, Mission m, Overlay dlg) {

    this.panel = _panel;
    this.item = m;
    this.dialog = dlg;

  }

  @Override
  public final void onClick(View v) {

    if (GameView.lastSyncTime <= 0 || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {

      GameView.lastSyncTime = System.currentTimeMillis();

      // With no HUD screen, nothing happens, not even the isNew message.
      if (this.panel.screen != null) {

        if (this.item.isNew) {

          GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363660), (byte)-1);

        } else {

          // The mission id is used twice: as the purchase lookup index inside the action list and
          // as showDialog's id argument.
          this.panel.screen.showDialog(this.dialog, StringTable.getStyledString(2131363659, 0), this.panel.buildDialogActions(this.item.id), this.item.id, true);

        }

      }

    }

  }
}
