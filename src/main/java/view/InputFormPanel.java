/*
 * Builds a panel of three alike rows, each with a header, a label, a digits-only field, a suffix
 * and a submit button. It attaches the panel to the game's content layer with a close button. Each
 * button gets an InputSubmitClickListener for its row's field with mode 0, 1 or 2. That listener
 * validates the number and opens a confirmation dialog through host.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.method.DigitsKeyListener;
import android.view.View;

import com.zendarel.game.resources.MainActivity;
import game.Dimens;
import game.GameProtocol;
import game.StringTable;
import game.ParseUtil;

public final class InputFormPanel extends Overlay
{
    private Context context;
    /**
     * Taken from the content layer at construction. When it is null, the panel is neither attached
     * nor given a close button, and the submit listeners open no dialog.
     */
    public HudView host;
    /**
     * Reused for each child in turn; every addView receives a newly made params object, so
     * reassigning the field does not move earlier views.
     */
    private RelativeParams layoutParams;

    public InputFormPanel(Context context)
    {
        super(context, (short)306, (short)31, null, null, null, 0, 0);
        this.context = null;
        this.host = null;
        layoutParams = null;
        this.context = context;
        host = MainActivity.gameView.contentLayer;
        if(host != null)
            host.addViewAt((View)null, this, false);
        // Clears any children before the close button and the rows are added.
        removeAllViews();
        if(host != null)
            host.addCloseButton(this, -1);
        // Without map data, the panel stays empty apart from the close button, since the field
        // hints need its stats.
        if(GameProtocol.currentMap2 == null)
            return;
        // Stat 15 is the source for modes 0 and 1, and stat 16 for mode 2. So each hint shows what
        // its row can move: the first two rows show hardPower, the last shows cultivation.
        int hardPower = GameProtocol.currentMap2.getStat2((byte)15);
        int cultivation = GameProtocol.currentMap2.getStat2((byte)16);
        HtmlTextView qiHeader = new HtmlTextView(context, StringTable.getStyledString(0x7f0a04d9, 0xfac850), 16.8F, 0xffffffff);
        layoutParams = new RelativeParams(-2, -2);
        layoutParams.setMargins(40, 40, 0, 0);
        addView(qiHeader, layoutParams);
        HtmlTextView qiLabel = new HtmlTextView(context, StringTable.getString(0x7f0a04dc));
        qiLabel.setTextSize(0, Dimens.scaleText(16.8F));
        // Ids 10001 to 10009 are unique within the panel. They let each next view in a row be
        // placed by a RIGHT_OF rule (rule 1) against the view before it.
        qiLabel.setId(10001);
        layoutParams = new RelativeParams(-2, -2);
        layoutParams.setMargins(40, 75, 0, 0);
        addView(qiLabel, layoutParams);
        InputField qiInput = new InputField(getContext());
        qiInput.setId(10002);
        // Gravity 80 is Gravity.BOTTOM, which keeps the text on the field's lower edge.
        qiInput.setGravity(80);
        qiInput.setPadding(Dimens.dp(5F), 0, 0, 0);
        qiInput.setSingleLine(true);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size from Dimens.scaleText is taken as
        // pixels.
        qiInput.setTextSize(0, Dimens.scaleText(16.8F));
        qiInput.setHint(String.valueOf(hardPower));
        layoutParams = new RelativeParams(100, 30);
        layoutParams.addRule(1, 10001);
        layoutParams.setMargins(4, 70, 0, 0);
        addView(qiInput, layoutParams);
        qiInput.setBackgroundResource(0x7f0202d0);
        // Neither a sign nor a decimal point is accepted, so the field holds only digits. An empty
        // field can still be submitted and is then checked by the listener.
        qiInput.setKeyListener(new DigitsKeyListener(false, false));
        String qiSuffix = ParseUtil.colorWhite(StringTable.getString(0x7f0a06b3));
        HtmlTextView qiSuffixText = new HtmlTextView(context, qiSuffix);
        qiSuffixText.setTextSize(0, Dimens.scaleText(16.8F));
        qiSuffixText.setId(10003);
        layoutParams = new RelativeParams(-2, -2);
        layoutParams.addRule(1, 10002);
        layoutParams.setMargins(4, 75, 0, 0);
        addView(qiSuffixText, layoutParams);
        StyledTextView qiSubmit = new StyledTextView(context, StringTable.getString(0x7f0a03d0));
        // The first row submits with mode 0, which moves stat 15 into stat 16 under the listeners'
        // mapping.
        qiSubmit.setOnClickListener(createSubmitListener(qiInput, 0));
        layoutParams = new RelativeParams(qiSubmit.width, qiSubmit.height, false);
        layoutParams.addRule(1, 10003);
        layoutParams.setMargins(10, 65, 0, 0);
        addView(qiSubmit, layoutParams);
        // The second row repeats the first 80 units lower, with its own ids and mode 1 (stat 15
        // into stat 17).
        HtmlTextView cultivationHeader = new HtmlTextView(context, StringTable.getStyledString(0x7f0a04da, 0xfac850), 16.8F, 0xffffffff);
        layoutParams = new RelativeParams(-2, -2);
        layoutParams.setMargins(40, 120, 0, 0);
        addView(cultivationHeader, layoutParams);
        HtmlTextView cultivationLabel = new HtmlTextView(context, StringTable.getString(0x7f0a04dc));
        cultivationLabel.setTextSize(0, Dimens.scaleText(16.8F));
        cultivationLabel.setId(10004);
        layoutParams = new RelativeParams(-2, -2);
        layoutParams.setMargins(40, 155, 0, 0);
        addView(cultivationLabel, layoutParams);
        InputField cultivationInput = new InputField(getContext());
        cultivationInput.setId(10005);
        cultivationInput.setGravity(80);
        cultivationInput.setPadding(Dimens.dp(5F), 0, 0, 0);
        cultivationInput.setSingleLine(true);
        cultivationInput.setTextSize(0, Dimens.scaleText(16.8F));
        cultivationInput.setHint(String.valueOf(hardPower));
        layoutParams = new RelativeParams(100, 30);
        layoutParams.addRule(1, 10004);
        layoutParams.setMargins(4, 150, 0, 0);
        addView(cultivationInput, layoutParams);
        cultivationInput.setBackgroundResource(0x7f0202d0);
        cultivationInput.setKeyListener(new DigitsKeyListener(false, false));
        String valSuffix = ParseUtil.colorWhite(StringTable.getString(0x7f0a06b3));
        HtmlTextView cultivationSuffixText = new HtmlTextView(context, valSuffix);
        cultivationSuffixText.setTextSize(0, Dimens.scaleText(16.8F));
        cultivationSuffixText.setId(10006);
        layoutParams = new RelativeParams(-2, -2);
        layoutParams.addRule(1, 10005);
        layoutParams.setMargins(4, 155, 0, 0);
        addView(cultivationSuffixText, layoutParams);
        StyledTextView cultivationSubmit = new StyledTextView(context, StringTable.getString(0x7f0a03d0));
        cultivationSubmit.setOnClickListener(createSubmitListener(cultivationInput, 1));
        layoutParams = new RelativeParams(cultivationSubmit.width, cultivationSubmit.height, false);
        layoutParams.addRule(1, 10006);
        layoutParams.setMargins(10, 145, 0, 0);
        addView(cultivationSubmit, layoutParams);
        // The third row, another 80 lower, uses mode 2 (stat 16 into stat 17) and a different
        // suffix, coloured gray.
        HtmlTextView valHeader = new HtmlTextView(context, StringTable.getStyledString(0x7f0a04db, 0xfac850), 16.8F, 0xffffffff);
        layoutParams = new RelativeParams(-2, -2);
        layoutParams.setMargins(40, 200, 0, 0);
        addView(valHeader, layoutParams);
        HtmlTextView valLabel = new HtmlTextView(context, StringTable.getString(0x7f0a04dc));
        valLabel.setTextSize(0, Dimens.scaleText(16.8F));
        valLabel.setId(10007);
        layoutParams = new RelativeParams(-2, -2);
        layoutParams.setMargins(40, 235, 0, 0);
        addView(valLabel, layoutParams);
        InputField valInput = new InputField(getContext());
        valInput.setId(10008);
        valInput.setGravity(80);
        valInput.setPadding(Dimens.dp(5F), 0, 0, 0);
        valInput.setSingleLine(true);
        valInput.setTextSize(0, Dimens.scaleText(16.8F));
        valInput.setHint(String.valueOf(cultivation));
        layoutParams = new RelativeParams(100, 30);
        layoutParams.addRule(1, 10007);
        layoutParams.setMargins(4, 230, 0, 0);
        addView(valInput, layoutParams);
        valInput.setBackgroundResource(0x7f0202d0);
        valInput.setKeyListener(new DigitsKeyListener(false, false));
        String cultivationSuffix = ParseUtil.colorGray(StringTable.getString(0x7f0a06b4));
        HtmlTextView cultivationSuffixText2 = new HtmlTextView(context, cultivationSuffix);
        cultivationSuffixText2.setTextSize(0, Dimens.scaleText(16.8F));
        cultivationSuffixText2.setId(10009);
        layoutParams = new RelativeParams(-2, -2);
        layoutParams.addRule(1, 10008);
        layoutParams.setMargins(4, 235, 0, 0);
        addView(cultivationSuffixText2, layoutParams);
        StyledTextView cultivationSubmit2 = new StyledTextView(context, StringTable.getString(0x7f0a03d0));
        cultivationSubmit2.setOnClickListener(createSubmitListener(valInput, 2));
        layoutParams = new RelativeParams(cultivationSubmit2.width, cultivationSubmit2.height, false);
        layoutParams.addRule(1, 10009);
        layoutParams.setMargins(10, 225, 0, 0);
        addView(cultivationSubmit2, layoutParams);
    }

    private android.view.View.OnClickListener createSubmitListener(InputField input, int mode)
    {
        return new InputSubmitClickListener(this, input, mode);
    }

    @Override
    public final void update()
    {
    }

    @Override
    public final void onDrawOverlay(Canvas canvas, Paint paint)
    {
    }

    @Override
    public final void reset()
    {
    }

    /**
     * Nothing is rebuilt here, so the rows made in the constructor stay as they are.
     */
    @Override
    public final void onDismiss()
    {
    }

}
