/*
 * Starts an AnimationDrawable each time the view tree it listens to is about to draw. start is
 * called on every pass, not only the first.
 */
package view;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewTreeObserver;

/**
 * OnPreDrawListener implementation that starts an AnimationDrawable on
 * every pre-draw pass.
 */
final class PreDrawAnimationStarter implements ViewTreeObserver.OnPreDrawListener
{
    private CharacterView owner;
    private AnimationDrawable animation;
    
    PreDrawAnimationStarter(CharacterView cv, AnimationDrawable drawable)
    {
        owner = cv;
        animation = drawable;
    }
    
    @Override
    public final boolean onPreDraw() 
    {
        animation.start();
        // Returning true lets the pending draw go ahead; false would cancel that frame.
        return true;
    }
}
