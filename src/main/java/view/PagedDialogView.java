/*
 * Shows a titled text dialog whose message is split into pages on the "///" separator, with a page
 * counter when there are two or more pages. The constructor builds everything at once. This
 * includes a full-screen image that takes taps, a SimpleDialog box positioned by id, a bold title
 * and a scrolling content TextView. A confirm button is always added, and a close button when
 * asked. The confirm button closes the dialog on a single page and advances pages otherwise. reset
 * drops several view references, and showPage hands result code 1 to the inherited dispatchResult.
 */
package view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Html;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zendarel.game.resources.R;
import game.Dimens;
import game.StringTable;

/**
 * 分页文本对话框视图
 * 支持多页内容显示，包含标题、内容区域、页码计数器以及可选的额外按钮。
 */
public final class PagedDialogView extends Overlay {

    // 缓存的位图
    private static Bitmap defaultBitmap = null;
    private static int defaultIndex = -1;

    // 界面元素视图组件
    private TextView titleView = null;
    /**
     * Package-visible, like pageCounter, pages and pageIndex, so other classes in this package,
     * such as the listeners given this view, can reach the shown text and counter.
     */
    TextView contentView = null;
    TextView pageCounter = null;
    private TextView confirmButton = null;
    private TextView spareButton = null;
    private TextView extraButton = null; // 可选按钮的引用
    private ImageView imageView = null;
    
    // 布局
    private RelativeLayout contentLayout = null;
    private RelativeLayout.LayoutParams layoutParams = null;

    private Object userData = null;
    private String title = "Title";
    
    // Paged Content
    String[] pages = null;
    public int pageIndex = 0;
    
    
    /**
     * The caller's hasExtraButton is passed as the third boolean, which the body reads,
     * and also as hasExtraButton2, so it decides whether the close button is created.
     */
    public PagedDialogView(Context context, short style, byte id, String title,
    		String message, boolean isNameLabel, boolean hasExtraButton) {
    	// Always centred and without user data; hasExtraButton fills both extra-button parameters.
    	this(context, style, id, title,
        		message, true, false, hasExtraButton, isNameLabel, hasExtraButton);
    }
    
