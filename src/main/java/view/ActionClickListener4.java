/*
 * Handles a click by passing its stored HUD, button, SkillInfo and flag to FacilityPanel.useItem,
 * then detaching the overlay returned by HudView.popStack, if any. The click is gated by the
 * static GameView.lastSyncTime, which every debounced listener shares, so a click on any of them
 * within 200 ms also blocks this one.
 */
package view;

import android.view.View;

import game.GameView;
import game.SkillInfo;
import game.StringTable;

final class ActionClickListener4 implements View.OnClickListener {
  private HudView owner;
  private StyledTextView button;
  private SkillInfo skill;
  private boolean flag;

  ActionClickListener4(HudView hudView, StyledTextView styledTextView, SkillInfo skill, boolean flag) {
    this.owner    = hudView;
    this.button   = styledTextView;
    this.skill    = skill;
    this.flag     = flag;
  }

  @Override
  public final void onClick(View view) {
    // ignore repeated clicks within 200 ms
    if ((GameView.lastSyncTime <= 0L) || (System.currentTimeMillis() - GameView.lastSyncTime >= 200L)) {
      GameView.lastSyncTime = System.currentTimeMillis();
      FacilityPanel.useItem(this.owner, this.button, this.skill, this.flag);
      Overlay overlay = HudView.popStack();
      if (overlay != null)
        this.owner.detachView(overlay);
    }
  }

  @Override
  public final String toString()
  {
    // Returns a fixed string-table text, not anything about the listener's own fields.
    return StringTable.getString(2131362784);
  }
}
