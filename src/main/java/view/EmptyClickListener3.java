/*
 * Click listener with an empty onClick, so a view using it takes taps without any effect.
 */
package view;

import android.view.View;

/**
 * No-op click listener.
 */
final class EmptyClickListener3 implements View.OnClickListener
{
    private SpeechBubble owner;
    
    EmptyClickListener3(SpeechBubble sb)
    {
        owner = sb;
    }
    
    @Override
    public final void onClick(View v) 
    {
    }
}
