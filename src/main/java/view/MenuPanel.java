/*
 * Builds a tabbed menu overlay entirely from absolutely positioned child views: a grid of service
 * buttons on tab 0, a page of on/off button pairs for game settings on tab 1, and on tab 2 either
 * a grid of ranking categories or a scrolling list of ranked players. Every page is drawn by
 * showTab, which clears all children and rebuilds the chosen page from scratch, so the
 * constructors, onDismiss and showTab's own callers re-render by calling it again. The
 * constructors fetch the game view's content layer into host before the first showTab, because
 * host adds the close buttons and places this panel and its dialogs; when host is null nothing is
 * attached. The ranking list reads the public records field, which this class only ever sets to
 * null, and showInputDialog stacks a digits-only entry dialog over the panel.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.zendarel.game.resources.MainActivity;
import game.Dimens;
import game.GameProtocol;
import game.Settings;
import game.StringTable;
import game.ParseUtil;
import app.data.model.PlayerInfo2;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclass of Overlay that receives the tab titles and a fixed set of layout numbers through its
 * constructor; the empty update, reset and onDrawOverlay overrides mean everything visible comes
 * from the child views that showTab adds.
 */
public final class MenuPanel extends Overlay
{

    /**
     * One row of three titles, the same count as the three tab branches (0, 1 and 2) that showTab
     * knows how to draw; it is static, so every instance shares it.
     */
    private static String[][] tabTitles = {
        {"服务", "设置", "排行榜"}
    };
    /**
     * Passed as the ranking category when onDismiss rebuilds the panel; within this class it is
     * only ever assigned 0, so unless it is set from outside, that rebuild on tab 2 shows the
     * category grid rather than a list.
     */
    public int selectedTab = 0;
    /**
     * Content layer of the game view, read from MainActivity.gameView at construction; every use
     * in this class is guarded by a null check, so a null layer leaves the panel and its dialogs
     * unattached and without close buttons.
     */
    public HudView host;
    /**
     * Raw list read only by showRankingList; each non-null element is cast to PlayerInfo2 there,
     * so any other element type throws ClassCastException when the list is drawn, while a null or
     * empty list shows a message instead of rows.
     */
    public ArrayList records;

    /**
     * Opens on tab 0 with ranking category 0.
     */
    public MenuPanel(Context context)
    {
        super(context, (short) 31, (short) 33, null, tabTitles, new int[] {
            40, 30, 10, 100, 37
        }, 0, 0);
        selectedTab = 0;
        host = null;
        records = null;
        // Reading contentLayer requires MainActivity.gameView to be non-null here, otherwise
        // construction throws NullPointerException; host must be set before showTab runs, because
        // showTab asks host for the close button.
        host = MainActivity.gameView.contentLayer;
        if (host != null)
        {
            host.addViewAt(null, this, false);
        }
        // Category 0 is passed so that, on tab 2, the category grid would show; on tabs 0 and 1
        // the second argument is ignored.
        showTab(0, 0);
    }

    /**
     * Same as the first constructor except that i is forwarded both as Overlay's last argument and
     * as the starting tab, so MenuPanel(context, 2) opens directly on the ranking category grid
     * and an i outside 0 to 2 shows only the border frame.
     */
    public MenuPanel(Context context, int i){
        super(context, (short) 31, (short) 33, null, tabTitles, new int[] {
            40, 30, 10, 100, 37
        }, 0, i);
        selectedTab = 0;
        host = null;
        records = null;
        host = MainActivity.gameView.contentLayer;
        if(host != null) {
            host.addViewAt(null, this, false);
        }
        // The category is again 0, so even a panel opened on tab 2 never starts inside a ranking
        // list.
        showTab(i, 0);
    }
    
    /**
     * Wraps the panel, a setting's flag bit i, the value the button stands for and an optional
     * array of related bits in a SettingToggleClickListener; showTab calls this once per on or off
     * button.
     */
    private View.OnClickListener createToggleListener(int i, boolean flag, int ai[])
    {
        return new SettingToggleClickListener(this,i,flag,ai);
    }

