/*
 * One-shot click handler for a progress panel. Past the shared 200 ms throttle it plays a sound.
 * On its first accepted click it either posts a notice or starts the zip download.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.SoundManager;
import game.StringTable;

final class ThrottledStartListener
  implements View.OnClickListener
{
  private ProgressPanel owner;
  private long startTime;
  private long endTime;
  private boolean started = false;
  private boolean clicked = false;

  ThrottledStartListener(ProgressPanel owner, long startTime, long endTime)
  {
    this.owner = owner;
    this.startTime = startTime;
    this.endTime = endTime;
  }

  @Override
  public final void onClick(View paramView)
  {
    // ignore clicks that come within 200 ms of the previous one
    if ((GameView.lastSyncTime <= 0L) || (System.currentTimeMillis() - GameView.lastSyncTime >= 200L))
    {
      SoundManager.playEffect(7, 0);
      GameView.lastSyncTime = System.currentTimeMillis();
      if (!this.clicked)
      {
        // This is set before the branch, so a click that only posts the notice also uses up this
        // listener, and later clicks just play the sound.
        this.clicked = true;
        if (this.startTime <= this.endTime)
          GameView.appendNotice(StringTable.getString(2131362803), StringTable.getString(2131364018), true, (byte)-1);
        else if (!this.started)
        {
          this.started = true;
          paramView.setEnabled(false);
          this.owner.startTime = System.currentTimeMillis();
          // ProgressPanel keeps this state in static fields, so it is reset here before
          // showProgressOrError(0, null) and the download begin.
          ProgressPanel.messageShown = false;
          ProgressPanel.totalSize = GameView.patchSize;
          ProgressPanel.variant = 1;
          this.owner.showProgressOrError(0, null);
          GameProtocol.downloadZip();
        }
      }
    }
  }
}