    public PagedDialogView(Context context, short style, byte id, String title,
    		String message, boolean isCentered, boolean hasUserData, boolean hasExtraButton, boolean isNameLabel, boolean hasExtraButton2) {
        super(context, style, (short) id);
        
        // A null title keeps the default "Title". A null message becomes a single placeholder
        // page; otherwise String.split drops trailing empty pieces, so "a///b///" gives two pages.
        if( title != null ) {
        	this.title = title;
        }

        // 获取内容消息并检查是否有分页
        pages = message == null ? (new String[]{"no content"}) : message.split("///");

        // 创建并添加背景图片视图
        imageView = new ImageView(context);
        layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        imageView.setOnClickListener(new EmptyClickListener2(this));
        addView(this.imageView, layoutParams);

        // 根据 `id` 确定内容布局的参数
        if (id <= 0) {
            // Ids of zero or below use a fixed 330 by 250 dp box centred horizontally. Its top
            // margin is (screenHeight - 280 dp) halved, since - binds tighter than >>; for
            // example, 720 - 280 = 440, then 440 >> 1 = 220.
            layoutParams = new RelativeLayout.LayoutParams(Dimens.dp(330), Dimens.dp(250));
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.setMargins(0, Dimens.screenHeight - Dimens.dp(280) >> 1, 0, 0);
            this.contentLayout = new SimpleDialog(context, (short) 3, isNameLabel);
        } else {
            // Positive ids use the inherited width, height and offsets and pass the id on as the
            // SimpleDialog style.
            layoutParams = new RelativeLayout.LayoutParams(width, height);
            layoutParams.setMargins(leftOffset, topOffset, 0, 0);
            this.contentLayout = new SimpleDialog(context, (short) id, isNameLabel);
        }
        
        this.contentLayout.setPadding(Dimens.dp(10), Dimens.dp(10), Dimens.dp(10), Dimens.dp(10));
        addView(this.contentLayout, layoutParams);

        // 创建标题文本视图
        this.titleView = new TextView(context);
        this.titleView.setTextSize(0, Dimens.scaleText((float)19.6));
        this.titleView.setTextColor(-12783476);
        String str = "<b>" + this.title + "</b>";
        this.titleView.setText(Html.fromHtml(str));

        // 添加标题
        RelativeParams titleParams = new RelativeParams(-2, -2);
        titleParams.setMargins(15, 30, 0, 0);
        this.contentLayout.addView(this.titleView, titleParams);

        // 创建并添加确认按钮（关闭按钮）
        if(isNameLabel)
        	this.confirmButton = new NameLabelView(context, StringTable.getString(R.string.dialog_button_ok));
        else
        	this.confirmButton = new StyledTextView(context, StringTable.getString(R.string.dialog_button_ok));
        
        this.confirmButton.setOnClickListener(new CloseDialogListener(this));
        
        if( pages != null && pages.length > 1){
        	// A view keeps a single click listener, so on a multi-page message this replaces the
        	// close listener and the confirm button advances pages instead.
        	confirmButton.setOnClickListener(new PageAdvanceListener(this));
        }

        // 使用滚动视图包裹内容文本视图
        ScrollView contentScrollView = new ScrollView(context);
        contentScrollView.setSmoothScrollingEnabled(true);
        contentScrollView.setVerticalScrollBarEnabled(false);
        contentScrollView.setHorizontalScrollBarEnabled(false);
        
        // 计算滚动视图的布局参数
        RelativeParams scrollViewParams = new RelativeParams(330, 250);
        // Name-label dialogs, and type 301 with a negative id, get a smaller 275 by 110 content
        // area instead of 330 by 250.
        if (isNameLabel || (this.type == 301 && id < 0))
            scrollViewParams = new RelativeParams(275, 110);
        
        scrollViewParams.setMargins(15, 55, 0, 0);
        this.contentLayout.addView(contentScrollView, scrollViewParams);

        // 创建内容文本视图
        this.contentView = new TextView(context);
        this.contentView.setTextSize(0, Dimens.scaleText((float)19.6));
        this.contentView.setTextColor(-329016);
        // Needs at least one page: a message made only of separators, such as "///", splits into
        // an empty array.
        this.contentView.setText(Html.fromHtml(pages[pageIndex]));
        contentScrollView.addView(this.contentView);
        this.contentView.setOnClickListener(new SafePageAdvanceListener(this));

        if( pages.length > 1){
        	
        	// 添加页计数器
        	pageCounter = new TextView(context);
        	// Example: with three pages the counter starts at "1 / 3"; it exists only for two or
        	// more pages, so pageCounter stays null otherwise.
        	pageCounter.setText((pageIndex + 1) + " / " + pages.length);
        	pageCounter.setTextColor(0xfffac850);
        	
        	RelativeParams counterParams = new RelativeParams(-2, -2);
        	counterParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        	counterParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        	counterParams.setMargins(0, 0, 40, 60);
        	this.contentLayout.addView(pageCounter, counterParams);
        }
        
        // 使用适当的文本视图的文本视图宽高
        int confirmButtonWidth = (isNameLabel ? ((NameLabelView)this.confirmButton).width - Dimens.dp(10) : ((StyledTextView)this.confirmButton).width);
        int confirmButtonHeight = (isNameLabel ? ((NameLabelView)this.confirmButton).height : ((StyledTextView)this.confirmButton).height);

        // 将确认按钮添加到底部布局中带边距
        RelativeParams confirmParams = new RelativeParams(confirmButtonWidth, confirmButtonHeight, false);
        confirmParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        confirmParams.setMargins(20, 0, 0, 15);
        this.contentLayout.addView(this.confirmButton, confirmParams);

        // 如果提供了可选按钮，则创建并添加
        if (hasExtraButton) {
            // Built only when hasExtraButton is set, so extraButton stays null otherwise; it gets
            // a CloseWindowListener rather than a paging listener.
            if(isNameLabel)
            	this.extraButton = new NameLabelView(context, StringTable.getString(R.string.dialog_button_close));
            else
            	this.extraButton = new StyledTextView(context, StringTable.getString(R.string.dialog_button_close));
            
            this.extraButton.setOnClickListener(new CloseWindowListener(this));

            // 使用相同的逻辑计算额外按钮的宽度和高度
            int extraButtonWidth = (isNameLabel ? ((NameLabelView)this.extraButton).width - Dimens.dp(10) : ((StyledTextView)this.extraButton).width);
            int extraButtonHeight = (isNameLabel ? ((NameLabelView)this.extraButton).height : ((StyledTextView)this.extraButton).height);

            // 将额外按钮添加到底部右侧布局中带边距
            RelativeParams extraParams = new RelativeParams(extraButtonWidth, extraButtonHeight, false);
            extraParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            extraParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            extraParams.setMargins(0, 0, 35, 15);
            this.contentLayout.addView(this.extraButton, extraParams);
        }
    }

    @Override
    public final void reset() {
        // 释放视图引用
        this.titleView = null;
        // confirmButton, pageCounter, pages and contentLayout are kept; only the listed references
        // are cleared, so code reading contentView after reset gets null.
        this.contentView = null;
        this.extraButton = null;
        this.imageView = null;
        this.layoutParams = null;
        this.userData = null;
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
    
    public final void showPage(){
    	
    	// Leaves pageIndex and the shown text unchanged and only passes result code 1 to
    	// dispatchResult.
    	dispatchResult(1);
    }
    
}// end of final class PagedDialogView
