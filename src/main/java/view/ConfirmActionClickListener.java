/*
 * Debounced confirm handler that closes two HUD layers and builds a protocol packet from its
 * stored kind, code and arguments. It wraps the packet as a slot request, shows a loading overlay
 * on the target view and queues the request text. It then flags the trade dialog for a pending
 * query. toString supplies the label text shown for this action.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.StringTable;

final class ConfirmActionClickListener implements View.OnClickListener {
  private ItemTradeView owner;
  private HudView hud;
  private byte kind;
  private short code;
  private int arg1;
  private int arg2;
  private int arg3;
  private Overlay target;

  ConfirmActionClickListener(ItemTradeView ownerDialog,
      HudView hudView,
      byte kindArg,
      short codeArg,
      int a1,
      int a2,
      int a3,
      Overlay targetView) {
    owner = ownerDialog;
    hud = hudView;
    kind = kindArg;
    code = codeArg;
    arg1 = a1;
    arg2 = a2;
    arg3 = a3;
    target = targetView;
  }

  @Override
  public final void onClick(View v) {
    if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
      GameView.lastSyncTime = System.currentTimeMillis();
      hud.popAndAdd();
      hud.popAndAdd();
      // The packet's fourth argument is always 0; arg2 and arg3 fill the fifth and sixth
      // positions.
      String s = GameProtocol.buildSlotRequest(GameProtocol.buildPacket(kind,
          code,
          arg1,
          0,
          arg2,
          arg3), (byte) 2);
      target.showLoadingWithBackground(92, true, false, true, "");
      GameView.queueText(s);
      // needsPendingQuery is set only after the request is queued and target shows its loading overlay.
      owner.needsPendingQuery = true;
    }
  }

  @Override
  public final String toString() {
    return StringTable.getString(2131362768);
  }
}
