/*
 * Shows HTML text centred over a shared bitmap background, with a fixed colour and scaled size.
 * The public width and height fields let callers size it; CharacterCreateView adds 40 dp to the
 * width for its submit button.
 */
package view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.widget.TextView;

import com.zendarel.game.resources.MainActivity;

import game.Dimens;
import game.StringTable;

public final class NameLabelView
        extends TextView {
    private float textSize = Dimens.scaleText(25.2F);
    private int textColor = -11000064;
    public int width = Dimens.dp(100.0F);
    public int height = Dimens.dp(39.0F);
    private String text = "";
    private Object tag = null;

    public NameLabelView(Context context, int resId) {
        super(context);
        String strHtml = StringTable.getStyledString(resId, 0);
        setHtmlText(strHtml);
    }

    public NameLabelView(Context context, String html) {
        super(context);
        setHtmlText(html);
    }

    private void setHtmlText(String html) {
        // the shared background bitmap is loaded lazily and reloaded once recycled
        if ((Dimens.loadingTip == null) || (Dimens.loadingTip.isRecycled())) {
            Dimens.loadingTip = Dimens.loadBitmap(MainActivity.resources, 2130838146);
        }
        if ((Dimens.loadingTip != null) && (!Dimens.loadingTip.isRecycled())) {
            // If loading failed, the default background is left in place.
            setBackgroundDrawable(new BitmapDrawable(Dimens.loadingTip));
        }
        setTextColor(this.textColor);
        // Unit 0 is pixels, so the size is used as already scaled by Dimens.scaleText.
        setTextSize(0, this.textSize);
        setText(Html.fromHtml(html));
        // 17 is Gravity.CENTER.
        setGravity(17);
    }

    @Override
    public final CharSequence getText() {
        return this.text;
    }
}
