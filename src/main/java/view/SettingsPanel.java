/*
 * Builds a settings overlay made of a full-screen backdrop, a centred frame with a scrolling list
 * of option rows, and a bottom button wired to MessageClickListener. Each row pairs a label with
 * two or three image buttons. The button matching the current Settings value gets resource
 * 2130838027 and the others get 2130838026. Every button carries an OptionToggleListener built
 * from a row code and an on flag. The constructor builds the views before posting the panel to
 * GameView.alertHandler, so the message carries a populated panel.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import game.Dimens;
import game.GameView;
import game.Settings;
import game.StringTable;

//设置面板
public final class SettingsPanel extends Overlay {

    /**
     * This is set to this only after buildLayout returns, so it is still null while the layout is
     * being built.
     */
    public SettingsPanel self = null;

    /**
     * This is the framed panel that holds the scroll view and the bottom button; the backdrop
     * image sits beside it, not inside it.
     */
    private RelativeLayout layout = null; //主
    private ImageView image = null; //背景

    public SettingsPanel(Context context) {
        super(context, (short) 30, (short) 29);

        buildLayout();
        self = this;

        // The message is posted only after the layout exists; obtainMessage puts 30 in what and
        // this panel in obj.
        Message msg = GameView.alertHandler.obtainMessage(30, this);
        GameView.alertHandler.sendMessage(msg);
    }

    /**
     * Nothing is refreshed per tick, so the button images show Settings only as of the last
     * buildLayout call.
     */
    @Override
    public final void update() {

    }

    @Override
    public final void onDrawOverlay(final Canvas c, final Paint paint) {

    }

    /**
     * Each pair shares one code and differs by on: code 2 with true for one bgVolumeOn button and
     * code 2 with false for its partner. The three drawRadius buttons instead use codes 16, 32 and
     * 64, all with true.
     */
    private View.OnClickListener createToggleListener(final int code, final boolean on) {
        return new OptionToggleListener(this, code, on);
    }

    @Override
    public final void reset() {

    }

    @Override
    public final void onDismiss() {

    }


    public final void buildLayout() {
        // Clearing first lets buildLayout run again and replace the children instead of stacking a
        // second copy on top.
        this.removeAllViews();

        //背景
        image = new ImageView(getContext());
        RelativeParams params = new RelativeParams(-1, -1);
        // Setting any click listener makes the ImageView clickable, so taps on the backdrop are
        // consumed here instead of reaching views beneath the overlay.
        image.setOnClickListener(new NoOpClickListener2(this));
        this.addView(image, params);

        //创建背景框
        RelativeLayout panel = Overlay.createFrame(getContext(), Dimens.dp(400), Dimens.dp(310));
        params = new RelativeParams(400, 310);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.addView(panel, params);

        // This keeps a reference to the frame after building; root, the scrolling container, is
        // not stored.
        this.layout = panel;

        RelativeLayout root = new RelativeLayout(getContext());

        // Every option row is added to root, the scroll view's only child; adding a second child
        // to scrollView directly would throw.
        ScrollView scrollView = new ScrollView(getContext()); //ScrollView 能包含它自己的一个孩子!!!
        scrollView.setSmoothScrollingEnabled(true);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.addView(root);
        params = new RelativeParams(400, 310);
        params.setMargins(20, 10, 0, 0);
        panel.addView(scrollView, params);

        // This is the running top margin of the current row. Each new row adds 40, which puts the
        // rows at 5, 45, 85, 125, 165 and 205. Buttons use start minus 5, so the row at 165 has
        // its buttons at 160.
        int start = 5;
        final float textSize = 16.8f;

        String str = StringTable.getStyledString(2131362880, 16435280) + ":";
        // Row layout is: label at x 0, first option text at 100 with its button at 125, second
        // option text at 180 with its button at 205. The last two rows shift some of these.
        HtmlTextView tv = new HtmlTextView(getContext(), str, textSize, Color.WHITE);
        params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, start, 0, 0);
        // Rows are placed only by top and left margins inside root, with no rules relative to one
        // another. Moving a row means changing its start and every later one.
        root.addView(tv, params);

        str = StringTable.getString(2131362918);
        tv = new HtmlTextView(getContext(), str, textSize, Color.WHITE);
        params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(100, start, 0, 0);
        root.addView(tv, params);

        // Buttons are 38 square, less than the 40 row step, so the first row's buttons span 0 to
        // 38 and the next row's start at 40 without overlap.
        final int BUTTON_SIZE = 38;

        params = new RelativeParams(BUTTON_SIZE, BUTTON_SIZE);
        ImageButton imageButton = new ImageButton(getContext());
        // The two buttons of a pair test the same flag with opposite conditions, so exactly one of
        // them gets 2130838027.
        if (Settings.isHighImage) {
            imageButton.setBackgroundResource(2130838027);
        } else {
            imageButton.setBackgroundResource(2130838026);
        }
        imageButton.setOnClickListener(this.createToggleListener(1, true));

        // The first row's buttons use a top margin of 0, which equals start minus 5 while start is
        // still 5.
        params.setMargins(125, 0, 0, 0);
        root.addView(imageButton, params);

        str = StringTable.getString(2131362919);
        tv = new HtmlTextView(getContext(), str, textSize, Color.WHITE);
        params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(180, start, 0, 0);
        root.addView(tv, params);

        params = new RelativeParams(BUTTON_SIZE, BUTTON_SIZE);
        imageButton = new ImageButton(getContext());
        if (!Settings.isHighImage) {
            imageButton.setBackgroundResource(2130838027);
        } else {
            imageButton.setBackgroundResource(2130838026);
        }
        imageButton.setOnClickListener(this.createToggleListener(1, false));
        params.setMargins(205, 0, 0, 0);

        root.addView(imageButton, params);

        //----------------------
        StyledTextView menu = new StyledTextView(getContext(), 2131363775);

        // The button is added to the frame rather than root, so it stays at the frame's
        // bottom-left and does not scroll. Because it is added after the scroll view, it is drawn
        // over it.
        params = new RelativeParams(menu.width, menu.height, false);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.setMargins(20, 0, 0, 20);
        panel.addView(menu, params);
        menu.setOnClickListener(new MessageClickListener(this));

        start += 40;
        str = StringTable.getStyledString(2131362887, 16435280) + ":";
        tv = new HtmlTextView(getContext(), str, textSize, Color.WHITE);
        params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, start, 0, 0);
        root.addView(tv, params);

        str = StringTable.getString(2131362920);
        tv = new HtmlTextView(getContext(), str, textSize, Color.WHITE);
        params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(100, start, 0, 0);
        root.addView(tv, params);

        params = new RelativeParams(BUTTON_SIZE, BUTTON_SIZE);
        imageButton = new ImageButton(getContext());
        // This follows the same pair pattern as the first row, now with start at 45 and the
        // buttons at 40.
        if (Settings.bgVolumeOn) {
            imageButton.setBackgroundResource(2130838027);
        } else {
            imageButton.setBackgroundResource(2130838026);
        }
        imageButton.setOnClickListener(this.createToggleListener(2, true));

        params.setMargins(125, start - 5, 0, 0);
        root.addView(imageButton, params);

        str = StringTable.getString(2131362921);
        tv = new HtmlTextView(getContext(), str, textSize, Color.WHITE);
        params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(180, start, 0, 0);
        root.addView(tv, params);

        params = new RelativeParams(BUTTON_SIZE, BUTTON_SIZE);
        imageButton = new ImageButton(getContext());
        if (!Settings.bgVolumeOn) {
            imageButton.setBackgroundResource(2130838027);
        } else {
            imageButton.setBackgroundResource(2130838026);
        }
        imageButton.setOnClickListener(this.createToggleListener(2, false));
        params.setMargins(205, start - 5, 0, 0);
        root.addView(imageButton, params);

        start += 40;
        str = StringTable.getStyledString(2131362888, 16435280) + ":";
        tv = new HtmlTextView(getContext(), str, textSize, Color.WHITE);
        params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, start, 0, 0);
        root.addView(tv, params);

        // The effVolumeOn row reuses the option texts 2131362920 and 2131362921 from the
        // bgVolumeOn row above.
        str = StringTable.getString(2131362920);
        tv = new HtmlTextView(getContext(), str, textSize, Color.WHITE);
        params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(100, start, 0, 0);
        root.addView(tv, params);

        params = new RelativeParams(BUTTON_SIZE, BUTTON_SIZE);
        imageButton = new ImageButton(getContext());
        if (Settings.effVolumeOn) {
            imageButton.setBackgroundResource(2130838027);
        } else {
            imageButton.setBackgroundResource(2130838026);
        }
        imageButton.setOnClickListener(this.createToggleListener(33554432, true));

        params.setMargins(125, start - 5, 0, 0);
        root.addView(imageButton, params);

        str = StringTable.getString(2131362921);
        tv = new HtmlTextView(getContext(), str, textSize, Color.WHITE);
        params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(180, start, 0, 0);
        root.addView(tv, params);

        params = new RelativeParams(BUTTON_SIZE, BUTTON_SIZE);
        imageButton = new ImageButton(getContext());
        if (!Settings.effVolumeOn) {
            imageButton.setBackgroundResource(2130838027);
        } else {
            imageButton.setBackgroundResource(2130838026);
        }
        imageButton.setOnClickListener(this.createToggleListener(33554432, false));
        params.setMargins(205, start - 5, 0, 0);
        root.addView(imageButton, params);

        start += 40;
        str = StringTable.getStyledString(2131362895, 16435280) + ":";
        tv = new HtmlTextView(getContext(), str, textSize, Color.WHITE);
        params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, start, 0, 0);
        root.addView(tv, params);

        str = StringTable.getString(2131362911);
        tv = new HtmlTextView(getContext(), str, textSize, Color.WHITE);
        params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(100, start, 0, 0);
        root.addView(tv, params);

        params = new RelativeParams(BUTTON_SIZE, BUTTON_SIZE);
        imageButton = new ImageButton(getContext());
        // The isSoftSyncFast row places its second option text at 165 instead of 180, while its
        // button stays at 205.
        if (Settings.isSoftSyncFast) {
            imageButton.setBackgroundResource(2130838027);
        } else {
            imageButton.setBackgroundResource(2130838026);
        }
        imageButton.setOnClickListener(this.createToggleListener(8192, true));

        params.setMargins(125, start - 5, 0, 0);
        root.addView(imageButton, params);

        str = StringTable.getString(2131362912);
        tv = new HtmlTextView(getContext(), str, textSize, Color.WHITE);
        params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(165, start, 0, 0);
        root.addView(tv, params);

        params = new RelativeParams(BUTTON_SIZE, BUTTON_SIZE);
        imageButton = new ImageButton(getContext());
        if (!Settings.isSoftSyncFast) {
            imageButton.setBackgroundResource(2130838027);
        } else {
            imageButton.setBackgroundResource(2130838026);
        }
        imageButton.setOnClickListener(this.createToggleListener(8192, false));
        params.setMargins(205, start - 5, 0, 0);
        root.addView(imageButton, params);

        start += 40;
        str = StringTable.getStyledString(2131362900, 16435280) + ":";
        tv = new HtmlTextView(getContext(), str, textSize, Color.WHITE);
        params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, start, 0, 0);
        root.addView(tv, params);

        str = StringTable.getString(2131362920);
        tv = new HtmlTextView(getContext(), str, textSize, Color.WHITE);
        params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(100, start, 0, 0);
        root.addView(tv, params);

        params = new RelativeParams(BUTTON_SIZE, BUTTON_SIZE);
        imageButton = new ImageButton(getContext());
        if (Settings.isDrawMiniMap) {
            imageButton.setBackgroundResource(2130838027);
        } else {
            imageButton.setBackgroundResource(2130838026);
        }
        imageButton.setOnClickListener(this.createToggleListener(16777216, true));

        params.setMargins(125, start - 5, 0, 0);
        root.addView(imageButton, params);

        str = StringTable.getString(2131362921);
        tv = new HtmlTextView(getContext(), str, textSize, Color.WHITE);
        params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(180, start, 0, 0);
        root.addView(tv, params);

        params = new RelativeParams(BUTTON_SIZE, BUTTON_SIZE);
        imageButton = new ImageButton(getContext());
        if (!Settings.isDrawMiniMap) {
            imageButton.setBackgroundResource(2130838027);
        } else {
            imageButton.setBackgroundResource(2130838026);
        }
        imageButton.setOnClickListener(this.createToggleListener(16777216, false));
        params.setMargins(205, start - 5, 0, 0);
        root.addView(imageButton, params);

        start += 40;
        str = StringTable.getStyledString(2131362892, 16435280) + ":";
        tv = new HtmlTextView(getContext(), str, textSize, Color.WHITE);
        params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, start, 0, 0);
        root.addView(tv, params);

        str = StringTable.getString(2131362915);
        tv = new HtmlTextView(getContext(), str, textSize, Color.WHITE);
        params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(100, start, 0, 0);
        root.addView(tv, params);

        //选择器///
        params = new RelativeParams(BUTTON_SIZE, BUTTON_SIZE);
        imageButton = new ImageButton(getContext());
        // This is a three-way selector: each button tests drawRadius against 1, 2 or 3. A value
        // outside that range leaves all three showing 2130838026.
        if (Settings.drawRadius == 1) {
            imageButton.setBackgroundResource(2130838027);
        } else {
            imageButton.setBackgroundResource(2130838026);
        }
        imageButton.setOnClickListener(this.createToggleListener(16, true));

        // This row spaces its buttons at 120, 185 and 270, with texts at 100, 165 and 230, to fit
        // a third option.
        params.setMargins(120, start - 5, 0, 0);
        root.addView(imageButton, params);

        str = StringTable.getString(2131362916);
        tv = new HtmlTextView(getContext(), str, textSize, Color.WHITE);
        params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(165, start, 0, 0);
        root.addView(tv, params);

        //选择器///
        params = new RelativeParams(BUTTON_SIZE, BUTTON_SIZE);
        imageButton = new ImageButton(getContext());
        if (Settings.drawRadius == 2) {
            imageButton.setBackgroundResource(2130838027);
        } else {
            imageButton.setBackgroundResource(2130838026);
        }
        imageButton.setOnClickListener(this.createToggleListener(32, true));
        params.setMargins(185, start - 5, 0, 0);
        root.addView(imageButton, params);

        str = StringTable.getString(2131362917);
        tv = new HtmlTextView(getContext(), str, textSize, Color.WHITE);
        params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(230, start, 0, 0);
        root.addView(tv, params);

        //选择器///
        params = new RelativeParams(BUTTON_SIZE, BUTTON_SIZE);
        imageButton = new ImageButton(getContext());
        if (Settings.drawRadius == 3) {
            imageButton.setBackgroundResource(2130838027);
        } else {
            imageButton.setBackgroundResource(2130838026);
        }
        imageButton.setOnClickListener(this.createToggleListener(64, true));
        params.setMargins(270, start - 5, 0, 0);
        root.addView(imageButton, params);

    }


}
