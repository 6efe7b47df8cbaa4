/*
 * Checks whether the current character can afford a SkillInfo's costs before FacilityPanel.useItem
 * is called for it. With flag set, the best entry for the same id from GameProtocol.agentList is
 * priced instead, and if there is none the click does nothing. Stats 15 and 16 are compared with
 * costs[1] and costs[2]. A tier-2 shortfall that tier-1 surplus covers leads to a list from
 * FacilityPanel.createItemEntry, and a passing check still needs getEquipErrorCode to return 0.
 */
package view;

import android.view.View;

import game.Character;
import game.GameProtocol;
import game.GameView;
import game.SkillInfo;
import game.StringTable;

import java.util.List;

final class ItemActionClickListener2 implements View.OnClickListener {
  private SkillInfo item;
  private boolean flag;
  private HudView owner;
  private StyledTextView holder;

  ItemActionClickListener2(SkillInfo item, boolean flag, HudView hudView, StyledTextView styledTextView)
  {
    this.item   = item;
    this.flag   = flag;
    this.owner  = hudView;
    this.holder = styledTextView;
  }

  @Override
  public final void onClick(View view)
  {
    // ignore repeated clicks within 200 ms
    if ((GameView.lastSyncTime <= 0L) || (System.currentTimeMillis() - GameView.lastSyncTime >= 200L)) {
      GameView.lastSyncTime = System.currentTimeMillis();
      if ((this.item != null) && (GameProtocol.currentMap2 != null)) {
        SkillInfo skill = this.item;
        SkillInfo best = GameProtocol.selectBestAg(GameProtocol.agentList, skill.id);
        // Without flag, the looked-up best entry is ignored and the stored item is priced.
        if (this.flag) {
          if (best == null)
            return;
          skill = best;
        }
        Character character = GameProtocol.currentMap2;
        int[] costs = skill.getCosts();
        // A null array or one with fewer than four entries shows an error message; only indices 1
        // and 2 are read below.
        if ((costs != null) && (costs.length >= 4)) {
          int stat15 = GameProtocol.currentMap2.getStat2((byte)15);
          int stat16 = GameProtocol.currentMap2.getStat2((byte)16);
          if (stat15 < costs[1]) {
            owner.showMessage(StringTable.getString(2131362661) + "," + StringTable.getString(2131364012));
          } else if (stat16 < costs[2]) {
            // With stat 15 = 100, costs[1] = 80, stat 16 = 10 and costs[2] = 50, the surplus 20 is
            // below the deficit 40, so the message path runs.
            if (stat15 - costs[1] < costs[2] - stat16) {
              owner.showMessage(StringTable.getString(2131362662) + "," + StringTable.getString(2131364012));
            } else {
              List entries = FacilityPanel.createItemEntry(owner, holder, this.item, this.flag);
              owner.showRankList(entries, costs[1], costs[2], costs[2] - stat16);
            }
          } else {
            // The equip check uses the possibly replaced skill, but useItem and createItemEntry
            // receive the original item together with the flag.
            int errorCode = character.getEquipErrorCode(skill);
            if (errorCode != 0)
              GameView.appendNotice(StringTable.getStyledString(2131363646, 0), StringTable.getStyledString(errorCode, 0), true, (byte)-1);
            else
              FacilityPanel.useItem(owner, holder, this.item, this.flag);
          }
        } else {
          GameView.appendMessage(StringTable.getStyledString(2131362802, 0), StringTable.getStyledString(2131363650, 0), (byte)-1);
        }
      }
    }
  }
}
