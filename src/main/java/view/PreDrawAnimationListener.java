/*
 * Starts its AnimationDrawable from the view tree's pre-draw callback, so the animation begins at
 * the point the view is about to be drawn.
 */
package view;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewTreeObserver;

final class PreDrawAnimationListener implements ViewTreeObserver.OnPreDrawListener
{
	PreDrawAnimationListener(HudView hudView, AnimationDrawable animationDrawable)
	{
		panel = hudView;
		animation = animationDrawable;
	}

	@Override
	public final boolean onPreDraw()
	{
		// Runs on every pre-draw pass while registered. Returning true lets that frame's drawing
		// go ahead.
		animation.start();
		return true;
	}
	
	private HudView panel;
	private AnimationDrawable animation;
}
