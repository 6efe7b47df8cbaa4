/*
 * Debounced confirm handler that first closes the top layer of the shared content layer. It needs
 * a current map player, both items set, and no pending stat or value on the character view. If
 * those hold, it checks the first item's charge before copying the second item's effect type and
 * value into the view as pending, then refreshes the page.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;

import game.GameProtocol;
import game.GameView;
import game.Item;
import game.StringTable;

final class ConfirmClickListener8 implements View.OnClickListener {
  private CharacterView owner;
  private Item first;
  private Item second;

  ConfirmClickListener8(CharacterView ownerView, Item firstItem, Item secondItem) {
    owner = ownerView;
    first = firstItem;
    second = secondItem;
  }

  @Override
  public final void onClick(View v) {
    if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
      GameView.lastSyncTime = System.currentTimeMillis();
      if (MainActivity.gameView.contentLayer != null) {
        MainActivity.gameView.contentLayer.popAndAdd();
        if (GameProtocol.currentMap2 != null
            && first != null
            && second != null
            && owner.pendingStat <= 0
            && owner.pendingValue <= 0) {
          // A full charge, where currentCharge is at or above effect1Value, is refused. A partial
          // charge is accepted only when chargeBase matches the second item's effect2Type; for
          // example, charge 3 of 5 with chargeBase 2 accepts only effect2Type 2. A zero charge
          // accepts any type.
          if (first.currentCharge >= first.effect1Value) {
            GameView.appendMessage(StringTable.getString(2131362803),
                StringTable.getString(2131363850),
                (byte) -1);
          } else if (first.currentCharge > 0
              && first.chargeBase != second.effect2Type) {
            GameView.appendMessage(StringTable.getString(2131362803),
                StringTable.getString(2131363856),
                (byte) -1);
          } else {
            owner.pendingStat = second.effect2Type;
            owner.pendingValue = second.effect2Value;
            owner.refreshPage(owner.selectedIndex, owner.selectedSubIndex, true);
          }
        }
      }
    }
  }

  @Override
  public final String toString() {
    return StringTable.getString(2131362768);
  }
}
