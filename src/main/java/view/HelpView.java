/*
 * Builds a modal help overlay in the constructor alone. It holds a full-screen image that takes
 * taps, a dialog box placed from the inherited size and offset fields, and a scrollable HTML
 * message. A close icon sits at the dialog's top-right corner, with a login button and a close
 * button along its bottom. The lifecycle overrides are empty, so nothing is rebuilt or redrawn
 * after construction. The close icon and the bottom close button use separate listener classes.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zendarel.game.resources.R;
import game.Dimens;
import game.StringTable;

/*
 * 帮助界面
 */
public final class HelpView extends Overlay {

    // 自身引用
    HelpView self = null;

    /**
     * 创建帮助界面。
     */
    public HelpView(Context context, String content) {
        super(context, (short) 505, (short) 45);
        self = this;

        // 创建并添加背景图片视图
        ImageView img = new ImageView(context);
        RelativeParams params = new RelativeParams(-1, -1);
        // Giving the image a click listener makes it clickable, so it consumes taps that would
        // otherwise reach views behind the overlay.
        img.setOnClickListener(new NoOpClickListener6(this));
        addView(img, params);

        // 创建简单对话框
        Overlay dialog = new SimpleDialog(context, (short) 45, false);
        params = new RelativeParams(width, height, false);
        params.addRule(layoutGravity);
        params.addRule(textGravity);
        params.setMarginsScaled(leftOffset, topOffset, rightOffset, bottomOffset, false);
        addView(dialog, params);

        // 滚动器
        ScrollView msgScrollView = new ScrollView(getContext());
        msgScrollView.setSmoothScrollingEnabled(true);
        msgScrollView.setVerticalScrollBarEnabled(false);
        msgScrollView.setHorizontalScrollBarEnabled(false);
        // The scroll area is 50 dp narrower and 55 dp shorter than the dialog, leaving space
        // around the 25/35 margins and above the bottom buttons.
        params = new RelativeParams(width - Dimens.dp(50), height - Dimens.dp(55), false);
        params.setMargins(25, 35, 0, 0);
        dialog.addView(msgScrollView, params);
        // 消息内容
        if (content == null) {
            // Only null falls back to the default help text; any other string is shown exactly as
            // passed.
            content = StringTable.getString(R.string.dialog_help_message);
        }
        TextView text = new HtmlTextView(getContext(), content, 20, -1);
        text.setTextSize(0, Dimens.scaleText((float)20));
        text.setTextColor(-329016);
        msgScrollView.addView(text);

        // 关闭按钮
        ImageButton btn = new ImageButton(context);
        btn.setBackgroundResource(R.drawable.icon_close2);
        params = new RelativeParams(40, 40);
        // A left margin of leftOffset + width - 40 dp puts this 40-wide icon's left edge 40 dp
        // inside the dialog's right edge, level with the dialog's top.
        params.setMarginsScaled(leftOffset + width - Dimens.dp(40), topOffset, 0, 0, false);
        addView(btn, params);
        btn.setOnClickListener(new RemoveViewClickListener(this));
        // 左侧按钮
        StyledTextView leftButton = new StyledTextView(context, R.string.dialog_button_login);
        // Button frames use the StyledTextView's own width plus 5 dp and its own height.
        params = new RelativeParams(leftButton.width + Dimens.dp(5), leftButton.height, false);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.setMargins(25, 0, 0, 25);
        dialog.addView(leftButton, params);

        leftButton.setOnClickListener(new ThrottledLoginClickListener(this));

        
        StyledTextView closeButton = new StyledTextView(context, R.string.dialog_button_close);
        closeButton.setOnClickListener(new ThrottledRemoveViewClickListener(this));
        
        params = new RelativeParams(closeButton.width + Dimens.dp(5), closeButton.height, false);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.setMargins(0, 0, 35, 25);
        dialog.addView(closeButton, params);
        

    }

    @Override
    public final void reset() {
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onDrawOverlay(Canvas canvas, Paint paint) {
    }

    @Override
    public final void update() {
    }
 
}// end of final class HelpView
