/*
 * After the shared 200 ms debounce, looks up a Mission by the stored index and posts an orange
 * notice with its title. It then sends the item request, closes HUD views, rebuilds the OrderPanel
 * and refreshes units and rendering. toString returns a fixed string-table entry.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.GameView;
import game.Mission;
import game.StringTable;
import game.ParseUtil;

final class ItemPurchaseListener implements View.OnClickListener {

  private OrderPanel panel;
  private int index;


  ItemPurchaseListener(OrderPanel _panel, int _index) {

    this.panel = _panel;
    this.index = _index;

  }

  @Override
  public final void onClick(View v) {

    if (GameView.lastSyncTime <= 0 || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {

      GameView.lastSyncTime = System.currentTimeMillis();

      Mission m = Mission.findMission(this.index);

      // An index with no matching mission turns the tap into a no-op once the debounce time is
      // set.
      if (m != null) {

        String notice = ParseUtil.colorOrange(StringTable.getString(2131363568) + StringTable.getString(2131363652)) + ":" + m.title;
        GameView.appendMessage(StringTable.getString(2131362803), notice, (byte)-1);
        GameView.sendItemRequest(m);

        if (this.panel.screen != null) {

          // These closes run only with a HUD screen; the rebuild and refreshes below run either
          // way.
          this.panel.screen.popAndAdd();
          this.panel.screen.closeSecondaryAndTertiary();

        }

        this.panel.rebuild();
        ParseUtil.refreshUnits();
        MainActivity.gameView.postRender(1168, -1);

      }

    }

  }

  @Override
  public final String toString() {

    return StringTable.getString(2131362768);

  }
}
