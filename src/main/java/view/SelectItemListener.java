/*
 * After the shared 200 ms debounce, adds an Item to the current map's board unless the map reports
 * busy, in which case it only posts a notice. On success it calls popAndAdd, adds the entry under
 * the map's id and dismisses the given overlay. It also dismisses the secondary view when that
 * view is a ShopPage.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.Item;
import game.StringTable;

final class SelectItemListener implements View.OnClickListener {

  private Item item;
  private HudView screen;
  private Overlay panel;


  SelectItemListener(HudView _screen, Item _item, Overlay dlg) {

    this.screen = _screen;
    this.item = _item;
    this.panel = dlg;

  }

  @Override
  public final void onClick(View v) {

    if (GameView.lastSyncTime <= 0 || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {

      GameView.lastSyncTime = System.currentTimeMillis();

      // A busy map leaves the HUD, the board and every overlay unchanged.
      if (GameProtocol.currentMap2.isBusy()) {

        GameView.appendNotice(StringTable.getString(2131362803), StringTable.getString(2131363321), true, (byte)-1);

      } else {

        this.screen.popAndAdd();
        GameProtocol.currentMap2.board.addEntry(GameProtocol.currentMap2.id, this.item);
        this.panel.onDismiss();

        if (this.screen.secondaryView != null && (this.screen.secondaryView instanceof ShopPage)) {

          this.screen.secondaryView.onDismiss();

        }

      }

    }

  }
}
