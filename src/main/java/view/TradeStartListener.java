/*
 * After the shared 200 ms debounce, calls popAndAdd on the HUD. For a leader rank it then opens a
 * DetailView built from a BuildingInfo, the BuildingRequirement found by the stored mode, and the
 * stored count. Otherwise it posts a message.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.GameProtocol;
import game.GameView;
import game.StringTable;
import app.data.model.BuildingInfo;
import app.data.model.BuildingRequirement;
import app.data.model.MemberRecord;

final class TradeStartListener implements View.OnClickListener {

  private PlayerPanel list;
  private BuildingInfo source;
  private byte mode;
  private int count;


  TradeStartListener(PlayerPanel parent, BuildingInfo slot, byte idx, int lvl) {

    this.list = parent;
    this.source = slot;
    this.mode = idx;
    this.count = lvl;

  }

  @Override
  public final void onClick(View anchor) {

    if (GameView.lastSyncTime <= 0 || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {

      GameView.lastSyncTime = System.currentTimeMillis();

      HudView hud = MainActivity.gameView.contentLayer;

      // With no HUD content layer, nothing happens after the debounce, not even the rank message.
      if (hud != null) {

        // popAndAdd runs before the rank check, so it also happens for non-leaders.
        hud.popAndAdd();

        if (!MemberRecord.isLeaderRank(GameProtocol.currentMap2.grade)) {

          GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364492), (byte)-1);

        } else {

          // The lookup always passes 1 as its second argument. Its result goes straight into the
          // DetailView.
          BuildingRequirement req = this.source.findEntry(this.mode, 1);
          DetailView detail = new DetailView(this.list.context, this.source, req, this.count);
          hud.addCloseButton(detail, -1);
          hud.addViewAt(null, detail, true);

        }

      }

    }

  }
}