    // i is the ranking category; unknown values show the first category's title
    private void showRankingList(int i)
    {
    	// Runs only from showTab after it cleared the panel and drew the border, so these views
    	// land on top of that frame; s and the layout variables are reused for several views in
    	// turn.
    	String s;
		RelativeParams relativeparams;
		HtmlTextView htmltextview;
		ImageView imageview;
        // The header colour -341936 and size 21 are shared by all five headers; the second to
        // fourth headers at x = 130, 250 and 350 line up with the row cells at x = 100, 220 and
        // 320 once the scroll view's 30-pixel left margin is added (for example 100 + 30 = 130).
        HtmlTextView rankTitle = new HtmlTextView(getContext(), StringTable.getString(2131363057), 21F, -341936);
        relativeparams = new RelativeParams(-2, -2);
        relativeparams.setMargins(50, 70, 0, 0);
        addView(rankTitle, relativeparams);
        rankTitle = new HtmlTextView(getContext(), StringTable.getString(2131363058), 21F, -341936);
        relativeparams = new RelativeParams(-2, -2);
        relativeparams.setMargins(130, 70, 0, 0);
        addView(rankTitle, relativeparams);
        rankTitle = new HtmlTextView(getContext(), StringTable.getString(2131363098), 21F, -341936);
        relativeparams = new RelativeParams(-2, -2);
        relativeparams.setMargins(250, 70, 0, 0);
        addView(rankTitle, relativeparams);
        rankTitle = new HtmlTextView(getContext(), StringTable.getString(2131363097), 21F, -341936);
        relativeparams = new RelativeParams(-2, -2);
        relativeparams.setMargins(350, 70, 0, 0);
        addView(rankTitle, relativeparams);
        // Categories 1 to 12 each pick their own heading string; any other value, including 0 and
        // negatives, falls to the default and reuses category 1's heading, so showRankingList(13)
        // titles the page exactly like showRankingList(1).
        switch(i)
        {
        case 1:
            s = StringTable.getString(2131363045);
            break;

        case 2:
            s = StringTable.getString(2131363046);
            break;

        case 3:
            s = StringTable.getString(2131363047);
            break;

        case 4:
            s = StringTable.getString(2131363048);
            break;

        case 5:
            s = StringTable.getString(2131363049);
            break;

        case 6:
            s = StringTable.getString(2131363050);
            break;

        case 7:
            s = StringTable.getString(2131363051);
            break;

        case 8:
            s = StringTable.getString(2131363052);
            break;

        case 9:
            s = StringTable.getString(2131363053);
            break;

        case 10:
            s = StringTable.getString(2131363054);
            break;

        case 11:
            s = StringTable.getString(2131363055);
            break;

        case 12:
            s = StringTable.getString(2131363056);
            break;

        default:
            s = StringTable.getString(2131363045);
            break;
        }
        // The chosen category heading becomes the fifth column header at x = 470, above the value
        // column whose cells start at 450 + 30 = 480.
        rankTitle = new HtmlTextView(getContext(), s, 21F, -341936);
        relativeparams = new RelativeParams(-2, -2);
        relativeparams.setMargins(470, 70, 0, 0);
        addView(rankTitle, relativeparams);
        // Footer text styled with the same colour argument as the tab 0 buttons; gravity 80 is
        // Gravity.BOTTOM, which pins the text to the bottom of its box.
        s = StringTable.getStyledString(2131363059, 16435280);
        htmltextview = new HtmlTextView(getContext(), s, 20F, 0xffffffff);
        relativeparams = new RelativeParams(-2, -2);
        htmltextview.setGravity(80);
        relativeparams.setMargins(30, 370, 0, 0);
        addView(htmltextview, relativeparams);
        // A 50 by 50 image at (540, 356), beside the footer, that reacts to clicks through
        // RefreshClickListener5 with this panel.
        imageview = new ImageView(getContext());
        imageview.setBackgroundResource(2130837770);
        imageview.setOnClickListener(new RefreshClickListener5(this));
        relativeparams = new RelativeParams(50, 50);
        relativeparams.setMargins(540, 356, 0, 0);
        addView(imageview, relativeparams);
        // Null and empty lists share one path: a 570 by 260 message box over the list area, then
        // an early return that skips both the scroll view and the close button request at the end
        // of this method.
        if(records == null || records.size() == 0)
        {
            s = StringTable.getString(2131363060);
            htmltextview = new HtmlTextView(getContext(), s, 20F, 0xffffffff);
            relativeparams = new RelativeParams(570, 260);
            relativeparams.setMargins(40, 100, 0, 0);
            addView(htmltextview, relativeparams);
            return;
        }
        // Holds every row at an absolute top offset, because a ScrollView may hold only one direct
        // child.
        RelativeLayout listLayout = new RelativeLayout(getContext());
        // Vertical offset of the next row; it advances only after a row is drawn, so skipped null
        // entries leave no blank slot.
        int top = 0;
        for(int k = 0; k < records.size(); k++)
        {
            PlayerInfo2 playerInfo = (PlayerInfo2)records.get(k);
            // Null entries are skipped, but k still counts them, so rank numbers follow list
            // position: for [a, null, b] the drawn rows read 1 and 3 at tops 0 and 49.
            if(playerInfo == null)
                continue;
            RelativeLayout rowLayout = new RelativeLayout(getContext());
            // Each row is a 580 by 46 strip with its own background colour; all five cells share a
            // top margin of 10 and differ only in x offset.
            rowLayout.setBackgroundColor(-1610399936);
            RelativeParams rowParams = new RelativeParams(580, 46);
            rowParams.setMargins(0, top, 0, 0);
            listLayout.addView(rowLayout, rowParams);
            // Ranks are one-based, so the first list element shows 1.
            HtmlTextView rankText = new HtmlTextView(getContext(), String.valueOf(k + 1), 22F, 0xffffffff);
            RelativeParams cellParams = new RelativeParams(-2, -2);
            cellParams.setMargins(30, 10, 0, 0);
            rowLayout.addView(rankText, cellParams);
            // The name cell shows ParseUtil.hmacSha1 of the name and sex fields, not the raw name
            // field.
            HtmlTextView nameText = new HtmlTextView(getContext(), ParseUtil.colorState(playerInfo.name, playerInfo.sex), 16.8F, 0xffffffff);
            cellParams = new RelativeParams(-2, -2);
            cellParams.setMargins(100, 10, 0, 0);
            rowLayout.addView(nameText, cellParams);
            // The job field is turned into display text through StringTable.getQualityName.
            HtmlTextView jobText = new HtmlTextView(getContext(), StringTable.getQualityName(playerInfo.job), 16.8F, 0xffffffff);
            cellParams = new RelativeParams(-2, -2);
            cellParams.setMargins(220, 10, 0, 0);
            rowLayout.addView(jobText, cellParams);
            // The level is cast to int before the suffix string is appended, so a level of 37
            // prints as 37 followed by that suffix.
            HtmlTextView levelText = new HtmlTextView(getContext(), (new StringBuilder()).append((int)playerInfo.level).append(StringTable.getString(2131363566)).toString(), 16.8F, 0xffffffff);
            cellParams = new RelativeParams(-2, -2);
            cellParams.setMargins(320, 10, 0, 0);
            rowLayout.addView(levelText, cellParams);
            // Appending value to an empty string turns it into text whatever its numeric type.
            HtmlTextView valueText = new HtmlTextView(getContext(), (new StringBuilder()).append("").append(playerInfo.value).toString(), 16.8F, 0xffffffff);
            cellParams = new RelativeParams(-2, -2);
            cellParams.setMargins(450, 10, 0, 0);
            rowLayout.addView(valueText, cellParams);
            // A step of 49 on 46-pixel rows leaves a 3-pixel gap, and n drawn rows need 49n - 3
            // pixels: five rows fit in 242 of the 270-pixel viewport, while six need 291 and start
            // to scroll.
            top += 49;
        }

        // The viewport is 570 by 270 at (30, 100), the same area the empty-list message covers,
        // give or take its 10-pixel inset.
        relativeparams = new RelativeParams(570, 270);
        relativeparams.setMargins(30, 100, 0, 0);
        ScrollView scrollview = new ScrollView(getContext());
        // Smooth scrolling stays on while both scroll bars are hidden, so the list scrolls by
        // dragging with no visible bar.
        scrollview.setSmoothScrollingEnabled(true);
        scrollview.setVerticalScrollBarEnabled(false);
        scrollview.setHorizontalScrollBarEnabled(false);
        // listLayout is the scroll view's single child; its height grows with top, which is what
        // makes the scroll view scroll.
        scrollview.addView(listLayout);
        addView(scrollview, relativeparams);
        // Requested again after the list is added, on top of the request showTab made before
        // calling this method.
        if(host != null)
            host.addCloseButton(this, -1);
    }

    /**
     * Wraps the panel and a ranking category number in a SelectClickListener; the tab 2 grid in
     * showTab creates one per category button with numbers 1 to 12.
     */
    private View.OnClickListener createTabListener(int i)
    {
        return new SelectClickListener(this,i);
    }

    /**
     * Builds a fresh two-element list each call: index 0 is a PurchaseClickListener2 for this
     * panel and the given HudView, index 1 the back listener HudView creates, so callers reading
     * by position depend on that order.
     */
    public final List buildListeners(HudView hudview)
    {
        ArrayList list = new ArrayList();
        View.OnClickListener backListener = HudView.createBackListener(hudview);
        list.add(new PurchaseClickListener2(this, hudview));
        list.add(backListener);
        return list;
    }

    /**
     * Nothing to refresh per update; the panel only changes when showTab rebuilds it.
     */
    @Override
    public final void update() { }

