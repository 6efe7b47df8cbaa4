/*
 * Debounced toggle that writes one player flag, clears a list of related flags and then refreshes
 * the station view with mode 2.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.Settings;

final class ToggleClickListener2 implements View.OnClickListener {
  private StationView panel;
  private int slot;
  private boolean enabled;
  private int[] ids;

  ToggleClickListener2(StationView stationPanel, int slotIndex, boolean on, int[] idList) {
    panel = stationPanel;
    slot = slotIndex;
    enabled = on;
    ids = idList;
  }

  @Override
  public final void onClick(View v) {
    if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
      GameView.lastSyncTime = System.currentTimeMillis();
      GameProtocol.setPlayerFlag(slot, enabled);
      // Slot 1 also copies the new value into Settings.isHighImage.
      if (slot == 1) {
        Settings.isHighImage = enabled;
      }
      if (ids != null) {
        for (int i = 0; i < ids.length; i++) {
          int id = ids[i];
          // Ids of zero or below are skipped; each other listed id is set to false after the
          // slot's own flag has been written.
          if (id > 0) {
            GameProtocol.setPlayerFlag(id, false);
          }
        }
      }
      panel.refresh((byte) 2);
    }
  }
}
