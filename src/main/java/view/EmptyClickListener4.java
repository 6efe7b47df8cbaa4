/*
 * Click listener holding an Overlay whose onClick does nothing, so a tap has no effect.
 */
package view;

import android.view.View;

final class EmptyClickListener4
  implements View.OnClickListener
{
  private Overlay owner;

  EmptyClickListener4(Overlay paramOverlay)
  {
    this.owner = paramOverlay;
  }

  @Override
  public final void onClick(View paramView)
  {
  }
}
