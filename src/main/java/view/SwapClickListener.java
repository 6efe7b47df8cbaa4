/*
 * Debounced handler that asks the character view for a detail dialog for its index and adds it
 * through the controller as a tracked view of kind 2 over the target. It does nothing when no
 * controller is attached.
 */
package view;

import android.view.View;

import game.GameView;

final class SwapClickListener implements View.OnClickListener {
  private CharacterView owner;
  private int index;
  private Overlay target;

  SwapClickListener(CharacterView ownerView, int idx, Overlay targetView) {
    owner = ownerView;
    index = idx;
    target = targetView;
  }

  @Override
  public final void onClick(View v) {
    if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
      GameView.lastSyncTime = System.currentTimeMillis();
      if (owner.controller != null) {
        Overlay dialog = owner.buildDetailDialog(index);
        owner.controller.addTrackedView(target, dialog, 2, false);
      }
    }
  }
}
