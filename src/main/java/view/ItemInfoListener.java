/*
 * Does the same as the detail-button listener, with one difference: showDialog gets null instead
 * of a parent Overlay. A mission flagged isNew gets a message instead of the dialog.
 */
package view;

import android.view.View;

import game.GameView;
import game.Mission;
import game.StringTable;

final class ItemInfoListener implements View.OnClickListener {

  private OrderPanel panel;
  private Mission item;


  ItemInfoListener(OrderPanel _panel, Mission m) {

    this.panel = _panel;
    this.item = m;

  }

  @Override
  public final void onClick(View v) {

    if (GameView.lastSyncTime <= 0 || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {

      GameView.lastSyncTime = System.currentTimeMillis();

      // Both branches sit behind this check, so with no HUD screen the tap does nothing beyond
      // setting the debounce time.
      if (this.panel.screen != null) {

        if (this.item.isNew) {

          GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363660), (byte)-1);

        } else {

          this.panel.screen.showDialog(null, StringTable.getStyledString(2131363659, 0), this.panel.buildDialogActions(this.item.id), this.item.id, true);

        }

      }

    }

  }
}
