/*
 * Checks whether the current character can afford a Skill before FacilityPanel.buildFacility is
 * called for it, following the same pattern as ItemActionClickListener2. Costs come from
 * baseValues of the chosen skill applied to the acting character, which is the pet when index is
 * 8. A tier-2 shortfall that tier-1 surplus covers leads to a list from createFacilityEntry
 * instead. A null cost array or one with fewer than four entries shows an error message.
 */
package view;

import android.content.Context;
import android.view.View;

import game.Character;
import game.GameProtocol;
import game.GameView;
import game.Skill;
import game.StringTable;
import game.Unit;

import java.util.List;

final class SkillActionClickListener implements View.OnClickListener {
  private Skill item;
  private boolean flag;
  private int index;
  private HudView owner;
  private Context context;
  private StyledTextView holder;

  SkillActionClickListener(Skill skill, boolean flag, int index, HudView hudView, Context context, StyledTextView styledTextView) {
    this.item     = skill;
    this.flag     = flag;
    this.index    = index;
    this.owner    = hudView;
    this.context  = context;
    this.holder   = styledTextView;
  }

  @Override
  public final void onClick(View view) {
    // ignore repeated clicks within 200 ms
    if ((GameView.lastSyncTime <= 0L) || (System.currentTimeMillis() - GameView.lastSyncTime >= 200L)) {
      GameView.lastSyncTime = System.currentTimeMillis();
      if ((this.item != null) && (GameProtocol.currentMap2 != null)) {
        Skill skill = this.item;
        // With flag set, the highest entry for this id from GameProtocol.itemList2 is priced, and
        // if there is none the click does nothing; without flag the stored skill is used.
        Skill best = GameProtocol.findHighestById(GameProtocol.itemList2, skill.id);
        if (this.flag) {
          if (best == null)
            return;
        } else {
          best = skill;
        }
        Character character = GameProtocol.currentMap2;
        // Index 8 prices for the pet; when hasNext reports false, a message is shown and nothing
        // else runs.
        if (this.index == 8) {
          if (!GameProtocol.currentMap2.hasNext()) {
            GameView.appendMessage(StringTable.getStyledString(2131362802, 0), StringTable.getStyledString(2131363776, 0), (byte)-1);
            return;
          }
          // The pet must be a Character, or this cast throws.
          character = (Character)GameProtocol.currentMap2.pet;
        }
        int[] costs = best.baseValues((Unit)character);
        if ((costs != null) && (costs.length >= 4)) {
          // Stats are still read from the main character, even when the pet supplies the costs.
          int stat15 = GameProtocol.currentMap2.getStat2((byte)15);
          int stat16 = GameProtocol.currentMap2.getStat2((byte)16);
          if (stat15 < costs[1]) {
            this.owner.showMessage(StringTable.getString(2131362661) + "," + StringTable.getString(2131364012));
          } else if (stat16 < costs[2]) {
            // With stat 15 = 300, costs[1] = 100, stat 16 = 40 and costs[2] = 120, the surplus 200
            // is not below the deficit 80, so the list is offered with 80.
            if (stat15 - costs[1] < costs[2] - stat16) {
              this.owner.showMessage(StringTable.getString(2131362662) + "," + StringTable.getString(2131364012));
            } else {
              // buildFacility and createFacilityEntry receive the stored item and flag, not the
              // priced entry.
              List entries = FacilityPanel
                  .createFacilityEntry(this.context, this.owner, this.holder, this.item, this.flag, this.index);
              this.owner.showRankList(entries, costs[1], costs[2], costs[2] - stat16);
            }
          } else
            FacilityPanel.buildFacility(this.owner, this.holder, this.item, this.flag, this.index);
        } else {
          GameView.appendMessage(StringTable.getStyledString(2131362802, 0), StringTable.getStyledString(2131363650, 0), (byte)-1);
        }
      }
    }
  }
}
