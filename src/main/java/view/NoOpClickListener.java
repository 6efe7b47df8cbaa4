/*
 * Click listener bound to an Overlay whose handler is empty, leaving taps with no effect.
 */
package view;

import android.view.View;

final class NoOpClickListener
  implements View.OnClickListener
{
  private Overlay owner;

  NoOpClickListener(Overlay paramOverlay)
  {
    this.owner = paramOverlay;
  }

  @Override
  public final void onClick(View paramView)
  {
  }
}
