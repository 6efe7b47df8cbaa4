/*
 * After the shared 200 ms debounce, forwards the stored BuildingSlot and level to
 * PlayerPanel.showOrderAction. This happens only when the panel's player id equals the current
 * map's tier and the map grade is at least 42.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import app.data.model.BuildingSlot;

final class TradeCheckListener implements View.OnClickListener {

  private PlayerPanel list;
  private BuildingSlot action;
  private int level;

  TradeCheckListener(PlayerPanel parent, BuildingSlot act, int lvl) {

    this.list = parent;
    this.action = act;
    this.level = lvl;

  }

  @Override
  public final void onClick(View anchor) {

    if (GameView.lastSyncTime <= 0 || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {

      GameView.lastSyncTime = System.currentTimeMillis();

      // Only the player's own country, at rank 42 or above, reaches the action. Every other
      // click is ignored silently.
      if (GameProtocol.currentMap2 != null
       && this.list.player.id == GameProtocol.currentMap2.tier
       && GameProtocol.currentMap2.grade >= 42) {

        // For example, grade 41 is ignored even for the player's own country, while grade 42
        // passes. This check uses a fixed bound, not MemberRecord.isLeaderRank.
        this.list.showOrderAction(this.action, this.level);

      }

    }

  }
}