    // i selects the tab; j selects the ranking category inside tab 2 (0 shows the category buttons)
    public final void showTab(int i, int j){
        // Clearing first makes every call a full rebuild, so switching tabs or categories never
        // stacks the new page on the old one; the close button is therefore requested again on
        // each build.
        removeAllViews();
        if(host != null)
            host.addCloseButton(this, -1);
        // The bordered frame appears on every page; its own size goes through Dimens.dp, while its
        // 580 by 335 placement at (25, 70) is given in the raw numbers RelativeParams takes
        // everywhere in this class.
        BorderLayout borderlayout = new BorderLayout(getContext(), Dimens.dp(580F), Dimens.dp(335F));
        RelativeParams relativeparams = new RelativeParams(580, 335);
        relativeparams.setMargins(25, 70, 0, 0);
        addView(borderlayout, relativeparams);
        // Tab 0: two image buttons on top, then seven text buttons in a grid; each opens its
        // action through its own listener that holds this panel.
        if(i == 0)
        {
            // The two 206 by 56 image buttons sit side by side at x = 85 and x = 340, both at y =
            // 100.
            ImageView imageview1 = new ImageView(getContext());
            imageview1.setBackgroundResource(2130838191);
            RelativeParams params1 = new RelativeParams(206, 56);
            params1.setMargins(85, 100, 0, 0);
            addView(imageview1, params1);
            imageview1.setOnClickListener(new UpgradeClickListener2(this));
            ImageView imageview2 = new ImageView(getContext());
            imageview2.setBackgroundResource(2130838226);
            RelativeParams params2 = new RelativeParams(206, 56);
            params2.setMargins(340, 100, 0, 0);
            addView(imageview2, params2);
            imageview2.setOnClickListener(new HelpClickListener(this));
            // All seven text buttons share one style (same background, gravity 16, which is
            // Gravity.CENTER_VERTICAL, and 30 dp left padding) and fill a three-column grid at x =
            // 45, 235, 425 and y = 180, 260, 340, the last row holding only its first column.
            HtmlTextView textview1 = new HtmlTextView(getContext(), StringTable.getStyledString(2131363003, 16435280), 25F, 0xffffffff);
            textview1.setBackgroundResource(2130838231);
            textview1.setGravity(16);
            textview1.setPadding(Dimens.dp(30F), 0, 0, 0);
            RelativeParams params3 = new RelativeParams(160, 46);
            params3.setMargins(45, 180, 0, 0);
            addView(textview1, params3);
            textview1.setOnClickListener(new ResetClickListener2(this));
            HtmlTextView textview2 = new HtmlTextView(getContext(), StringTable.getStyledString(2131363014, 16435280), 25F, 0xffffffff);
            textview2.setBackgroundResource(2130838231);
            textview2.setGravity(16);
            textview2.setPadding(Dimens.dp(30F), 0, 0, 0);
            RelativeParams params4 = new RelativeParams(160, 46);
            params4.setMargins(235, 180, 0, 0);
            addView(textview2, params4);
            textview2.setOnClickListener(new ActionClickListener2(this));
            HtmlTextView textview3 = new HtmlTextView(getContext(), StringTable.getStyledString(2131363031, 16435280), 25F, 0xffffffff);
            textview3.setBackgroundResource(2130838231);
            textview3.setGravity(16);
            textview3.setPadding(Dimens.dp(30F), 0, 0, 0);
            RelativeParams params5 = new RelativeParams(160, 46);
            params5.setMargins(425, 180, 0, 0);
            addView(textview3, params5);
            textview3.setOnClickListener(new InfoOpenClickListener(this));
            HtmlTextView textview4 = new HtmlTextView(getContext(), StringTable.getStyledString(2131363023, 16435280), 25F, 0xffffffff);
            textview4.setBackgroundResource(2130838231);
            textview4.setGravity(16);
            textview4.setPadding(Dimens.dp(30F), 0, 0, 0);
            RelativeParams params6 = new RelativeParams(160, 46);
            params6.setMargins(45, 260, 0, 0);
            addView(textview4, params6);
            textview4.setOnClickListener(new ListDialogClickListener(this));
            HtmlTextView textview5 = new HtmlTextView(getContext(), StringTable.getStyledString(2131363041, 16435280), 25F, 0xffffffff);
            textview5.setBackgroundResource(2130838231);
            textview5.setGravity(16);
            textview5.setPadding(Dimens.dp(30F), 0, 0, 0);
            RelativeParams params7 = new RelativeParams(160, 46);
            params7.setMargins(235, 260, 0, 0);
            addView(textview5, params7);
            textview5.setOnClickListener(new OpenDialogClickListener4(this));
            HtmlTextView textview6 = new HtmlTextView(getContext(), StringTable.getStyledString(2131363032, 16435280), 25F, 0xffffffff);
            textview6.setBackgroundResource(2130838231);
            textview6.setGravity(16);
            textview6.setPadding(Dimens.dp(30F), 0, 0, 0);
            RelativeParams params8 = new RelativeParams(160, 46);
            params8.setMargins(425, 260, 0, 0);
            addView(textview6, params8);
            textview6.setOnClickListener(new RefreshClickListener7(this));
            HtmlTextView textview7 = new HtmlTextView(getContext(), StringTable.getStyledString(2131363022, 16435280), 25F, 0xffffffff);
            textview7.setBackgroundResource(2130838231);
            textview7.setGravity(16);
            textview7.setPadding(Dimens.dp(30F), 0, 0, 0);
            RelativeParams params9 = new RelativeParams(160, 46);
            params9.setMargins(45, 340, 0, 0);
            addView(textview7, params9);
            textview7.setOnClickListener(new OpenMenuClickListener(this));
        }
        // Tab 1: two columns of settings rows, each row offering an on button and an off button
        // whose images show the current value.
        if(i == 1)
        {
            // Two translucent 278 by 260 background panels at x = 35 and x = 318 sit behind the
            // left and right columns, which start 11 pixels further in at x = 46 and x = 329.
            RelativeParams leftBgParams = new RelativeParams(278, 260);
            leftBgParams.setMargins(35, 78, 0, 0);
            ImageView imageview = new ImageView(getContext());
            imageview.setBackgroundColor(-1878835392);
            addView(imageview, leftBgParams);
            RelativeParams rightBgParams = new RelativeParams(278, 260);
            rightBgParams.setMargins(318, 78, 0, 0);
            imageview = new ImageView(getContext());
            imageview.setBackgroundColor(-1878835392);
            addView(imageview, rightBgParams);
            // Orientation 1 is LinearLayout.VERTICAL, so the left column stacks its title and rows
            // top to bottom, each row adding its own 12-pixel top margin.
            LinearLayout linearlayout = new LinearLayout(getContext());
            linearlayout.setOrientation(1);
            RelativeParams columnParams = new RelativeParams(-2, -2);
            columnParams.setMargins(46,86,0,0);
            addView(linearlayout, columnParams);
            HtmlTextView htmltextview = new HtmlTextView(getContext(), StringTable.getString(2131362881), 24F, -92402);
            linearlayout.addView(htmltextview);
            // Every settings row repeats one layout: label at x 0, on text at 100, on button at
            // 125, off text at 180, off button at 205, with the 38-pixel buttons starting 6 pixels
            // above the text (top 6 versus 12).
            RelativeLayout row = new RelativeLayout(getContext());
            RelativeParams labelParams = new RelativeParams(-2, -2);
            labelParams.setMargins(0, 12, 0, 0);
            // Labels are styled strings with a colon appended, for example a label text X shows as
            // X followed by a colon.
            htmltextview = new HtmlTextView(getContext(), (new StringBuilder()).append(StringTable.getStyledString(2131362889, 16435280)).append(":").toString(), 16.8F, 0xffffffff);
            row.addView(htmltextview, labelParams);
            RelativeParams onLabelParams = new RelativeParams(-2, -2);
            onLabelParams.setMargins(100, 12, 0, 0);
            htmltextview = new HtmlTextView(getContext(), StringTable.getString(2131362920), 16.8F, 0xffffffff);
            row.addView(htmltextview, onLabelParams);
            RelativeParams itemParams = new RelativeParams(38, 38);
            ImageButton imagebutton = new ImageButton(getContext());
            // Drawable 2130838027 marks the button matching the current setting and 2130838026 the
            // other; the off button below tests the negated value, so exactly one of the pair is
            // highlighted.
            if(Settings.needEquipTips)
                imagebutton.setBackgroundResource(2130838027);
            else
                imagebutton.setBackgroundResource(2130838026);
            // The on button sends true and the off button below sends false for the same flag
            // 0x4000000; null means this setting passes no related bits.
            imagebutton.setOnClickListener(createToggleListener(0x4000000, true, null));
            itemParams.setMargins(125, 6, 0, 0);
            row.addView(imagebutton, itemParams);
            itemParams = new RelativeParams(-2, -2);
            itemParams.setMargins(180, 12, 0, 0);
            htmltextview = new HtmlTextView(getContext(), StringTable.getString(2131362921), 16.8F, 0xffffffff);
            row.addView(htmltextview, itemParams);
            itemParams = new RelativeParams(38, 38);
            imagebutton = new ImageButton(getContext());
            if(!Settings.needEquipTips)
                imagebutton.setBackgroundResource(2130838027);
            else
                imagebutton.setBackgroundResource(2130838026);
            imagebutton.setOnClickListener(createToggleListener(0x4000000, false, null));
            itemParams.setMargins(205, 6, 0, 0);
            row.addView(imagebutton, itemParams);
            linearlayout.addView(row);
            row = new RelativeLayout(getContext());
            labelParams = new RelativeParams(-2, -2);
            labelParams.setMargins(0,12,0,0);
            htmltextview = new HtmlTextView(getContext(), (new StringBuilder()).append(StringTable.getStyledString(2131362902, 16435280)).append(":").toString(), 16.8F, 0xffffffff);
            row.addView(htmltextview, labelParams);
            onLabelParams = new RelativeParams(-2, -2);
            onLabelParams.setMargins(100, 12, 0, 0);
            htmltextview = new HtmlTextView(getContext(), StringTable.getString(2131362920), 16.8F, 0xffffffff);
            row.addView(htmltextview, onLabelParams);
            itemParams = new RelativeParams(38, 38);
            imagebutton = new ImageButton(getContext());
            // Same pair pattern for Settings.isPetAutoPlan, sending flag 0x100000.
            if(Settings.isPetAutoPlan)
                imagebutton.setBackgroundResource(2130838027);
            else
                imagebutton.setBackgroundResource(2130838026);
            imagebutton.setOnClickListener(createToggleListener(0x100000, true, null));
            itemParams.setMargins(125, 6, 0, 0);
            row.addView(imagebutton, itemParams);
            itemParams = new RelativeParams(-2, -2);
            itemParams.setMargins(180, 12, 0, 0);
            htmltextview = new HtmlTextView(getContext(), StringTable.getString(2131362921), 16.8F, 0xffffffff);
            row.addView(htmltextview, itemParams);
            itemParams = new RelativeParams(38, 38);
            imagebutton = new ImageButton(getContext());
            if(!Settings.isPetAutoPlan)
                imagebutton.setBackgroundResource(2130838027);
            else
                imagebutton.setBackgroundResource(2130838026);
            imagebutton.setOnClickListener(createToggleListener(0x100000, false, null));
            itemParams.setMargins(205, 6, 0, 0);
            row.addView(imagebutton, itemParams);
            linearlayout.addView(row);
            row = new RelativeLayout(getContext());
            labelParams = new RelativeParams(-2, -2);
            labelParams.setMargins(0,12,0,0);
            htmltextview = new HtmlTextView(getContext(), (new StringBuilder()).append(StringTable.getStyledString(2131362903, 16435280)).append(":").toString(), 16.8F, 0xffffffff);
            row.addView(htmltextview, labelParams);
            onLabelParams = new RelativeParams(-2, -2);
            onLabelParams.setMargins(100, 12, 0, 0);
            htmltextview = new HtmlTextView(getContext(), StringTable.getString(2131362920), 16.8F, 0xffffffff);
            row.addView(htmltextview, onLabelParams);
            itemParams = new RelativeParams(38, 38);
            imagebutton = new ImageButton(getContext());
            // Same pair pattern for Settings.isDrawPlayer, sending flag 0x10000000.
            if(Settings.isDrawPlayer)
                imagebutton.setBackgroundResource(2130838027);
            else
                imagebutton.setBackgroundResource(2130838026);
            imagebutton.setOnClickListener(createToggleListener(0x10000000, true, null));
            itemParams.setMargins(125, 6, 0, 0);
            row.addView(imagebutton, itemParams);
            itemParams = new RelativeParams(-2, -2);
            itemParams.setMargins(180, 12, 0, 0);
            htmltextview = new HtmlTextView(getContext(), StringTable.getString(2131362921), 16.8F, 0xffffffff);
            row.addView(htmltextview, itemParams);
            itemParams = new RelativeParams(38, 38);
            imagebutton = new ImageButton(getContext());
            if(!Settings.isDrawPlayer)
                imagebutton.setBackgroundResource(2130838027);
            else
                imagebutton.setBackgroundResource(2130838026);
            imagebutton.setOnClickListener(createToggleListener(0x10000000, false, null));
            itemParams.setMargins(205, 6, 0, 0);
            row.addView(imagebutton, itemParams);
            linearlayout.addView(row);
            row = new RelativeLayout(getContext());
            labelParams = new RelativeParams(-2, -2);
            labelParams.setMargins(0,12,0,0);
            htmltextview = new HtmlTextView(getContext(), (new StringBuilder()).append(StringTable.getStyledString(2131362904, 16435280)).append(":").toString(), 16.8F, 0xffffffff);
            row.addView(htmltextview, labelParams);
            onLabelParams = new RelativeParams(-2, -2);
            onLabelParams.setMargins(100, 12, 0, 0);
            htmltextview = new HtmlTextView(getContext(), StringTable.getString(2131362920), 16.8F, 0xffffffff);
            row.addView(htmltextview, onLabelParams);
            itemParams = new RelativeParams(38, 38);
            imagebutton = new ImageButton(getContext());
            // Same pair pattern for Settings.isDrawItemName, sending flag 0x20000000.
            if(Settings.isDrawItemName)
                imagebutton.setBackgroundResource(2130838027);
            else
                imagebutton.setBackgroundResource(2130838026);
            imagebutton.setOnClickListener(createToggleListener(0x20000000, true, null));
            itemParams.setMargins(125, 6, 0, 0);
            row.addView(imagebutton, itemParams);
            itemParams = new RelativeParams(-2, -2);
            itemParams.setMargins(180, 12, 0, 0);
            htmltextview = new HtmlTextView(getContext(), StringTable.getString(2131362921), 16.8F, 0xffffffff);
            row.addView(htmltextview, itemParams);
            itemParams = new RelativeParams(38, 38);
            imagebutton = new ImageButton(getContext());
            if(!Settings.isDrawItemName)
                imagebutton.setBackgroundResource(2130838027);
            else
                imagebutton.setBackgroundResource(2130838026);
            imagebutton.setOnClickListener(createToggleListener(0x20000000, false, null));
            itemParams.setMargins(205, 6, 0, 0);
            row.addView(imagebutton, itemParams);
            linearlayout.addView(row);
            row = new RelativeLayout(getContext());
            labelParams = new RelativeParams(-2, -2);
            labelParams.setMargins(0,12,0,0);
            htmltextview = new HtmlTextView(getContext(), (new StringBuilder()).append(StringTable.getStyledString(2131362905, 16435280)).append(":").toString(), 16.8F, 0xffffffff);
            row.addView(htmltextview, labelParams);
            onLabelParams = new RelativeParams(-2, -2);
            onLabelParams.setMargins(100, 12, 0, 0);
            htmltextview = new HtmlTextView(getContext(), StringTable.getString(2131362920), 16.8F, 0xffffffff);
            row.addView(htmltextview, onLabelParams);
            itemParams = new RelativeParams(38, 38);
            imagebutton = new ImageButton(getContext());
            // Same pair pattern for Settings.isSimpleMap, sending flag 0x40000000; this is the
            // last row of the left column.
            if(Settings.isSimpleMap)
                imagebutton.setBackgroundResource(2130838027);
            else
                imagebutton.setBackgroundResource(2130838026);
            imagebutton.setOnClickListener(createToggleListener(0x40000000, true, null));
            itemParams.setMargins(125, 6, 0, 0);
            row.addView(imagebutton, itemParams);
            itemParams = new RelativeParams(-2, -2);
            itemParams.setMargins(180, 12, 0, 0);
            htmltextview = new HtmlTextView(getContext(), StringTable.getString(2131362921), 16.8F, 0xffffffff);
            row.addView(htmltextview, itemParams);
            itemParams = new RelativeParams(38, 38);
            imagebutton = new ImageButton(getContext());
            if(!Settings.isSimpleMap)
                imagebutton.setBackgroundResource(2130838027);
            else
                imagebutton.setBackgroundResource(2130838026);
            imagebutton.setOnClickListener(createToggleListener(0x40000000, false, null));
            itemParams.setMargins(205, 6, 0, 0);
            row.addView(imagebutton, itemParams);
            linearlayout.addView(row);
            // The right column repeats the left column's structure at x = 329, with its own
            // heading and four rows.
            LinearLayout rightColumn = new LinearLayout(getContext());
            rightColumn.setOrientation(1);
            columnParams = new RelativeParams(-2, -2);
            columnParams.setMargins(329, 86, 0, 0);
            addView(rightColumn, columnParams);
            htmltextview = new HtmlTextView(getContext(), StringTable.getString(2131362882), 24F, -92402);
            rightColumn.addView(htmltextview);
            row = new RelativeLayout(getContext());
            labelParams = new RelativeParams(-2, -2);
            labelParams.setMargins(0,12,0,0);
            htmltextview = new HtmlTextView(getContext(), (new StringBuilder()).append(StringTable.getStyledString(2131362887, 16435280)).append(":").toString(), 16.8F, 0xffffffff);
            row.addView(htmltextview, labelParams);
            onLabelParams = new RelativeParams(-2, -2);
            onLabelParams.setMargins(100, 12, 0, 0);
            htmltextview = new HtmlTextView(getContext(), StringTable.getString(2131362920), 16.8F, 0xffffffff);
            row.addView(htmltextview, onLabelParams);
            itemParams = new RelativeParams(38, 38);
            imagebutton = new ImageButton(getContext());
            // Same pair pattern for Settings.bgVolumeOn, sending flag 2.
            if(Settings.bgVolumeOn)
                imagebutton.setBackgroundResource(2130838027);
            else
                imagebutton.setBackgroundResource(2130838026);
            imagebutton.setOnClickListener(createToggleListener(2, true, null));
            itemParams.setMargins(125, 6, 0, 0);
            row.addView(imagebutton, itemParams);
            itemParams = new RelativeParams(-2, -2);
            itemParams.setMargins(180, 12, 0, 0);
            htmltextview = new HtmlTextView(getContext(), StringTable.getString(2131362921), 16.8F, 0xffffffff);
            row.addView(htmltextview, itemParams);
            itemParams = new RelativeParams(38, 38);
            imagebutton = new ImageButton(getContext());
            if(!Settings.bgVolumeOn)
                imagebutton.setBackgroundResource(2130838027);
            else
                imagebutton.setBackgroundResource(2130838026);
            imagebutton.setOnClickListener(createToggleListener(2, false, null));
            itemParams.setMargins(205, 6, 0, 0);
            row.addView(imagebutton, itemParams);
            rightColumn.addView(row);
            row = new RelativeLayout(getContext());
            labelParams = new RelativeParams(-2, -2);
            labelParams.setMargins(0,12,0,0);
            htmltextview = new HtmlTextView(getContext(), (new StringBuilder()).append(StringTable.getStyledString(2131362888, 16435280)).append(":").toString(), 16.8F, 0xffffffff);
            row.addView(htmltextview, labelParams);
            onLabelParams = new RelativeParams(-2, -2);
            onLabelParams.setMargins(100, 12, 0, 0);
            htmltextview = new HtmlTextView(getContext(), StringTable.getString(2131362920), 16.8F, 0xffffffff);
            row.addView(htmltextview, onLabelParams);
            itemParams = new RelativeParams(38, 38);
            imagebutton = new ImageButton(getContext());
            // Same pair pattern for Settings.effVolumeOn, sending flag 0x2000000.
            if(Settings.effVolumeOn)
                imagebutton.setBackgroundResource(2130838027);
            else
                imagebutton.setBackgroundResource(2130838026);
            imagebutton.setOnClickListener(createToggleListener(0x2000000, true, null));
            itemParams.setMargins(125, 6, 0, 0);
            row.addView(imagebutton, itemParams);
            itemParams = new RelativeParams(-2, -2);
            itemParams.setMargins(180, 12, 0, 0);
            htmltextview = new HtmlTextView(getContext(), StringTable.getString(2131362921), 16.8F, 0xffffffff);
            row.addView(htmltextview, itemParams);
            itemParams = new RelativeParams(38, 38);
            imagebutton = new ImageButton(getContext());
            if(!Settings.effVolumeOn)
                imagebutton.setBackgroundResource(2130838027);
            else
                imagebutton.setBackgroundResource(2130838026);
            imagebutton.setOnClickListener(createToggleListener(0x2000000, false, null));
            itemParams.setMargins(205, 6, 0, 0);
            row.addView(imagebutton, itemParams);
            rightColumn.addView(row);
            row = new RelativeLayout(getContext());
            labelParams = new RelativeParams(-2, -2);
            labelParams.setMargins(0, 12, 0, 0);
            htmltextview = new HtmlTextView(getContext(), (new StringBuilder()).append(StringTable.getStyledString(2131362897, 16435280)).append(":").toString(), 16.8F, 0xffffffff);
            row.addView(htmltextview, labelParams);
            onLabelParams = new RelativeParams(-2, -2);
            onLabelParams.setMargins(100, 12, 0, 0);
            htmltextview = new HtmlTextView(getContext(), StringTable.getString(2131362920), 16.8F, 0xffffffff);
            row.addView(htmltextview, onLabelParams);
            itemParams = new RelativeParams(38, 38);
            imagebutton = new ImageButton(getContext());
            // This value is stored as an off state, so the pair is inverted: the on button is
            // highlighted when isWorldChatOff is false and sends false, while the off button is
            // highlighted when it is true and sends true.
            if(!Settings.isWorldChatOff)
                imagebutton.setBackgroundResource(2130838027);
            else
                imagebutton.setBackgroundResource(2130838026);
            imagebutton.setOnClickListener(createToggleListener(0x20000, false, null));
            itemParams.setMargins(125, 6, 0, 0);
            row.addView(imagebutton, itemParams);
            itemParams = new RelativeParams(-2, -2);
            itemParams.setMargins(180, 12, 0, 0);
            htmltextview = new HtmlTextView(getContext(), StringTable.getString(2131362921), 16.8F, 0xffffffff);
            row.addView(htmltextview, itemParams);
            itemParams = new RelativeParams(38, 38);
            imagebutton = new ImageButton(getContext());
            if(Settings.isWorldChatOff)
                imagebutton.setBackgroundResource(2130838027);
            else
                imagebutton.setBackgroundResource(2130838026);
            imagebutton.setOnClickListener(createToggleListener(0x20000, true, null));
            itemParams.setMargins(205, 6, 0, 0);
            row.addView(imagebutton, itemParams);
            rightColumn.addView(row);
            row = new RelativeLayout(getContext());
            labelParams = new RelativeParams(-2, -2);
            labelParams.setMargins(0, 12, 0, 0);
            htmltextview = new HtmlTextView(getContext(), (new StringBuilder()).append(StringTable.getStyledString(2131362899, 16435280)).append(":").toString(), 16.8F, 0xffffffff);
            row.addView(htmltextview, labelParams);
            onLabelParams = new RelativeParams(-2, -2);
            onLabelParams.setMargins(100, 12, 0, 0);
            htmltextview = new HtmlTextView(getContext(), StringTable.getString(2131362920), 16.8F, 0xffffffff);
            row.addView(htmltextview, onLabelParams);
            itemParams = new RelativeParams(38, 38);
            imagebutton = new ImageButton(getContext());
            // Inverted the same way for Settings.isMapChatoff with flag 0x80000: the on button
            // sends false and the off button true.
            if(!Settings.isMapChatoff)
                imagebutton.setBackgroundResource(2130838027);
            else
                imagebutton.setBackgroundResource(2130838026);
            imagebutton.setOnClickListener(createToggleListener(0x80000, false, null));
            itemParams.setMargins(125, 6, 0, 0);
            row.addView(imagebutton, itemParams);
            itemParams = new RelativeParams(-2, -2);
            itemParams.setMargins(180, 12, 0, 0);
            htmltextview = new HtmlTextView(getContext(), StringTable.getString(2131362921), 16.8F, 0xffffffff);
            row.addView(htmltextview, itemParams);
            itemParams = new RelativeParams(38, 38);
            imagebutton = new ImageButton(getContext());
            if(Settings.isMapChatoff)
                imagebutton.setBackgroundResource(2130838027);
            else
                imagebutton.setBackgroundResource(2130838026);
            imagebutton.setOnClickListener(createToggleListener(0x80000, true, null));
            itemParams.setMargins(205, 6, 0, 0);
            row.addView(imagebutton, itemParams);
            rightColumn.addView(row);
            row = new RelativeLayout(getContext());
            labelParams = new RelativeParams(-2, -2);
            labelParams.setMargins(0, 12, 0, 0);
            htmltextview = new HtmlTextView(getContext(), (new StringBuilder()).append(StringTable.getStyledString(2131362896, 16435280)).append(":").toString(), 16.8F, 0xffffffff);
            row.addView(htmltextview, labelParams);
            onLabelParams = new RelativeParams(-2, -2);
            // This row moves its texts to x = 90 and 170 and uses two different option strings
            // instead of the shared on and off texts.
            onLabelParams.setMargins(90, 12, 0, 0);
            htmltextview = new HtmlTextView(getContext(), StringTable.getString(2131362909), 16.8F, 0xffffffff);
            row.addView(htmltextview, onLabelParams);
            itemParams = new RelativeParams(38, 38);
            imagebutton = new ImageButton(getContext());
            // Unlike the other rows, each button's image reflects its own bit from
            // GameProtocol.hasFlag, so both can look selected or both unselected, and both buttons
            // send true; each passes the other two bits of the trio 0x4000, 0x8000 and 0x10000 as
            // its related bits.
            if(GameProtocol.hasFlag(0x4000))
                imagebutton.setBackgroundResource(2130838027);
            else
                imagebutton.setBackgroundResource(2130838026);
            imagebutton.setOnClickListener(createToggleListener(0x4000, true, new int[] {
                0x8000, 0x10000
            }));
            itemParams.setMargins(125, 6, 0, 0);
            row.addView(imagebutton, itemParams);
            itemParams = new RelativeParams(-2, -2);
            itemParams.setMargins(170, 12, 0, 0);
            htmltextview = new HtmlTextView(getContext(), StringTable.getString(2131362910), 16.8F, 0xffffffff);
            row.addView(htmltextview, itemParams);
            itemParams = new RelativeParams(38, 38);
            imagebutton = new ImageButton(getContext());
            if(GameProtocol.hasFlag(0x8000))
                imagebutton.setBackgroundResource(2130838027);
            else
                imagebutton.setBackgroundResource(2130838026);
            imagebutton.setOnClickListener(createToggleListener(0x8000, true, new int[] {
                0x4000, 0x10000
            }));
            itemParams.setMargins(205, 6, 0, 0);
            row.addView(imagebutton, itemParams);
            rightColumn.addView(row);
            HtmlTextView bottomText = new HtmlTextView(getContext(), StringTable.getString(2131362883), 24F, -92402);
            RelativeParams bottomTitleParams = new RelativeParams(-2, -2);
            // Rule 12 is RelativeLayout.ALIGN_PARENT_BOTTOM, so this bottom section is placed with
            // bottom margins, the texts at 46 and the buttons at 40, keeping the 6-pixel offset
            // used by the rows above.
            bottomTitleParams.addRule(12);
            bottomTitleParams.setMargins(46, 0, 0, 40);
            addView(bottomText, bottomTitleParams);
            RelativeParams bottomOnLabelParams = new RelativeParams(-2, -2);
            bottomOnLabelParams.addRule(12);
            bottomOnLabelParams.setMargins(180, 0, 0, 46);
            bottomText = new HtmlTextView(getContext(), StringTable.getString(2131362884), 16.8F, 0xffffffff);
            addView(bottomText, bottomOnLabelParams);
            RelativeParams bottomOnButtonParams = new RelativeParams(38, 38);
            ImageButton onButton = new ImageButton(getContext());
            if(GameProtocol.hasFlag(0x8000000))
                onButton.setBackgroundResource(2130838027);
            else
                onButton.setBackgroundResource(2130838026);
            // The on button sends true for flag 0x8000000, read back through GameProtocol.hasFlag
            // rather than a Settings field.
            onButton.setOnClickListener(createToggleListener(0x8000000, true, null));
            bottomOnButtonParams.addRule(12);
            bottomOnButtonParams.setMargins(260, 0, 0, 40);
            addView(onButton, bottomOnButtonParams);
            RelativeParams bottomOffLabelParams = new RelativeParams(-2, -2);
            bottomOffLabelParams.addRule(12);
            bottomOffLabelParams.setMargins(320, 0, 0, 46);
            bottomText = new HtmlTextView(getContext(), StringTable.getString(2131362885), 16.8F, 0xffffffff);
            addView(bottomText, bottomOffLabelParams);
            RelativeParams bottomOffButtonParams = new RelativeParams(38, 38);
            ImageButton offButton = new ImageButton(getContext());
            // Reads the same flag with the two images swapped, so exactly one of the on and off
            // buttons is highlighted.
            if(GameProtocol.hasFlag(0x8000000))
                offButton.setBackgroundResource(2130838026);
            else
                offButton.setBackgroundResource(2130838027);
            offButton.setOnClickListener(createToggleListener(0x8000000, false, null));
            bottomOffButtonParams.addRule(12);
            bottomOffButtonParams.setMargins(400, 0, 0, 40);
            addView(offButton, bottomOffButtonParams);
            // The share button takes its size from its own width and height fields; rules 12 and
            // 11 (ALIGN_PARENT_BOTTOM and ALIGN_PARENT_RIGHT) pin it to the bottom-right corner,
            // 50 pixels from the right and 40 from the bottom.
            StyledTextView shareButton = new StyledTextView(getContext(), 2131363775);
            RelativeParams shareParams = new RelativeParams(shareButton.width, shareButton.height, false);
            shareParams.addRule(12);
            shareParams.addRule(11);
            shareParams.setMargins(0, 0, 50, 40);
            addView(shareButton, shareParams);
            shareButton.setOnClickListener(new ShareClickListener2(this));
        }
        // Tab 2: category 0 draws the category grid and any other value draws that category's
        // list, where unknown numbers fall back to category 1's heading.
        if(i == 2)
         if(j == 0)
         {
                // Twelve category buttons, each labelled with the same string showRankingList uses
                // as that category's heading and wired to its number; they fill a grid at x = 45,
                // 235, 425 and y = 90, 170, 250, 330 in the order 2 3 4, 5 6 7, 1 8 9, 12 11 10.
                HtmlTextView categoryView = new HtmlTextView(getContext(), StringTable.getStyledString(2131363046, 5777152), 25F, 0xffffffff);
                categoryView.setBackgroundResource(2130838029);
                categoryView.setGravity(16);
                // Padding of 40 dp left, 9 dp top and 7 dp bottom places the label inside the 172
                // by 56 button background.
                categoryView.setPadding(Dimens.dp(40F), Dimens.dp(9F), 0, Dimens.dp(7F));
                RelativeParams categoryParams = new RelativeParams(172, 56);
                categoryParams.setMargins(45,90,0,0);
                addView(categoryView, categoryParams);
                categoryView.setOnClickListener(createTabListener(2));
                categoryView = new HtmlTextView(getContext(), StringTable.getStyledString(2131363047, 5777152), 25F, 0xffffffff);
                categoryView.setBackgroundResource(2130838029);
                categoryView.setGravity(16);
                categoryView.setPadding(Dimens.dp(40F), Dimens.dp(9F), 0, Dimens.dp(7F));
                categoryParams = new RelativeParams(172, 56);
                categoryParams.setMargins(235, 90, 0, 0);
                addView(categoryView, categoryParams);
                categoryView.setOnClickListener(createTabListener(3));
                categoryView = new HtmlTextView(getContext(), StringTable.getStyledString(2131363048, 5777152), 25F, 0xffffffff);
                categoryView.setBackgroundResource(2130838029);
                categoryView.setGravity(16);
                categoryView.setPadding(Dimens.dp(40F), Dimens.dp(9F), 0, Dimens.dp(7F));
                categoryParams = new RelativeParams(172, 56);
                categoryParams.setMargins(425, 90, 0, 0);
                addView(categoryView, categoryParams);
                categoryView.setOnClickListener(createTabListener(4));
                categoryView = new HtmlTextView(getContext(), StringTable.getStyledString(2131363049, 5777152), 25F, 0xffffffff);
                categoryView.setBackgroundResource(2130838029);
                categoryView.setGravity(16);
                categoryView.setPadding(Dimens.dp(40F), Dimens.dp(9F), 0, Dimens.dp(7F));
                categoryParams = new RelativeParams(172, 56);
                categoryParams.setMargins(45, 170, 0, 0);
                addView(categoryView, categoryParams);
                categoryView.setOnClickListener(createTabListener(5));
                categoryView = new HtmlTextView(getContext(), StringTable.getStyledString(2131363050, 5777152), 25F, 0xffffffff);
                categoryView.setBackgroundResource(2130838029);
                categoryView.setGravity(16);
                categoryView.setPadding(Dimens.dp(40F), Dimens.dp(9F), 0, Dimens.dp(7F));
                categoryParams = new RelativeParams(172, 56);
                categoryParams.setMargins(235, 170, 0, 0);
                addView(categoryView, categoryParams);
                categoryView.setOnClickListener(createTabListener(6));
                categoryView = new HtmlTextView(getContext(), StringTable.getStyledString(2131363051, 5777152), 25F, 0xffffffff);
                categoryView.setBackgroundResource(2130838029);
                categoryView.setGravity(16);
                categoryView.setPadding(Dimens.dp(40F), Dimens.dp(9F), 0, Dimens.dp(7F));
                categoryParams = new RelativeParams(172, 56);
                categoryParams.setMargins(425, 170, 0, 0);
                addView(categoryView, categoryParams);
                categoryView.setOnClickListener(createTabListener(7));
                categoryView = new HtmlTextView(getContext(), StringTable.getStyledString(2131363045, 5777152), 25F, 0xffffffff);
                categoryView.setBackgroundResource(2130838029);
                categoryView.setGravity(16);
                categoryView.setPadding(Dimens.dp(40F), Dimens.dp(9F), 0, Dimens.dp(7F));
                categoryParams = new RelativeParams(172, 56);
                categoryParams.setMargins(45, 250, 0, 0);
                addView(categoryView, categoryParams);
                categoryView.setOnClickListener(createTabListener(1));
                categoryView = new HtmlTextView(getContext(), StringTable.getStyledString(2131363052, 5777152), 25F, 0xffffffff);
                categoryView.setBackgroundResource(2130838029);
                categoryView.setGravity(16);
                categoryView.setPadding(Dimens.dp(40F), Dimens.dp(9F), 0, Dimens.dp(7F));
                categoryParams = new RelativeParams(172, 56);
                categoryParams.setMargins(235, 250, 0, 0);
                addView(categoryView, categoryParams);
                categoryView.setOnClickListener(createTabListener(8));
                categoryView = new HtmlTextView(getContext(), StringTable.getStyledString(2131363056, 5777152), 25F, 0xffffffff);
                categoryView.setBackgroundResource(2130838029);
                categoryView.setGravity(16);
                // Categories 9 to 12 get 60 dp of left padding instead of 40, moving their labels
                // further right inside the same button size.
                categoryView.setPadding(Dimens.dp(60F), Dimens.dp(9F), 0, Dimens.dp(7F));
                categoryParams = new RelativeParams(172, 56);
                categoryParams.setMargins(45, 330, 0, 0);
                addView(categoryView, categoryParams);
                categoryView.setOnClickListener(createTabListener(12));
                categoryView = new HtmlTextView(getContext(), StringTable.getStyledString(2131363055, 5777152), 25F, 0xffffffff);
                categoryView.setBackgroundResource(2130838029);
                categoryView.setGravity(16);
                categoryView.setPadding(Dimens.dp(60F), Dimens.dp(9F), 0, Dimens.dp(7F));
                categoryParams = new RelativeParams(172, 56);
                categoryParams.setMargins(235, 330, 0, 0);
                addView(categoryView, categoryParams);
                categoryView.setOnClickListener(createTabListener(11));
                categoryView = new HtmlTextView(getContext(), StringTable.getStyledString(2131363054, 5777152), 25F, 0xffffffff);
                categoryView.setBackgroundResource(2130838029);
                categoryView.setGravity(16);
                categoryView.setPadding(Dimens.dp(60F), Dimens.dp(9F), 0, Dimens.dp(7F));
                categoryParams = new RelativeParams(172, 56);
                categoryParams.setMargins(425, 330, 0, 0);
                addView(categoryView, categoryParams);
                categoryView.setOnClickListener(createTabListener(10));
                // Category 9 is added last although it sits in the third row, at (425, 250),
                // between categories 1 and 8 on that row.
                categoryView = new HtmlTextView(getContext(), StringTable.getStyledString(2131363053, 5777152), 25F, 0xffffffff);
                categoryView.setBackgroundResource(2130838029);
                categoryView.setGravity(16);
                categoryView.setPadding(Dimens.dp(60F), Dimens.dp(9F), 0, Dimens.dp(7F));
                categoryParams = new RelativeParams(172, 56);
                categoryParams.setMargins(425, 250, 0, 0);
                addView(categoryView, categoryParams);
                categoryView.setOnClickListener(createTabListener(9));
                // Ends the build here, so the grid page gets only the close button requested at
                // the start of showTab.
                return;
         }
         else
         {
             // Draws the list for category j from whatever records holds at this moment.
             showRankingList(j);
             return;
         }
    }

