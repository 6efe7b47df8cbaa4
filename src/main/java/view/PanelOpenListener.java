/*
 * Opens a CoordinateEditView for a BuildingInfo, but only for a tap that passes the shared 200 ms
 * debounce. The entry's id must also equal the current map's tier, and the map grade must be a
 * leader rank. Failing either of the last two posts a message instead of opening the view.
 */
package view;

import android.content.Context;
import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.GameProtocol;
import game.GameView;
import game.StringTable;
import app.data.model.BuildingInfo;
import app.data.model.MemberRecord;

final class PanelOpenListener implements View.OnClickListener {

  private BuildingInfo account;
  private Context context;


  PanelOpenListener(BuildingInfo _account, Context context) {

    this.account = _account;
    this.context = context;

  }

  @Override
  public final void onClick(View v) {  // open coordinate edit panel

    // The debounce time is a single static shared by all listeners here. A tap 150 ms after any
    // earlier accepted tap is dropped; one 200 ms after is accepted.
    if (GameView.lastSyncTime <= 0 || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {

      GameView.lastSyncTime = System.currentTimeMillis();

      // Only the player's own country may be edited. A null entry or another country's
      // entry shows a message.
      if (this.account == null || this.account.id != GameProtocol.currentMap2.tier) {

        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364505), (byte)-1);

      } else if (!MemberRecord.isLeaderRank(GameProtocol.currentMap2.grade)) {

        // Only the player's own entry gets here. The ownership test runs first, so a leader
        // tapping another country's entry gets the ownership message, not this one.
        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364492), (byte)-1);

      } else {

        CoordinateEditView panel = new CoordinateEditView(this.context, this.account);
        HudView hud = MainActivity.gameView.contentLayer;

        if (hud != null) {

          // The close button is attached first and then the view is added. If the content layer is
          // null, the view is created but not shown.
          hud.addCloseButton(panel, -1);
          hud.addViewAt(null, panel, true);

        }

      }

    }

  }
}
