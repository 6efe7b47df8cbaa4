/*
 * Builds a nine-piece frame from plain ImageViews: a colored fill inset 14 px on each side, four
 * edges stretched between the corners, and four 14×14 corner pieces. The fill and edges are placed
 * with margins computed from the constructor's width and height, while three corners are pinned
 * with parent-alignment rules. Children are added fill first, so the edges and corners draw over
 * it.
 */
package view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Framed panel: a translucent fill surrounded by 14px edge and corner images.
 */
public final class BorderLayout extends RelativeLayout {
    public BorderLayout(Context context, int width, int height) {
        super(context);

        // A zero or negative size adds no children and leaves an empty layout.
        if (width > 0 && height > 0) {
            // For width 200 and height 100, the fill is 172×72 at (14,14), the bottom edge sits at
            // top margin 86 and the right edge sits at left margin 186.
            RelativeLayout.LayoutParams fillParams = new RelativeLayout.LayoutParams(width - 28, height - 28);
            fillParams.setMargins(14, 14, 0, 0);
            ImageView fill = new ImageView(this.getContext());
            fill.setBackgroundColor(-871868070);
            this.addView(fill, fillParams);

            ImageView top = new ImageView(this.getContext());
            top.setBackgroundResource(2130838197);
            RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(width - 28, 14);
            topParams.setMargins(14, 0, 0, 0);
            this.addView(top, topParams);

            ImageView bottom = new ImageView(this.getContext());
            bottom.setBackgroundResource(2130838200);
            RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(width - 28, 14);
            bottomParams.setMargins(14, height - 14, 0, 0);
            this.addView(bottom, bottomParams);

            ImageView left = new ImageView(this.getContext());
            left.setBackgroundResource(2130838198);
            RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(14, height - 28);
            leftParams.setMargins(0, 14, 0, 0);
            this.addView(left, leftParams);

            ImageView right = new ImageView(this.getContext());
            right.setBackgroundResource(2130838199);
            RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(14, height - 28);
            rightParams.setMargins(width - 14, 14, 0, 0);
            this.addView(right, rightParams);

            ImageView topLeft = new ImageView(this.getContext());
            topLeft.setBackgroundResource(2130838193);
            // With no margins or rules, this piece stays at the layout's top-left origin.
            this.addView(topLeft, new RelativeLayout.LayoutParams(14, 14));

            ImageView topRight = new ImageView(this.getContext());
            topRight.setBackgroundResource(2130838194);
            RelativeLayout.LayoutParams topRightParams = new RelativeLayout.LayoutParams(14, 14);
            // Rule 11 is RelativeLayout.ALIGN_PARENT_RIGHT, so this corner follows the layout's
            // actual right side rather than the width argument.
            topRightParams.addRule(11);
            this.addView(topRight, topRightParams);

            ImageView bottomLeft = new ImageView(this.getContext());
            bottomLeft.setBackgroundResource(2130838196);
            RelativeLayout.LayoutParams bottomLeftParams = new RelativeLayout.LayoutParams(14, 14);
            // Rule 12 is RelativeLayout.ALIGN_PARENT_BOTTOM, which pins this corner to the
            // layout's actual bottom.
            bottomLeftParams.addRule(12);
            this.addView(bottomLeft, bottomLeftParams);

            ImageView bottomRight = new ImageView(this.getContext());
            bottomRight.setBackgroundResource(2130838195);
            RelativeLayout.LayoutParams bottomRightParams = new RelativeLayout.LayoutParams(14, 14);
            bottomRightParams.addRule(11);
            bottomRightParams.addRule(12);
            this.addView(bottomRight, bottomRightParams);
        }
    }
}
