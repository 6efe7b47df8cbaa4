/*
 * Debounced click handler that asks GameProtocol.checkSessionState about the target character in
 * the given mode. Only on a zero result does it forward the target and mode to the owner's
 * trySelect.
 */
package view;

import android.view.View;

import game.Character;
import game.GameProtocol;
import game.GameView;

final class AttemptClickListener implements View.OnClickListener {
  private OverlayView owner;
  private Character target;
  private byte mode;

  AttemptClickListener(OverlayView ownerView, Character targetChar, byte modeArg) {
    owner = ownerView;
    target = targetChar;
    mode = modeArg;
  }

  @Override
  public final void onClick(View v) {
    if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
      GameView.lastSyncTime = System.currentTimeMillis();
      // Any nonzero status leaves the owner's selection untouched.
      if (GameProtocol.checkSessionState(target, mode) == 0) {
        owner.trySelect(target, mode);
      }
    }
  }
}
