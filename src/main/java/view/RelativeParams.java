/*
 * RelativeLayout.LayoutParams whose sizes and margins are usually given in unscaled units and
 * converted with game.Dimens.dp. The two-int constructor scales. The three-argument constructor
 * passes the values through untouched whatever the boolean. The AttributeSet constructor keeps the
 * inflated values as they are.
 */
package view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RelativeParams extends RelativeLayout.LayoutParams
{
    /**
     * Sizes of zero or more are scaled through Dimens.dp. Negative values such as
     * MATCH_PARENT (-1) and WRAP_CONTENT (-2) pass through unchanged, so the layout constants keep
     * working.
     */
    public RelativeParams(int width, int height)
    {
        super(width < 0 ? width : game.Dimens.dp((float)width), height < 0 ? height : game.Dimens.dp((float)height));
    }
    /**
     * The boolean is never read; it only selects this overload. For example, 100 here stays 100
     * pixels, while the two-int form gives Dimens.dp(100).
     */
    public RelativeParams(int width, int height, boolean dummy)
    {
        super(width, height);
    }

    public RelativeParams(Context c, AttributeSet attrs)
    {
        super(c, attrs);
    }

    /**
     * With scale false, the margins skip the overriding setMargins below and reach the parent raw.
     * With scale true, each value goes through Dimens.dp once.
     */
    public final void setMarginsScaled(int left, int top, int right, int bottom, boolean scale)
    {
        if(!scale)
        {
            super.setMargins(left, top, right, bottom);
        }
        else
        {
            super.setMargins(game.Dimens.dp((float) left), game.Dimens.dp((float) top),
                             game.Dimens.dp((float) right), game.Dimens.dp((float)bottom));
        }
    }

    /**
     * Every plain setMargins call is scaled, including calls made through the base LayoutParams
     * type, so values passed here must not be scaled already. Negative margins are scaled too,
     * unlike the negative sizes in the constructor.
     */
    @Override
    public void setMargins(int left, int top, int right, int bottom)
    {
        super.setMargins(game.Dimens.dp((float) left), game.Dimens.dp((float) top),
                         game.Dimens.dp((float) right), game.Dimens.dp((float)bottom));
    }
}
