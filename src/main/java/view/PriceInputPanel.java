/*
 * Panel with two price rows, each made of a label, a digits-only input starting at "0", a caption
 * and a confirm button. Each button's BuyListener gets its row's field, a kind byte (15 for the
 * first row, 17 for the second) and the panel's priceType. A bracketed note and a footer line
 * close the layout. The Overlay callbacks are empty, so all content is fixed at construction.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.method.DigitsKeyListener;
import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.Dimens;
import game.StringTable;
import game.ParseUtil;

public final class PriceInputPanel extends Overlay {
    private Context context = null;
    /**
     * Content layer of the game view; if it is null, the panel is built without a close button.
     */
    public HudView panelHost = null;
    /**
     * Reused for every child: a new instance is assigned before each addView, so earlier children
     * keep their own params.
     */
    private RelativeParams params = null;
    /**
     * Passed unchanged to both BuyListeners.
     */
    private byte priceType = 0;

    @Override
    public final void update() {
    }

    @Override
    public final void onDrawOverlay(final Canvas g, final Paint paint) {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void onDismiss() {
    }

    public PriceInputPanel(final Context context, final byte priceType) {
        super(context, (short)314, (short)55, null, null, null, 0, 0);
        this.context = context;
        this.priceType = priceType;
        this.panelHost = MainActivity.gameView.contentLayer;
        this.removeAllViews();
        if (this.panelHost != null) {
            this.panelHost.addCloseButton(this, -1);
        }
        final HtmlTextView htmlTextView = new HtmlTextView(this.context, StringTable.getString(2131364626));
        // Unit 0 is pixels. This label alone picks 10 or 20 px from Dimens.halfScale instead of
        // going through scaleText as the other texts do.
        htmlTextView.setTextSize(0, Dimens.halfScale ? 10.0f : 20.0f);
        this.params = new RelativeParams(-2, -2);
        this.params.setMargins(30, 50, 0, 0);
        this.addView(htmlTextView, this.params);
        final InputField inputField = new InputField(this.getContext());
        // Gravity 80 is bottom, so the text sits at the bottom of the 120 by 30 field.
        inputField.setGravity(80);
        inputField.setPadding(Dimens.dp(5.0f), 0, 0, 0);
        inputField.setSingleLine(true);
        inputField.setTextSize(0, Dimens.scaleText(16.8f));
        inputField.setText("0");
        this.params = new RelativeParams(120, 30);
        // Rows sit at top 50 and 110; captions are 4 lower and buttons 4 higher than the fields,
        // so they line up with them.
        this.params.setMargins(60, 50, 0, 0);
        this.addView(inputField, this.params);
        inputField.setBackgroundResource(2130838224);
        // Neither a sign nor a decimal point is accepted, so only non-negative whole numbers can
        // be typed. The field starts at "0" rather than empty.
        inputField.setKeyListener(new DigitsKeyListener(false, false));
        final String colorWhite = ParseUtil.colorWhite(StringTable.getString(2131363507));
        final HtmlTextView htmlTextView2 = new HtmlTextView(this.context, colorWhite);
        htmlTextView2.setTextSize(0, Dimens.scaleText(16.8f));
        this.params = new RelativeParams(-2, -2);
        this.params.setMargins(185, 54, 0, 0);
        this.addView(htmlTextView2, this.params);
        final StyledTextView styledTextView = new StyledTextView(this.context, StringTable.getString(2131362768));
        // Kind 15 ties this button to the first row's field.
        styledTextView.setOnClickListener(this.createListener(inputField, (byte)15, this.priceType));
        this.params = new RelativeParams(styledTextView.width, styledTextView.height, false);
        this.params.setMargins(255, 46, 0, 0);
        this.addView(styledTextView, this.params);
        final HtmlTextView htmlTextView3 = new HtmlTextView(this.context, StringTable.getString(2131364626));
        htmlTextView3.setTextSize(0, Dimens.scaleText(20.0f));
        this.params = new RelativeParams(-2, -2);
        this.params.setMargins(30, 110, 0, 0);
        this.addView(htmlTextView3, this.params);
        final InputField inputField2 = new InputField(this.getContext());
        inputField2.setGravity(80);
        inputField2.setPadding(Dimens.dp(5.0f), 0, 0, 0);
        inputField2.setSingleLine(true);
        inputField2.setTextSize(0, Dimens.scaleText(16.8f));
        inputField2.setText("0");
        this.params = new RelativeParams(120, 30);
        this.params.setMargins(60, 110, 0, 0);
        this.addView(inputField2, this.params);
        inputField2.setBackgroundResource(2130838224);
        inputField2.setKeyListener(new DigitsKeyListener(false, false));
        final String colorGray = ParseUtil.colorGray(StringTable.getString(2131363509));
        final HtmlTextView htmlTextView4 = new HtmlTextView(this.context, colorGray);
        htmlTextView4.setTextSize(0, Dimens.scaleText(16.8f));
        this.params = new RelativeParams(-2, -2);
        this.params.setMargins(185, 114, 0, 0);
        this.addView(htmlTextView4, this.params);
        final StyledTextView styledTextView2 = new StyledTextView(this.context, StringTable.getString(2131362768));
        // Kind 17 marks the second row; otherwise this button matches the first.
        styledTextView2.setOnClickListener(this.createListener(inputField2, (byte)17, this.priceType));
        this.params = new RelativeParams(styledTextView2.width, styledTextView2.height, false);
        this.params.setMargins(255, 106, 0, 0);
        this.addView(styledTextView2, this.params);
        final String string = "(" + StringTable.getString(2131363037) + ")";
        final HtmlTextView htmlTextView5 = new HtmlTextView(this.context, string, 20.0f, -341936);
        htmlTextView5.setTextSize(0, Dimens.scaleText(20.0f));
        this.params = new RelativeParams(360, -2);
        this.params.setMargins(80, 160, 0, 0);
        this.addView(htmlTextView5, this.params);
        final String string2 = StringTable.getString(2131364627);
        final HtmlTextView htmlTextView6 = new HtmlTextView(this.context, string2);
        htmlTextView6.setTextSize(0, Dimens.scaleText(20.0f));
        this.params = new RelativeParams(360, -2);
        this.params.setMargins(20, 195, 0, 0);
        this.addView(htmlTextView6, this.params);
    }

    /**
     * The single place where buttons get their BuyListener, bundling the field with the kind and
     * type bytes.
     */
    private View.OnClickListener createListener(final InputField field, final byte kind, final byte type) {
        return new BuyListener(this, field, kind, type);
    }
}
