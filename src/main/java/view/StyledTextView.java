/*
 * Renders an HTML string as centred text on a frame background that every instance shares through
 * Dimens.backgroundBitmap, loaded on first use. Both constructors go through applyText. The raw
 * string is kept, so getContent and getText return it rather than the parsed styled text.
 */
package view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.Gravity;
import android.widget.TextView;

import com.zendarel.game.resources.MainActivity;
import com.zendarel.game.resources.R;
import game.Dimens;
import game.StringTable;

/** 
 * 自定义样式文本视图
 */
public final class StyledTextView extends TextView {

    // 绘制变量
    private float fontSize = (float) Dimens.scaleText(21);
    private int textColor = 0xff5affff;

    // 按钮内部尺寸
    public int width = Dimens.dp(86);
    /**
     * Default frame size that HelpView and PagedDialogView read to lay out these buttons.
     */
    public int height = Dimens.dp(39);

    // 显示内容
    private String content = "";
    private Object tag = null;

    /**
     * 构造函数
     */
    public StyledTextView(Context context, int stringResource) {
        super(context);
        String stringValue = StringTable.getStyledString(stringResource, 0);
        applyText(stringValue);
    }
    
    /**
     * 构造函数
     */
    public StyledTextView(Context context, String stringValue) {
        super(context);
        applyText(stringValue);
    }

    // 可复用方法：应用样式文本
    private void applyText(String stringValue) {
        // 使用缓存的位图或加载一次
        if (Dimens.backgroundBitmap == null || Dimens.backgroundBitmap.isRecycled()) {
            // Loads again if no bitmap is cached or the cached one was recycled; every view draws
            // the same bitmap object, so recycling it affects them all.
            Dimens.backgroundBitmap = Dimens.loadBitmap(MainActivity.resources,
                    R.drawable.generic_frame_simple);
        }
        
        // If loading failed, the view keeps its default background.
        if (Dimens.backgroundBitmap != null && !Dimens.backgroundBitmap.isRecycled()) {
            setBackgroundDrawable(new BitmapDrawable(Dimens.backgroundBitmap));
        }

        setTextColor(textColor);
        setTextSize(0, fontSize);
        setText(Html.fromHtml(stringValue));
        this.content = stringValue;
        setGravity(Gravity.CENTER);
    }

    public final String getContent() {
        return this.content;
    }
    
    @Override
    public final CharSequence getText() {
        return this.content;
    }
    
}// end of final class StyledTextView
