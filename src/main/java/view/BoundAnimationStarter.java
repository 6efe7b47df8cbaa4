/*
 * Pre-draw listener that starts the held frame animation before each draw pass and returns true so
 * the pass goes ahead.
 */
package view;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewTreeObserver;

final class BoundAnimationStarter implements ViewTreeObserver.OnPreDrawListener {
	private HudView panel;
	private AnimationDrawable animation;

	BoundAnimationStarter(final HudView panel, final AnimationDrawable animation) {
		this.panel = panel;
		this.animation = animation;
	}

	@Override
	public final boolean onPreDraw() {
		animation.start();
		return true;
	}
}