    /**
     * Draws nothing itself; all content is child views.
     */
    @Override
    public final void onDrawOverlay(Canvas canvas, Paint paint) { }

    /**
     * Nothing to reset, since the next showTab call rebuilds the page completely.
     */
    @Override
    public final void reset() { }

    @Override
    public final void onDismiss()
    {
        // Rebuilds with the inherited selectedSubIndex as the tab and selectedTab as the ranking
        // category, so with selectedTab at 0 a tab 2 rebuild lands on the category grid.
        showTab(selectedSubIndex, selectedTab);
    }

    /**
     * Builds a small dialog with a label, a digits-only field and a submit button, and shows it
     * over this panel only when host is present.
     */
    public final void showInputDialog(){
        // The dialog's width, read below for the label, comes from this SimpleDialog.
        Overlay dialog = new SimpleDialog(getContext(), (short)72);
        HtmlTextView htmltextview = new HtmlTextView(getContext(), (new StringBuilder()).append(StringTable.getString(2131364281)).append(":").toString(), 19.6F, -341936);
        // The label spans the dialog's width less 60 dp, leaving room for its 30-pixel left margin
        // and a matching space on the right.
        RelativeParams labelParams = new RelativeParams(dialog.width - Dimens.dp(60F), -2, false);
        labelParams.setMargins(30, 30, 0, 0);
        dialog.addView(htmltextview, labelParams);
        InputField idnumField = new InputField(getContext());
        idnumField.setGravity(80);
        idnumField.setPadding(Dimens.dp(5F), 0, 0, 0);
        idnumField.setSingleLine(true);
        // DigitsKeyListener(false, false) accepts digits only, with no sign and no decimal point,
        // so typing -1.5 leaves 15 in the field.
        idnumField.setKeyListener(new DigitsKeyListener(false, false));
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the value from Dimens.scaleText is taken
        // directly as pixels.
        idnumField.setTextSize(0, Dimens.scaleText(22F));
        idnumField.setBackgroundResource(2130838224);
        RelativeParams fieldParams = new RelativeParams(250, 40);
        fieldParams.setMargins(30, 70, 0, 0);
        dialog.addView(idnumField, fieldParams);
        StyledTextView submitBtn = new StyledTextView(getContext(), 2131362768);
        // The submit button is 10 dp wider than its own measured width, and rule 12 pins it to the
        // bottom of the dialog, 15 pixels up.
        RelativeParams submitParams = new RelativeParams(submitBtn.width + Dimens.dp(10F), submitBtn.height, false);
        submitParams.addRule(12);
        submitParams.setMargins(30, 0, 0, 15);
        dialog.addView(submitBtn, submitParams);
        // The listener is handed the field itself, not its current text, so it can read whatever
        // was typed by the time of the click.
        submitBtn.setOnClickListener(new IdNumberSubmitClickListener(this, idnumField));
        // With a null host the dialog is built but never attached, so nothing appears.
        if(host != null)
        {
            // The close button is requested for the dialog before the dialog is placed over this
            // panel.
            host.addCloseButton(dialog, -1);
            host.addViewAt(this, dialog, true);
        }
    }
}
