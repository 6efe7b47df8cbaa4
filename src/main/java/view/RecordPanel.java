/*
 * Lists reward records from the static records list, with the player's current reward count and
 * the next record still to reach. buildLayout either shows a loading view and queues a task query,
 * or builds the full dialog. onDismiss calls buildLayout again, so the list is drawn once records
 * has been set and locked is false. findNextRecord scans records in list order against
 * GameProtocol.currentMap2.rewardCount.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.zendarel.game.resources.MainActivity;

import game.Dimens;
import game.GameProtocol;
import game.GameView;
import game.StringTable;
import game.ParseUtil;
import app.data.model.RewardRecord;

import java.util.ArrayList;

public final class RecordPanel extends Overlay {
    /**
     * While locked is true or records is null, buildLayout only shows the loading view and queues
     * the query.
     */
    private static boolean locked;
    /**
     * Shared by all instances; entries are cast to RewardRecord, and null entries are skipped.
     */
    public static ArrayList records;

    static {
        RecordPanel.locked = false;
        RecordPanel.records = null;
    }

    public RecordPanel(final Context context) {
        super(context, (short)52, (short)69, null, null, null, 0, 0);
        this.buildLayout();
    }

    private void buildLayout() {
        if(RecordPanel.locked || RecordPanel.records == null) {
            // The layout returns here without removing existing children, so the loading view is
            // added on top of whatever is shown.
            this.showLoadingWithBackground(98, true, false, true, "");
            GameView.queueText(GameProtocol.buildTaskQuery());
            return;
        }
        this.removeAllViews();
        SimpleDialog p = new SimpleDialog(this.getContext(), (short)69);
        BorderLayout v = new BorderLayout(this.getContext(), Dimens.dp(526.0f), Dimens.dp(270.0f));
        RelativeParams fill = new RelativeParams(526, 270);
        fill.setMargins(20, 50, 0, 0);
        // A 526 by 270 border frames the area that the scroll view covers at 26, 51.
        p.addView(v, fill);
        HtmlTextView ll = new HtmlTextView(this.getContext(), StringTable.getString(2131362857), 20.0f, -341936);
        RelativeParams lp = new RelativeParams(-2, -2);
        lp.setMargins(20, 20, 0, 0);
        p.addView(ll, lp);
        // Without currentMap2, the dialog shows only the title line and the close button.
        if(GameProtocol.currentMap2 != null) {
            ll = new HtmlTextView(this.getContext(), StringTable.getString(2131362858), 20.0f, -341936);
            lp = new RelativeParams(-2, -2);
            lp.setMargins(330, 20, 0, 0);
            p.addView(ll, lp);
            // The footer starts with the current reward count; when a next record exists, it adds
            // how many are still needed and that record's label and count.
            String text = StringTable.getStyledString(2131362861, 16435280) + ParseUtil.colorWhite(GameProtocol.currentMap2.rewardCount + StringTable.getString(2131363507));
            RewardRecord record = RecordPanel.findNextRecord();
            if(record != null) {
                text = text + StringTable.getString(2131362859);
                // For example, rewardCount 30 with the next record at consume 50 passes 20 to
                // formatCounts.
                text = text + ParseUtil.formatCounts(record.consume - GameProtocol.currentMap2.rewardCount, 0, 0, "", "", true);
                text = text + StringTable.getString(2131362860);
                text = text + ParseUtil.colorize(record.label + "X" + record.count, -8339457);
            }
            ll = new HtmlTextView(this.getContext(), text, 17.0f, -1);
            lp = new RelativeParams(-2, -2);
            lp.addRule(12);
            lp.setMargins(20, 0, 0, 10);
            p.addView(ll, lp);
            RelativeLayout t = new RelativeLayout(this.getContext());
            int i = 0;
            while(i < RecordPanel.records.size()) {
                record = (RewardRecord)RecordPanel.records.get(i);
                if(record != null) {
                    RelativeLayout r = new RelativeLayout(this.getContext());
                    r.setGravity(16);
                    r.setBackgroundColor(-1878835392);
                    RelativeParams trp = new RelativeParams(520, 80);
                    // Rows are 80 px tall and placed 82 px apart, so row i starts at i * 82 and a
                    // 2 px gap shows between rows.
                    trp.setMargins(0, i * 82, 0, 0);
                    t.addView(r, trp);
                    ImageView quota = new ImageView(this.getContext());
                    RelativeParams qp = new RelativeParams(68, 58);
                    qp.setMargins(430, 10, 0, 0);
                    r.addView(quota, qp);
                    // Tapping the row opens the record's hint; tapping the quota image uses
                    // OpenPurchaseClickListener instead.
                    r.setOnClickListener(new ShowHintClickListener(this, record));
                    // The quota image uses one drawable while rewardCount is below consume and the
                    // other once it is reached.
                    if(GameProtocol.currentMap2.rewardCount < record.consume) {
                        quota.setBackgroundResource(2130837772);
                    }
                    else {
                        quota.setBackgroundResource(2130837773);
                    }
                    quota.setOnClickListener(new OpenPurchaseClickListener(this, record));
                    String rt = record.label + "X" + (int)record.count;
                    rt = ParseUtil.colorGreen(rt);
                    HtmlTextView rl = new HtmlTextView(this.getContext(), rt, 20.0f, -1);
                    qp = new RelativeParams(-2, -2);
                    qp.setMargins(64, 0, 0, 0);
                    r.addView(rl, qp);
                    rl = new HtmlTextView(this.getContext(), record.info, 16.8f, -7829368);
                    // The padding moves the description 20 dp below the title and keeps 210 dp at
                    // the right free for the cost and quota image.
                    rl.setPadding(0, Dimens.dp(20.0f), Dimens.dp(210.0f), 0);
                    qp = new RelativeParams(-2, -2);
                    qp.setMargins(64, 0, 0, 0);
                    r.addView(rl, qp);
                    rl = new HtmlTextView(this.getContext(), record.consume + StringTable.getString(2131363507), 20.0f, -987096);
                    rl.setTextSize(0, Dimens.scaleText(20.0f));
                    qp = new RelativeParams(-2, -2);
                    qp.setMargins(320, 20, 0, 0);
                    r.addView(rl, qp);
                    ImageView icon_i = new ImageView(this.getContext());
                    // flag indexes Dimens.qualityFrames directly and must be within its length.
                    icon_i.setBackgroundDrawable(new BitmapDrawable(Dimens.qualityFrames[record.flag]));
                    qp = new RelativeParams(56, 56);
                    qp.setMargins(4, 4, 0, 0);
                    r.addView(icon_i, qp);
                    // Both icons share the 4, 4 position; the item icon is added after the quality
                    // frame and so is drawn over it.
                    icon_i = new ImageView(this.getContext());
                    icon_i.setBackgroundResource(ParseUtil.iconForItem(record.kind));
                    qp = new RelativeParams(56, 56);
                    qp.setMargins(4, 4, 0, 0);
                    r.addView(icon_i, qp);
                }
                i += 1;
            }
            RelativeParams sp = new RelativeParams(510, 260);
            sp.setMargins(26, 51, 0, 0);
            ScrollView sv = new ScrollView(this.getContext());
            sv.setSmoothScrollingEnabled(true);
            sv.setVerticalScrollBarEnabled(false);
            sv.setHorizontalScrollBarEnabled(false);
            sv.addView(t);
            p.addView(sv, sp);
        }
        // The dialog fills the whole panel; the close button is added after it so that it sits on
        // top.
        this.addView(p, this.width, this.height);
        if(MainActivity.gameView.contentLayer != null) {
            MainActivity.gameView.contentLayer.addCloseButton(this, -1);
        }
    }

    /**
     * Returns the first record in list order whose consume is above rewardCount, or null when none
     * is, or when currentMap2 or records is null; for example, consumes 10, 50 and 100 with count
     * 30 give the record at 50.
     */
    private static RewardRecord findNextRecord() {
        if(GameProtocol.currentMap2 != null && RecordPanel.records != null) {
            int i = GameProtocol.currentMap2.rewardCount;
            int j = 0;
            while(j < RecordPanel.records.size()) {
                RewardRecord record = (RewardRecord)RecordPanel.records.get(j);
                if(record != null && record.consume > i) {
                    return record;
                }
                ++j;
            }
            return null;
        }
        return null;
    }

    @Override
    public final void onDismiss() {
        // Dismissing a panel above this one rebuilds it, which replaces the loading view once the
        // data is ready.
        this.buildLayout();
    }

    @Override
    public final void onDrawOverlay(final Canvas canvas, final Paint paint) {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void update() {
    }
}
