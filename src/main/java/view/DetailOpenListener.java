/*
 * Opens a PercentEditPanel for a BuildingInfo when its tap passes three checks in turn: a 200 ms
 * debounce, a match between the entry's id and the current map's tier, and a leader-rank check. A
 * failed ownership or rank check posts a message instead of opening the panel.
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

final class DetailOpenListener implements View.OnClickListener {

  private BuildingInfo account;
  private Context context;


  DetailOpenListener(BuildingInfo _account, Context context) {

    this.account = _account;
    this.context = context;

  }

  @Override
  public final void onClick(View v) {  // open percentage edit panel

    // GameView.lastSyncTime is one static value shared by every click listener here, so a tap on
    // any of them blocks all of them for 200 ms. For example, a tap at 1000 ms passes, one at 1150
    // ms is dropped, and one at 1200 ms passes.
    if (GameView.lastSyncTime <= 0 || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {

      GameView.lastSyncTime = System.currentTimeMillis();

      // Editing is limited to the player's own country. A null or foreign entry shows a
      // message.
      if (this.account == null || this.account.id != GameProtocol.currentMap2.tier) {

        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364505), (byte)-1);

      } else if (!MemberRecord.isLeaderRank(GameProtocol.currentMap2.grade)) {

        // This check is reached only for the player's own entry, so a leader tapping a foreign
        // entry still gets the ownership message.
        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364492), (byte)-1);

      } else {

        PercentEditPanel panel = new PercentEditPanel(this.context, this.account);
        HudView hud = MainActivity.gameView.contentLayer;

        if (hud != null) {

          // The close button is attached before the panel is added to the HUD; with no content
          // layer the panel is built but never shown.
          hud.addCloseButton(panel, -1);
          hud.addViewAt(null, panel, true);

        }

      }

    }

  }
}
