/*
 * Builds a fixed message-box overlay when constructed: the HTML message sits in a scroll view
 * above a row of buttons anchored to the bottom-right corner. There is one button per non-null
 * click listener in the list, labelled by that listener's toString and wired to it. The optional
 * tag is copied onto every button. All four lifecycle hooks are empty, so nothing changes after
 * construction.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import game.Dimens;

import java.util.List;

/** message box with scrollable text and a row of buttons built from click listeners */
public final class OptionsPanel extends Overlay {
    public OptionsPanel(Context context, String message, List buttons, Short tag) {
        super(context, (short) 300, (short) 3, null, null, null, 0, 0);
        // A null or empty list returns right after the super call, leaving the panel with neither
        // the message nor any buttons.
        if (buttons == null || buttons.size() == 0) {
            return;
        }

        TextView infoText = new TextView(context);
        infoText.setTextSize(0, Dimens.scaleText(18.2F));
        infoText.setTextColor(-329016);
        infoText.setText(Html.fromHtml(message));

        new RelativeParams(width - Dimens.dp(50.0F), -2, false);
        ScrollView textScroll = new ScrollView(getContext());
        textScroll.setSmoothScrollingEnabled(true);
        textScroll.setVerticalScrollBarEnabled(false);
        textScroll.setHorizontalScrollBarEnabled(false);
        textScroll.addView(infoText);
        // Wraps its width and takes the panel height minus 55 dp, leaving the strip at the bottom
        // for the buttons.
        RelativeParams scrollParams = new RelativeParams(-2, (height - Dimens.dp(55.0F)), false);
        scrollParams.setMargins(25, 35, 25, 25);
        addView(textScroll, scrollParams);

        int buttonCount = buttons.size();
        // The empty case already returned, so the count here is at least 1 and each slot is width
        // / count, e.g. 600 / 3 = 200.
        int dpSize = buttonCount <= 0 ? Dimens.dp((float) buttonCount) : width / buttonCount;
        int position = 0;
        // Runs from the last listener back to the first. position counts only the buttons actually
        // added, so the last listener sits 38 dp from the right edge and each earlier one moves
        // one slot further left; null entries use no slot.
        for (int i = buttonCount - 1; i >= 0; i--) {
            View.OnClickListener listener = (View.OnClickListener) buttons.get(i);
            if (listener != null) {
                // each listener's toString() supplies the button label
                StyledTextView button = new StyledTextView(context, listener.toString());
                if (tag != null) {
                    button.setTag(tag);
                }
                RelativeParams btnParams = new RelativeParams(button.width + Dimens.dp(5.0F), button.height, false);
                // Rules 11 and 12 are RelativeLayout's align-parent-right and align-parent-bottom,
                // so the right margin set next places each button.
                btnParams.addRule(11);
                btnParams.addRule(12);
                btnParams.setMarginsScaled(0, 0, Dimens.dp(38.0F) + (position * dpSize), Dimens.dp(15.0F), false);
                addView(button, btnParams);
                position++;
                button.setOnClickListener((View.OnClickListener) buttons.get(i));
            }
        }
    }

    /**
     * No reset, dismiss, per-frame or draw work; the views built in the constructor carry all
     * behaviour.
     */
    @Override
    public final void reset() {
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void update() {
    }

    @Override
    public final void onDrawOverlay(Canvas canvas, Paint paint) {
    }
}
