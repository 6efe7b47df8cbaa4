/*
 * Builds a requirement overlay for a BuildRequirement. Each requirement is listed next to a
 * current value taken from a BuildingInfo. That value is colored teal when it meets the
 * requirement and with colorize(-377836) when it does not. All views are built once in the
 * constructor inside a scrolling box, and update, reset and onDismiss are empty, so the figures
 * stay as they were at construction. The three building-level rows and the last row appear only
 * when their requirement is above zero. A button fixed at the bottom gets a StatCheckListener.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.zendarel.game.resources.MainActivity;
import game.Dimens;
import game.StringTable;
import game.ParseUtil;
import app.data.model.BuildRequirement;
import app.data.model.BuildingInfo;

public final class ItemDetailView extends Overlay {
    private Context context = null;
    public HudView popupManager = null;
    private RelativeLayout.LayoutParams layoutParams = null;
    BuildingInfo item = null;
    BuildRequirement info = null;

    public ItemDetailView(Context c, BuildingInfo item, BuildRequirement info) {
        super(c, (short) 313, (short) 38, null, null, null, 0, 0);
        this.context = c;
        this.item = item;
        this.info = info;
        // May be null; in that case no close button is added.
        this.popupManager = MainActivity.gameView.contentLayer;

        // The close button is added before the null check, so an overlay built without item or
        // info shows only that button.
        removeAllViews();
        if (this.popupManager != null) {
            this.popupManager.addCloseButton(this, -1);
        }
        if (this.item == null || this.info == null) {
            return;
        }
        RelativeLayout itemWarp = new RelativeLayout(getContext());
        // These 370 by 250 params size the scroll view, not the inner layout, so rows beyond that
        // height scroll.
        RelativeParams itemWarpParams = new RelativeParams(370, 250);
        itemWarpParams.setMargins(15, 25, 0, 0);
        ScrollView itemSv = new ScrollView(getContext());
        itemSv.setSmoothScrollingEnabled(true);
        itemSv.setVerticalScrollBarEnabled(false);
        itemSv.setHorizontalScrollBarEnabled(false);
        itemSv.addView(itemWarp);
        addView(itemSv, itemWarpParams);
        String build = ParseUtil.colorGreen(StringTable.getLoadLevelName(this.info.id));
        HtmlTextView nameRow = new HtmlTextView(this.context, build);
        nameRow.setTextSize(0, Dimens.scaleText(22.0f));
        RelativeParams nameParams = new RelativeParams(-2, -2);
        nameParams.setMargins(0, 20, 0, 0);
        itemWarp.addView(nameRow, nameParams);
        String buildLab = StringTable.getString(2131364524);
        HtmlTextView buildLabTxt = new HtmlTextView(this.context, buildLab);
        buildLabTxt.setTextSize(0, Dimens.scaleText(20.0f));
        RelativeParams buildLabParams = new RelativeParams(-2, -2);
        buildLabParams.setMargins(0, 60, 0, 0);
        itemWarp.addView(buildLabTxt, buildLabParams);
        // inc is the top margin of the next row. It starts at 95 (35 + 20 + 40), where the first
        // level row is placed, and every added row moves it down by 35.
        int inc = 35 + 20 + 40;
        if (this.info.reqBuildingLv1 > 0) {
            // The same numbers 52, 63 and 64 select both the current value via getMaxValueOf and
            // the row label via getErrorName.
            int wbLv1 = this.item.getMaxValueOf(52);
            // Example: a required 5 with a current value of 6 shows "6" in teal; a current value
            // of 4 shows "4" in the other color.
            String color = wbLv1 >= this.info.reqBuildingLv1 ? ParseUtil.colorTeal(String.valueOf(wbLv1)) : ParseUtil.colorize(String.valueOf(wbLv1), -377836);
            String wbLv1Name = StringTable.getString(2131364444) + "：" + StringTable.getErrorName(52);
            // Each row reads: label, required value, a unit string, then the current value in
            // parentheses after another label.
            String wbLv1Name2 = wbLv1Name + (int) this.info.reqBuildingLv1 + StringTable.getString(2131363566);
            String line = wbLv1Name2 + "(" + StringTable.getString(2131364443) + color + ")";
            HtmlTextView line1 = new HtmlTextView(this.context, line);
            line1.setTextSize(0, Dimens.scaleText(20.0f));
            RelativeParams params = new RelativeParams(-2, -2);
            params.setMargins(0, 95, 0, 0);
            itemWarp.addView(line1, params);
            // The first row has a fixed margin of 95 rather than inc; if it is skipped, the next
            // row present takes 95 instead.
            inc = 35 + inc;
        }
        if (this.info.reqBuildingLv2 > 0) {
            int wbLv2 = this.item.getMaxValueOf(63);
            String color = wbLv2 >= this.info.reqBuildingLv2 ? ParseUtil.colorTeal(String.valueOf(wbLv2)) : ParseUtil.colorize(String.valueOf(wbLv2), -377836);
            String wbLv2Name = StringTable.getString(2131364444) + "：" + StringTable.getErrorName(63);
            String wbLv2Name2 = wbLv2Name + (int) this.info.reqBuildingLv2 + StringTable.getString(2131363566);
            String line = wbLv2Name2 + "(" + StringTable.getString(2131364443) + color + ")";
            HtmlTextView line2 = new HtmlTextView(this.context, line);
            line2.setTextSize(0, Dimens.scaleText(20.0f));
            RelativeParams params2 = new RelativeParams(-2, -2);
            params2.setMargins(0, inc, 0, 0);
            itemWarp.addView(line2, params2);
            inc += 35;
        }
        if (this.info.reqBuildingLv3 > 0) {
            int wbLv3 = this.item.getMaxValueOf(64);
            String color = wbLv3 >= this.info.reqBuildingLv3 ? ParseUtil.colorTeal(String.valueOf(wbLv3)) : ParseUtil.colorize(String.valueOf(wbLv3), -377836);
            String wbLv3Name = StringTable.getString(2131364444) + "：" + StringTable.getErrorName(64);
            String wbLv3Name2 = wbLv3Name + (int) this.info.reqBuildingLv3 + StringTable.getString(2131363566);
            String line = wbLv3Name2 + "(" + StringTable.getString(2131364443) + color + ")";
            HtmlTextView line3 = new HtmlTextView(this.context, line);
            line3.setTextSize(0, Dimens.scaleText(20.0f));
            RelativeParams params3 = new RelativeParams(-2, -2);
            params3.setMargins(0, inc, 0, 0);
            itemWarp.addView(line3, params3);
            inc += 35;
        }
        // Example: with only reqBuildingLv1 set, inc is 130 here, so the following rows land at
        // 130, 165, 200, 235, 270 and the optional one at 305.
        String addLab1 = (StringTable.getString(2131364445)) + this.info.reqMoney1;
        // Current values come from BuildingInfo fields: reqMoney1 is compared with defense,
        // reqMoney3 with range, reqWood with hp, reqIron with armor, reqRock with agility and
        // reqProsperous with endTime.
        String numColor = this.item.defense >= this.info.reqMoney1 ? ParseUtil.colorTeal(String.valueOf(this.item.defense)) : ParseUtil.colorize(String.valueOf(this.item.defense), -377836);
        String tmpLine = addLab1 + "(";
        tmpLine = tmpLine + StringTable.getString(2131364443);
        tmpLine = tmpLine + numColor;
        tmpLine = tmpLine + ")";
        HtmlTextView addLabTxt1 = new HtmlTextView(this.context, tmpLine);
        addLabTxt1.setTextSize(0, Dimens.scaleText(20.0f));
        RelativeParams addLab1Params = new RelativeParams(-2, -2);
        addLab1Params.setMargins(0, inc, 0, 0);
        itemWarp.addView(addLabTxt1, addLab1Params);
        inc += 35;
        String addLab3 = (StringTable.getString(2131364447)) + this.info.reqMoney3;
        numColor = this.item.range >= this.info.reqMoney3 ? ParseUtil.colorTeal(String.valueOf(this.item.range)) : ParseUtil.colorize(String.valueOf(this.item.range), -377836);
        String tmpLine3 = addLab3 + "(";
        tmpLine3 = tmpLine3 + StringTable.getString(2131364443);
        tmpLine3 = (tmpLine3 + numColor) + ")";
        HtmlTextView addLabTxt3 = new HtmlTextView(this.context, tmpLine3);
        addLabTxt3.setTextSize(0, Dimens.scaleText(20.0f));
        RelativeParams addLab3Params = new RelativeParams(-2, -2);
        addLab3Params.setMargins(0, inc, 0, 0);
        itemWarp.addView(addLabTxt3, addLab3Params);
        inc += 35;
        // Unlike the two rows above, these labels are followed by a colon before the required
        // amount.
        String addLab4 = (StringTable.getString(2131364403) + "：") + this.info.reqWood;
        numColor = this.item.hp >= this.info.reqWood ? ParseUtil.colorTeal(String.valueOf(this.item.hp)) : ParseUtil.colorize(String.valueOf(this.item.hp), -377836);
        String tmpLine4 = addLab4 + "(";
        tmpLine4 = (tmpLine4 + StringTable.getString(2131364443)) + numColor;
        HtmlTextView addLabTxt4 = new HtmlTextView(this.context, tmpLine4 + ")");
        addLabTxt4.setTextSize(0, Dimens.scaleText(20.0f));
        RelativeParams addLab4Params = new RelativeParams(-2, -2);
        addLab4Params.setMargins(0, inc, 0, 0);
        itemWarp.addView(addLabTxt4, addLab4Params);
        // inc2 carries on from inc, so the spacing stays 35 throughout.
        int inc2 = 35 + inc;
        String addLab5 = (StringTable.getString(2131364404) + "：") + this.info.reqIron;
        numColor = this.item.armor >= this.info.reqIron ? ParseUtil.colorTeal(String.valueOf(this.item.armor)) : ParseUtil.colorize(String.valueOf(this.item.armor), -377836);
        String tmpLine5 = addLab5 + "(";
        tmpLine5 = (tmpLine5 + StringTable.getString(2131364443)) + numColor;
        HtmlTextView addLabTxt5 = new HtmlTextView(this.context, tmpLine5 + ")");
        addLabTxt5.setTextSize(0, Dimens.scaleText(20.0f));
        RelativeParams addLab5Params = new RelativeParams(-2, -2);
        addLab5Params.setMargins(0, inc2, 0, 0);
        itemWarp.addView(addLabTxt5, addLab5Params);
        inc2 += 35;
        String addLab6 = (StringTable.getString(2131364405) + "：") + this.info.reqRock;
        numColor = this.item.agility >= this.info.reqRock ? ParseUtil.colorTeal(String.valueOf(this.item.agility)) : ParseUtil.colorize(String.valueOf(this.item.agility), -377836);
        String tmpLine6 = addLab6 + "(";
        tmpLine6 = (tmpLine6 + StringTable.getString(2131364443)) + numColor;
        HtmlTextView addLabTxt6 = new HtmlTextView(this.context, tmpLine6 + ")");
        addLabTxt6.setTextSize(0, Dimens.scaleText(20.0f));
        RelativeParams addLab6Params = new RelativeParams(-2, -2);
        addLab6Params.setMargins(0, inc2, 0, 0);
        itemWarp.addView(addLabTxt6, addLab6Params);
        inc2 += 35;
        // No increment follows this row because nothing else is placed in the scrolling box.
        if (this.info.reqProsperous > 0) {
            String addLab7 = StringTable.getString(2131364320) + this.info.reqProsperous;
            numColor = this.item.endTime >= this.info.reqProsperous ? ParseUtil.colorTeal(String.valueOf(this.item.endTime)) : ParseUtil.colorize(String.valueOf(this.item.endTime), -377836);
            String tmpLine7 = addLab7 + "(";
            tmpLine7 = (tmpLine7 + StringTable.getString(2131364443)) + numColor;
            HtmlTextView addLabTxt7 = new HtmlTextView(this.context, tmpLine7 + ")");
            addLabTxt7.setTextSize(0, Dimens.scaleText(20.0f));
            RelativeParams addLab7Params = new RelativeParams(-2, -2);
            addLab7Params.setMargins(0, inc2, 0, 0);
            itemWarp.addView(addLabTxt7, addLab7Params);
        }
        String replaceShuoMing = StringTable.getString(2131364451);
        // The button is added to the overlay rather than the scrolling box. Rule 12
        // (ALIGN_PARENT_BOTTOM), with a left margin of 40 and a bottom margin of 20, keeps it
        // fixed at the lower left while the rows scroll.
        StyledTextView moveTv = new StyledTextView(this.context, replaceShuoMing);
        RelativeParams moveParams = new RelativeParams(moveTv.width, moveTv.height, false);
        moveParams.addRule(12);
        moveParams.setMargins(40, 0, 0, 20);
        addView(moveTv, moveParams);
        moveTv.setOnClickListener(new StatCheckListener(this));
    }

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
}
