/*
 * Debounced handler that picks an equipment slot by its level byte. It stores the byte as the game
 * view's itemId and reads that slot from the current player's equipment. When the slot holds an
 * item and appendRequirementsTo returns false, the text collected in the buffer is shown as a
 * notice. Otherwise it resets the target and screens and opens list 2 on that slot.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.Item;
import game.StringTable;

final class LevelClickListener implements View.OnClickListener {
  private OverlayView owner;
  private byte level;

  LevelClickListener(OverlayView ownerView, byte lvl) {
    owner = ownerView;
    level = lvl;
  }

  @Override
  public final void onClick(View v) {
    if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
      GameView.lastSyncTime = System.currentTimeMillis();
      if (GameProtocol.currentMap2 != null && GameProtocol.currentMap2.equipment != null) {
        owner.gameView.itemId = level;
        StringBuffer buffer = new StringBuffer();
        Item item =
            GameProtocol.currentMap2.equipment.getSlot((short) owner.gameView.itemId);
        // An empty slot skips the requirement check and goes straight to opening the list.
        if (item != null && !item.appendRequirementsTo(GameProtocol.currentMap2, buffer)) {
          GameView.appendNotice(StringTable.getStyledString(2131362803, 0),
              buffer.toString(),
              true,
              (byte) -1);
        } else {
          owner.gameView.target = GameView.initialTarget(1);
          owner.gameView.clearScreens(true);
          owner.noTarget = false;
          // State is set before buildList(2) so the list opens in state 7 with this item chosen.
          owner.state = 7;
          owner.selectedId = level;
          owner.selectedSlot = -1;
          owner.buildList(2);
        }
      }
    }
  }
}
