/*
 * Read-only detail sheet for one MapInfo entry, built entirely as child views in the constructor.
 * A scrolling text column lists the name, the level range, an optional required item, the fetch
 * count, a cost line and up to four reward lines. Each line is placed by an absolute top margin
 * that grows only when a line is added. Two bottom buttons hand this panel to their listeners. The
 * Overlay callbacks are empty, so nothing is redrawn or refreshed after construction.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.zendarel.game.resources.MainActivity;
import game.Dimens;
import game.GameProtocol;
import game.StringTable;
import game.ParseUtil;
import app.data.model.MapInfo;

public final class DetailPanel2 extends Overlay {
    /**
     * Content layer of the game view; it supplies the close button attached to this panel.
     */
    public HudView panelHost = null;
    private Context context = null;
    private RelativeLayout.LayoutParams layoutParams = null;
    /**
     * Map entry shown; when it is null the panel holds only the close button.
     */
    MapInfo item = null;

    /**
     * No per-frame work: the contents are fixed at construction.
     */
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

    public DetailPanel2(final Context context, final MapInfo item) {
        super(context, (short)39, (short)49, null, null, null, 0, 0);
        this.context = context;
        this.item = item;
        this.panelHost = MainActivity.gameView.contentLayer;
        // Clears children first, so the close button and the views added below are the panel's
        // only content.
        this.removeAllViews();
        this.panelHost.addCloseButton(this, -1);
        if (this.item != null) {
            final RelativeLayout relativeLayout = new RelativeLayout(this.getContext());
            // Scrollable region of 420 by 300 at margins 15, 25; the text column inside it scrolls
            // when its lines are taller than that.
            final RelativeParams addWrapperParams = new RelativeParams(420, 300);
            addWrapperParams.setMargins(15, 25, 0, 0);
            final ScrollView scrollView = new ScrollView(this.getContext());
            scrollView.setPadding(Dimens.dp(10.0f), 0, Dimens.dp(10.0f), 0);
            scrollView.setSmoothScrollingEnabled(true);
            scrollView.setVerticalScrollBarEnabled(false);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.addView(relativeLayout);
            this.addView(scrollView, addWrapperParams);
            final String mapName = this.item.mapName;
            final HtmlTextView htmlTextView = new HtmlTextView(this.context, mapName);
            // Unit 0 is pixels, so the size comes straight from Dimens.scaleText; the same holds
            // for every text line below.
            htmlTextView.setTextSize(0, Dimens.scaleText(22.0f));
            final RelativeParams removeWrapperParams = new RelativeParams(-2, -2);
            removeWrapperParams.setMargins(0, 20, 0, 0);
            relativeLayout.addView(htmlTextView, removeWrapperParams);
            final String s = StringTable.getStyledString(2131363640, 16435280) + ": ";
            final String string = s + (int)this.item.minLevel + " ~ " + (int)this.item.maxLevel;
            final HtmlTextView htmlTextView2 = new HtmlTextView(this.context, string);
            htmlTextView2.setTextSize(0, Dimens.scaleText(20.0f));
            final RelativeParams link = new RelativeParams(-2, -2);
            link.setMargins(0, 60, 0, 0);
            relativeLayout.addView(htmlTextView2, link);
            // Running top margin for the lines after the level row; 90 is where the optional
            // required-item line goes.
            int n = 20 + 40 + 30;
            if (this.item.reqItem > 0 && this.item.reqCount > 0) {
                final String string2 = StringTable.getStyledString(2131364540, 16435280) + ": ";
                final String string3 = string2 + this.item.reqItemName + " x " + (int)this.item.reqCount;
                final HtmlTextView htmlTextView3 = new HtmlTextView(this.context, string3);
                htmlTextView3.setTextSize(0, Dimens.scaleText(20.0f));
                final RelativeParams unpackParams = new RelativeParams(-2, -2);
                unpackParams.setMargins(0, 90, 0, 0);
                relativeLayout.addView(htmlTextView3, unpackParams);
                // A shown requirement pushes later lines down by 35, so the fetch line sits at 125
                // instead of 90.
                n += 35;
            }
            final String s2 = StringTable.getStyledString(2131364543, 16435280) + "：";
            // fetchCount is read once here; later changes do not show, because nothing rebuilds
            // the panel.
            final String string4 = s2 + GameProtocol.fetchCount;
            final HtmlTextView htmlTextView4 = new HtmlTextView(this.context, string4);
            htmlTextView4.setTextSize(0, Dimens.scaleText(20.0f));
            final RelativeParams copyParams = new RelativeParams(-2, -2);
            copyParams.setMargins(0, n, 0, 0);
            relativeLayout.addView(htmlTextView4, copyParams);
            n += 30;
            final String s3 = StringTable.getStyledString(2131364541, 16435280) + "：";
            // The cost is RecordPanel2.clampShift of reqMoney3 and the current fetch count,
            // colored and followed by a unit label.
            final String string5 = s3 + ParseUtil.colorize(String.valueOf(RecordPanel2.clampShift(this.item.reqMoney3, GameProtocol.fetchCount)), 15759420) + " ";
            final String string6 = string5 + StringTable.getStyledString(2131364542, -268803022);
            final HtmlTextView htmlTextView5 = new HtmlTextView(this.context, string6);
            htmlTextView5.setTextSize(0, Dimens.scaleText(20.0f));
            final RelativeParams applyParams = new RelativeParams(-2, -2);
            applyParams.setMargins(0, n, 0, 0);
            relativeLayout.addView(htmlTextView5, applyParams);
            // The reward header sits 65 below the cost line: at 185 without a requirement and at
            // 220 with one.
            int n2 = n + 65;
            final String string7 = StringTable.getStyledString(2131363028, 16435280) + ":";
            final HtmlTextView htmlTextView6 = new HtmlTextView(this.context, string7);
            htmlTextView6.setTextSize(0, Dimens.scaleText(20.0f));
            final RelativeParams optimizeParams = new RelativeParams(-2, -2);
            optimizeParams.setMargins(0, n2, 0, 0);
            relativeLayout.addView(htmlTextView6, optimizeParams);
            // Reward lines start 30 below the header. Each is added only when both its item id and
            // its count are positive, and only an added line advances n3, so missing rewards leave
            // no gap. For example, with rewards 1 and 3 present and no requirement, they land at
            // 215 and 245.
            int n3 = n2 + 30;
            if (this.item.rewardItem1 > 0 && this.item.count1 > 0) {
                final String colorGreen = ParseUtil.colorGreen(this.item.rewardName1);
                final HtmlTextView htmlTextView7 = new HtmlTextView(this.context, colorGreen);
                htmlTextView7.setTextSize(0, Dimens.scaleText(20.0f));
                final RelativeParams checkParams = new RelativeParams(-2, -2);
                checkParams.setMargins(0, n3, 0, 0);
                relativeLayout.addView(htmlTextView7, checkParams);
                n3 += 30;
            }
            if (this.item.rewardItem2 > 0 && this.item.count2 > 0) {
                final String colorGreen2 = ParseUtil.colorGreen(this.item.rewardName2);
                final HtmlTextView htmlTextView8 = new HtmlTextView(this.context, colorGreen2);
                htmlTextView8.setTextSize(0, Dimens.scaleText(20.0f));
                final RelativeParams trafficParams = new RelativeParams(-2, -2);
                trafficParams.setMargins(0, n3, 0, 0);
                relativeLayout.addView(htmlTextView8, trafficParams);
                n3 += 30;
            }
            if (this.item.rewardItem3 > 0 && this.item.count3 > 0) {
                final String colorGreen3 = ParseUtil.colorGreen(this.item.rewardName3);
                final HtmlTextView htmlTextView9 = new HtmlTextView(this.context, colorGreen3);
                htmlTextView9.setTextSize(0, Dimens.scaleText(20.0f));
                final RelativeParams resetParams = new RelativeParams(-2, -2);
                resetParams.setMargins(0, n3, 0, 0);
                relativeLayout.addView(htmlTextView9, resetParams);
                n3 += 30;
            }
            // The fourth line is the last one, so n3 is not advanced after it.
            if (this.item.rewardItem4 > 0 && this.item.count4 > 0) {
                final String colorGreen4 = ParseUtil.colorGreen(this.item.rewardName4);
                final HtmlTextView htmlTextView10 = new HtmlTextView(this.context, colorGreen4);
                htmlTextView10.setTextSize(0, Dimens.scaleText(20.0f));
                final RelativeParams lastRewardParams = new RelativeParams(-2, -2);
                lastRewardParams.setMargins(0, n3, 0, 0);
                relativeLayout.addView(htmlTextView10, lastRewardParams);
            }
            final StyledTextView styledTextView = new StyledTextView(this.context, 2131364358);
            final RelativeParams leftButtonParams = new RelativeParams(styledTextView.width, styledTextView.height, false);
            // Both buttons use rule 12 and a bottom margin of 20, so they share one row and differ
            // only by their left margins of 20 and 335.
            leftButtonParams.addRule(12);
            leftButtonParams.setMargins(20, 0, 0, 20);
            this.addView(styledTextView, leftButtonParams);
            styledTextView.setOnClickListener(new RemoveWrapperClickListener(this));
            final StyledTextView styledTextView2 = new StyledTextView(this.context, 2131362773);
            final RelativeParams rightButtonParams = new RelativeParams(styledTextView2.width, styledTextView2.height, false);
            rightButtonParams.addRule(12);
            rightButtonParams.setMargins(335, 0, 0, 20);
            this.addView(styledTextView2, rightButtonParams);
            styledTextView2.setOnClickListener(new ForwardClickListener(this));
        }
    }
}
