/*
 * Starts a frame animation on the view tree's pre-draw pass so it runs once drawing starts.
 * Returning true lets the frame draw, and start runs again on each later pass.
 */
package view;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewTreeObserver;

final class AnimationStartListener2 implements ViewTreeObserver.OnPreDrawListener {
    private AnimationDrawable animation;
    private HudView panel;

    @Override
    public final boolean onPreDraw() {
        this.animation.start();
        return true;
    }

    AnimationStartListener2(final HudView hudView, final AnimationDrawable animation) {
        this.panel = hudView;
        this.animation = animation;
    }
}
