/*
 * An abstract BaseListMenu that supplies the two layouts the menu needs. buildRow makes a
 * single-line HTML text row for one label. buildLayout makes a header for the label at getState(),
 * with a square indicator image at its right end. Both methods return null when there are no
 * labels or the index is out of range, and both take text size, color and item size from the base
 * menu.
 */
package view;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import game.Dimens;

public abstract class LabeledOptionList extends BaseListMenu {
    public LabeledOptionList(Context context, String[] labels, byte itemHeight, int x2, int y2, float textSize, int textColor) {
        super(context, labels, itemHeight, x2, y2, textSize, textColor);
    }
    
    @Override
    public final LinearLayout buildRow(byte index) {
        String[] items = getItems();
        LinearLayout layout = null;
        // Null labels give null; an out-of-range index also gives null, because layout stays null.
        if (items == null) {
            return null;
        } else if (index >= 0 && index < items.length) {
            layout = new LinearLayout(getContext());
            // 0xE0000000 is a mostly opaque black background.
            layout.setBackgroundColor(-536870912);
            TextView labelView = new TextView(getContext());
            labelView.setSingleLine(true);
            labelView.setPadding(Dimens.dp(10F), Dimens.dp(5F), 0, 0);
            labelView.setTextSize(0, getTextSize());
            // The row at the current state is drawn in 0xE0FFFFFF, a near-opaque white, instead of
            // getColor(), which sets it apart from the other rows.
            if (index == getState()) {
                labelView.setTextColor(-520093697);
            } else {
                labelView.setTextColor(getColor());
            }
            
            labelView.setText(Html.fromHtml(items[index]));
            // The label fills the full item width and height.
            layout.addView(labelView, getItemWidth(), getItemHeight());
        }
        
        return layout;
    }
    
    @Override
    public final LinearLayout buildLayout() {
        String[] items = getItems();
        LinearLayout layout = null;
        if (items == null) {
            return null;
        }
        // getState() is a byte, so a negative value falls outside the range and yields null.
        byte selectedIndex = getState();
        if (selectedIndex >= 0 && selectedIndex < items.length) {
            layout = new LinearLayout(getContext());
            layout.setBackgroundColor(-536870912);
            TextView labelView = new TextView(getContext());
            labelView.setSingleLine(true);
            labelView.setPadding(Dimens.dp(10F), Dimens.dp(5F), 0, 0);
            labelView.setTextSize(0, getTextSize());
            // Unlike the matching row, the header always uses getColor().
            labelView.setTextColor(getColor());
            labelView.setText(Html.fromHtml(items[selectedIndex]));
            int itemWidth = getItemWidth();
            int itemHeight = getItemHeight();
            // The label gets the item width minus the item height, so the square indicator fits in
            // the same total width. For example, 200 by 40 gives a 160-wide label and a 40 by 40
            // indicator.
            layout.addView(labelView, itemWidth - itemHeight, itemHeight);
            ImageView indicator = new ImageView(getContext());
            indicator.setBackgroundResource(2130838270);
            layout.addView(indicator, itemHeight, itemHeight);
        }
        
        return layout;
    }
}
