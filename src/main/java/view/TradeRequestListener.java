/*
 * After the shared 200 ms debounce, opens an ItemDetailView for the panel's player and its
 * material. The checks run in order: player present, leader rank, material present, and material
 * id above the player's level. A missing player ends the tap silently. Each later failure posts
 * its own message.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.GameProtocol;
import game.GameView;
import game.StringTable;
import app.data.model.MemberRecord;

final class TradeRequestListener implements View.OnClickListener {

  private PlayerPanel list;


  TradeRequestListener(PlayerPanel parent) {

    this.list = parent;

  }

  @Override
  public final void onClick(View anchor) {

    if (GameView.lastSyncTime <= 0 || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {

      GameView.lastSyncTime = System.currentTimeMillis();

      if (this.list.player == null) {

        // no-op

      } else if (!MemberRecord.isLeaderRank(GameProtocol.currentMap2.grade)) {

        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364492), (byte)-1);

      } else if (this.list.player.material == null) {

        // A null material is caught here, before the level comparison below reads material.id.
        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364523), (byte)-1);

      } else if (this.list.player.material.id <= this.list.player.level) {

        // For example, level 5 with a material (next stage) id of 5 shows this message, while id 6 opens the
        // detail view.
        GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364440), (byte)-1);

      } else {

        ItemDetailView detail = new ItemDetailView(this.list.context, this.list.player, this.list.player.material);
        HudView hud = MainActivity.gameView.contentLayer;

        // The close button is attached before the view is added. With no content layer, the detail
        // view is created but never shown.
        if (hud != null) {

          hud.addCloseButton(detail, -1);
          hud.addViewAt(null, detail, true);

        }

      }

    }

  }
}
