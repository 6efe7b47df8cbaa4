/*
 * Builds an overlay for a BuildingInfo, entirely in the constructor. It registers the overlay with
 * the game view's content layer for a close button. It then adds titles, two digit-only input
 * fields prefilled with the model's cooldown and rewardMoney, and an enter button handled by
 * EnterFeeClickListener, all at fixed margins. The update, draw, reset and dismiss hooks are
 * empty, so the content never changes after construction.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.method.DigitsKeyListener;

import com.zendarel.game.resources.MainActivity;

import game.Dimens;
import game.GameView;
import game.StringTable;
import app.data.model.BuildingInfo;

public final class CoordinateEditView extends Overlay {
    public CoordinateEditView(Context ctx, BuildingInfo bi) {
        super(ctx, (short) 311, (short) 40, null, null, null, 0, 0);
        context = null;
        listener = null;
        params = null;
        model = null;
        context = ctx;
        model = bi;
        // The content layer may be null; in that case no close button is added.
        listener = MainActivity.gameView.contentLayer;
        // A null BuildingInfo shows this message, and the fields below, which read it, are then
        // skipped.
        if (model == null) {
            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364505), (byte) -1);
        }
        removeAllViews();
        if (listener != null) {
            listener.addCloseButton(this, -1);
        }
        if (model == null) {
            return;
        }
        HtmlTextView title = new HtmlTextView(context, StringTable.getStyledString(2131364367, 8437759), 22F, 0);
        params = new RelativeParams(-2, -2);
        params.setMargins(40, 30, 0, 0);
        addView(title, params);
        title = new HtmlTextView(context, StringTable.getStyledString(2131363507, 15790120), 22F, 0);
        params = new RelativeParams(-2, -2);
        params.setMargins(40, 80, 0, 0);
        addView(title, params);
        
        // This field shows model.cooldown and gets id 10000; the money field below gets 10001.
        InputField fee = new InputField(getContext());
        fee.setId(10000);
        // Gravity 80 is Gravity.BOTTOM, so the text sits on the field's lower edge.
        fee.setGravity(80);
        fee.setPadding(Dimens.dp(5F), 0, 0, 0);
        fee.setSingleLine(true);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the value returned by Dimens.scaleText is used
        // as pixels.
        fee.setTextSize(0, Dimens.scaleText(16.8F));
        fee.setText(String.valueOf(model.cooldown));
        params = new RelativeParams(120, 30);
        params.setMargins(90, 80, 0, 0);
        addView(fee, params);
        fee.setBackgroundResource(2130838224);
        // DigitsKeyListener(false, false) accepts digit characters only, with no sign and no
        // decimal point.
        fee.setKeyListener(new DigitsKeyListener(false, false));
        title = new HtmlTextView(context, StringTable.getStyledString(2131363509, 15759420), 22F, 0);
        params = new RelativeParams(-2, -2);
        params.setMargins(40, 140, 0, 0);
        addView(title, params);
        InputField money = new InputField(getContext());
        // IME option 6 is EditorInfo.IME_ACTION_DONE, so the keyboard offers Done on this field.
        money.setImeOptions(6);
        money.setId(10001);
        money.setGravity(80);
        money.setPadding(Dimens.dp(5F), 0, 0, 0);
        money.setSingleLine(true);
        // This field's text is 20 scaled units, larger than the fee field's 16.8.
        money.setTextSize(0, Dimens.scaleText(20F));
        money.setText(String.valueOf(model.rewardMoney));
        params = new RelativeParams(120, 30);
        params.setMargins(90, 140, 0, 0);
        addView(money, params);
        money.setBackgroundResource(2130838224);
        money.setKeyListener(new DigitsKeyListener(false, false));
        StyledTextView btn_enter = new StyledTextView(context, StringTable.getString(2131364251));
        // The button is sized from its own width and height.
        params = new RelativeParams(btn_enter.width, btn_enter.height, false);
        params.addRule(11);
        params.addRule(12);
        params.setMargins(0, 0, 30, 16);
        addView(btn_enter, params);
        btn_enter.setOnClickListener(new EnterFeeClickListener(this));
    }
    
    /**
     * These four hooks are empty, so nothing is refreshed, drawn or cleaned up here beyond what
     * the child views do themselves.
     */
    @Override
    public final void update() {
    }
    
    @Override
    public final void onDrawOverlay(Canvas c, Paint p) {
    }
    
    @Override
    public final void reset() {
    }
    
    @Override
    public final void onDismiss() {
    }
    
    /**
     * A scratch layout object, replaced for each child the constructor adds.
     */
    private RelativeParams params;
    private Context context;
    /**
     * Despite its name, this holds the HudView content layer, not a click listener.
     */
    public HudView listener;
    private BuildingInfo model;
}
