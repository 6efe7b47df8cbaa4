/*
 * Calls FacilityPanel.buyUnit with its stored HUD, Item, kind and value, then detaches the overlay
 * returned by HudView.popStack, if any. AmountInputClickListener reaches the same buyUnit call
 * after its checks, passing the typed count in the position where this passes kind.
 */
package view;

import android.view.View;

import game.GameView;
import game.Item;
import game.StringTable;

final class ShortActionClickListener implements View.OnClickListener {
  private HudView owner;
  private Item item;
  private byte kind;
  private short value;

  ShortActionClickListener(HudView hudView, Item item, byte kind, short value)
  {
    this.owner  = hudView;
    this.item   = item;
    this.kind   = kind;
    this.value  = value;
  }

  @Override
  public final void onClick(View view)
  {
    // ignore repeated clicks within 200 ms
    if ((GameView.lastSyncTime <= 0L) || (System.currentTimeMillis() - GameView.lastSyncTime >= 200L)) {
      GameView.lastSyncTime = System.currentTimeMillis();
      FacilityPanel.buyUnit(this.owner, this.item, this.kind, this.value);
      Overlay overlay = HudView.popStack();
      if (overlay != null) {
        this.owner.detachView(overlay);
      }
    }
  }

  @Override
  public final String toString()
  {
    // Returns the same string-table text as ActionClickListener4 and IndexedActionClickListener.
    return StringTable.getString(2131362784);
  }
}
