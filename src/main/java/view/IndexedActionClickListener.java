/*
 * Passes its stored HUD, button, Skill, flag and index to FacilityPanel.buildFacility when
 * clicked, then detaches the overlay returned by HudView.popStack, if any. It shares the
 * GameView.lastSyncTime debounce with the other click listeners. SkillActionClickListener reaches
 * the same buildFacility call itself once its stat checks pass.
 */
package view;

import android.view.View;

import game.GameView;
import game.Skill;
import game.StringTable;

final class IndexedActionClickListener implements View.OnClickListener {
  private HudView owner;
  private StyledTextView button;
  private Skill skill;
  private boolean flag;
  private int index;

  IndexedActionClickListener(HudView  hudView, StyledTextView styledTextView, Skill skill, boolean flag, int index) {
    this.owner  = hudView;
    this.button = styledTextView;
    this.skill  = skill;
    this.flag   = flag;
    this.index  = index;
  }

  @Override
  public final void onClick(View view) {
    // ignore repeated clicks within 200 ms
    if ((GameView.lastSyncTime <= 0L) || (System.currentTimeMillis() - GameView.lastSyncTime >= 200L)) {
      GameView.lastSyncTime = System.currentTimeMillis();
      FacilityPanel.buildFacility(this.owner, this.button, this.skill, this.flag, this.index);
      Overlay overlay = HudView.popStack();
      if (overlay != null) {
        this.owner.detachView(overlay);
      }
    }
  }

  @Override
  public final String toString() {
    return StringTable.getString(2131362784);
  }
}
