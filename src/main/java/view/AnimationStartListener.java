/*
 * Starts a frame animation from a pre-draw callback, so it begins when its view tree is about to
 * draw.
 */
package view;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewTreeObserver;

final class AnimationStartListener
  implements ViewTreeObserver.OnPreDrawListener
{
  private Overlay owner;
  private AnimationDrawable animation;

  AnimationStartListener(Overlay paramOverlay, AnimationDrawable paramAnimationDrawable)
  {
    this.owner = paramOverlay;
    this.animation = paramAnimationDrawable;
  }

  @Override
  public final boolean onPreDraw()
  {
    this.animation.start();
    // Returning true lets the current drawing pass go ahead.
    return true;
  }
}
