/*
 * Kicks off a frame animation when the view tree is about to draw. Returning true keeps that
 * frame, and start is called again on each later pre-draw pass.
 */
package view;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewTreeObserver;

final class AnimationDelayListener implements ViewTreeObserver.OnPreDrawListener {
    private AnimationDrawable animation;
    private HudView panel;

    @Override
    public final boolean onPreDraw() {
        this.animation.start();
        return true;
    }

    AnimationDelayListener(final HudView hudView, final AnimationDrawable animation) {
        this.panel = hudView;
        this.animation = animation;
    }
}
