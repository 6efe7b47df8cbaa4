package view;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewTreeObserver;

/**
 * Starts the held frame animation from the pre-draw callback, which comes after layout, and
 * returns true so drawing is not cancelled.
 */
final class DrawableAnimationStarter implements ViewTreeObserver.OnPreDrawListener {
	private AnimationDrawable animation;

	DrawableAnimationStarter(final AnimationDrawable animation) {
		this.animation = animation;
	}

	@Override
	public final boolean onPreDraw() {
		animation.start();
		return true;
	}
}
