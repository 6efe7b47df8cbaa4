/*
 * Builds a small dialog with a hint line, one single-line text field and an OK button, all in the
 * constructor. The button's InputValidateListener receives this panel and the mode given by the
 * caller, and the field carries the fixed id 10000. The overridden lifecycle hooks do nothing.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.zendarel.game.resources.MainActivity;

import game.Dimens;
import game.StringTable;

public final class InputPanel extends Overlay {
    private Context context = null;
    public HudView host = null;
    private RelativeParams layoutParams = null;

    public InputPanel(final Context ctx, final int mode) {
        super(ctx, (short)312, (short)40, null, null, null, 0, 0);
        this.context = ctx;
        // The close button is added only when the game view's content layer exists.
        this.host = MainActivity.gameView.contentLayer;
        // The panel is cleared before anything is added.
        this.removeAllViews();
        if(this.host != null) {
            this.host.addCloseButton(this, -1);
        }
        HtmlTextView hint = new HtmlTextView(this.context, StringTable.getString(2131364508), 22.0f, -1);
        // layoutParams is replaced by a new object before each addView, so no two children share
        // one params instance.
        this.layoutParams = new RelativeParams(-2, -2);
        this.layoutParams.setMargins(30, 42, 0, 0);
        this.addView(hint, this.layoutParams);
        InputField etField = new InputField(this.getContext());
        etField.setId(10000);
        // Gravity 80 is bottom, which keeps the text on the field's lower edge.
        etField.setGravity(80);
        etField.setPadding(Dimens.dp(6.0f), 0, 0, 0);
        etField.setSingleLine(true);
        // Unit 0 is pixels, so the size already scaled by scaleText is not scaled again.
        etField.setTextSize(0, Dimens.scaleText(20.0f));
        etField.setHint(2131362982);
        this.layoutParams = new RelativeParams(160, 30);
        this.layoutParams.setMargins(30, 80, 0, 0);
        this.addView(etField, this.layoutParams);
        etField.setBackgroundResource(2130838224);
        // IME option 6 is the keyboard's done action.
        etField.setImeOptions(6);
        StyledTextView okButton = new StyledTextView(this.context, StringTable.getString(2131364251));
        this.layoutParams = new RelativeParams(okButton.width, okButton.height, false);
        // Rules 11 and 12 align to the parent's right and bottom, placing OK in the lower right
        // corner, inset 30 px and 16 px.
        this.layoutParams.addRule(11);
        this.layoutParams.addRule(12);
        this.layoutParams.setMargins(0, 0, 30, 16);
        this.addView(okButton, this.layoutParams);
        okButton.setOnClickListener(new InputValidateListener(this, mode));
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onDrawOverlay(final Canvas canvas, final Paint paint) {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void update() {
    }
}
