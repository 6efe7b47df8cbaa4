/*
 * Selects a sub-entry of an Overlay on tap: plays effect 7, stores the index as selectedSubIndex,
 * resets anchor to -1 and calls onDismiss.
 */
package view;

import android.view.View;

import game.SoundManager;

final class ItemClickListener3
  implements View.OnClickListener
{
  private Overlay owner;
  private int index;

  ItemClickListener3(Overlay paramOverlay, int paramInt)
  {
    this.owner = paramOverlay;
    this.index = paramInt;
  }

  @Override
  public final void onClick(View paramView)
  {
    SoundManager.playEffect(7, 0);
    this.owner.selectedSubIndex = this.index;
    this.owner.anchor = -1;
    this.owner.onDismiss();
  }
}
