/*
 * Starts the held AnimationDrawable each time the view tree is about to draw, and returns true so
 * that draw still goes ahead.
 */
package view;

import android.graphics.drawable.AnimationDrawable;

final class AnimationStarter
    implements android.view.ViewTreeObserver.OnPreDrawListener
{

    public final boolean onPreDraw()
    {
        animation.start();
        return true;
    }

    private HudView panel;
    private AnimationDrawable animation;

    AnimationStarter(HudView hud, AnimationDrawable drawable)
    {
        super();
        panel = hud;
        animation = drawable;
    }
}
