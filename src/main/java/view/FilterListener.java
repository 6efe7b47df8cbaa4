package view;

import android.view.View;

import game.GameView;
import app.data.model.MemberRecord;

final class FilterListener implements View.OnClickListener {

  private PlayerPanel list;
  private MemberRecord group;


  FilterListener(PlayerPanel parent, MemberRecord _group) {

    this.list = parent;
    this.group = _group;

  }

  @Override
  public final void onClick(View anchor) {

    if (GameView.lastSyncTime <= 0 || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {

      GameView.lastSyncTime = System.currentTimeMillis();

      // Nothing happens when members is null or empty.
      if (this.list.members != null && this.list.members.size() != 0) {

        // The tab index switches to 1 only when this is the last applicant. The refusal runs in both
        // cases.
        if (PlayerPanel.countApplicants(this.list, this.list.members) == 1) {

          this.list.selectedSubIndex = 1;

        }

        PlayerPanel.rejectApplicant(this.list, this.group);

      }

    }

  }
}
