/*
 * Shows the list of DailyReward rows from the static items list and loads that list on first use.
 * The constructor attaches the page to the content layer and calls rebuild. While no list exists,
 * rebuild shows a loading overlay, queues a request and returns. onDismiss calls rebuild again,
 * which draws the rows once items is set. Each row shows a day label, a reached or unreached
 * marker and the icon set for that day. Because items is static, a list loaded once is shared by
 * every instance and skips the request.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.zendarel.game.resources.MainActivity;

import game.Dimens;
import game.GameProtocol;
import game.GameView;
import game.StringTable;
import app.data.model.DailyReward;

import java.util.ArrayList;

/**
 * 签到页面：展示签到奖励列表。
 * 依赖 DailyReward 模型，ScrollView 滚动列表，动态构建奖励行。
 */
public final class SplashPage extends Overlay {
    //dailyRewards列表
    public static ArrayList items;
    /**
     * Highest day drawn as reached. Starts at 1 and is refreshed from currentMap2.questCount, the
     * days logged in on that the character's own record carries, while rows are built.
     */
    public int unlockedLevel;
    //游戏界面
    public HudView screen;
    /**
     * Stays true until the first request is queued. If items is still null on a later rebuild, the
     * empty-state text is drawn instead of a second request.
     */
    private boolean needsLoad;
    /**
     * Rows are picked by dayCount - 1, so only days 1 to 8 have icons. The first row holds three
     * icons and the others four.
     */
    private static int[][] slotIcons = new int[][]{
        new int[]{
            0x7f0201a0, 0x7f0201a1, 0x7f020172
        }, new int[]{
            0x7f0201a0, 0x7f0201a1, 0x7f020172, 0x7f020172
        }, new int[]{
            0x7f0201a0, 0x7f0201a1, 0x7f020172, 0x7f020170
        }, new int[]{
            0x7f0201a0, 0x7f0201a1, 0x7f020172, 0x7f020154
        }, new int[]{
            0x7f0201a0, 0x7f0201a1, 0x7f020172, 0x7f020152
        }, new int[]{
            0x7f0201a0, 0x7f0201a1, 0x7f020172, 0x7f020135
        }, new int[]{
            0x7f0201a0, 0x7f0201a1, 0x7f020172, 0x7f020169
        }, new int[]{
            0x7f0201a0, 0x7f0201a1, 0x7f020172, 0x7f020135
        }
    };

    /**
     * 构建签到页面。
     * @param context Android 上下文
     */
    public SplashPage(Context context) {
        super(context, (short) 37, (short) 47, null, null, null, 0, 0);
        unlockedLevel = 1;
        screen = null;
        needsLoad = true;
        screen = MainActivity.gameView.contentLayer;
        if (screen != null) {
            // Without a content layer the page is not attached, and rebuild stops right after
            // removeAllViews.
            screen.addViewAt((View) null, this, false);
        }
        rebuild();
    }

    /**
     * 重建签到UI。
     * 首次调用时请求每日奖励数据，否则构建签到列表。
     */
    private void rebuild() {
        // Both conditions guard the request. A loaded list skips it, and needsLoad keeps it to a
        // single attempt per instance.
        if (items == null && needsLoad) {
            int requestCode = 109;
            boolean showLoading = true;
            boolean softCancel = false;
            boolean scrollable = true;
            String message = "";
            showLoadingWithBackground(requestCode, showLoading, softCancel, scrollable, message);
            GameView.queueText(GameProtocol.buildPingQuery());
            needsLoad = false;
            return;
        }
        // Old children are cleared so each rebuild replaces the whole layout instead of stacking a
        // second copy.
        removeAllViews();
        if (screen == null) {
            return;
        }
        // The close button is attached through the host screen, which is why a missing screen ends
        // the build just above.
        screen.addCloseButton(this, -1);
        RelativeLayout root = new RelativeLayout(getContext());
        BorderLayout border = new BorderLayout(getContext(), Dimens.dp(580F), Dimens.dp(310F));
        RelativeParams regParams = new RelativeParams(580, 310);
        regParams.setMargins(25, 60, 0, 0);
        root.addView(border, regParams);

        HtmlTextView title = new HtmlTextView(getContext(),
            StringTable.getString(0x7f0a04d5), 21F, 0xfffac850);
        RelativeParams lblParams = new RelativeParams(-2, -2);
        lblParams.setMargins(100, 25, 0, 0);
        root.addView(title, lblParams);

        StyledTextView confirmLabel = new StyledTextView(getContext(),
            0x7f0a03f0);
        RelativeParams reg1Params = new RelativeParams(confirmLabel.width + Dimens.dp(16F),
            confirmLabel.height + Dimens.dp(2F), false);
        // These values match RelativeLayout's ALIGN_PARENT_LEFT (9) and ALIGN_PARENT_BOTTOM (12),
        // which pin this label to the lower left. Value 11 below is ALIGN_PARENT_RIGHT.
        reg1Params.addRule(9);
        reg1Params.addRule(12);
        reg1Params.setMargins(24, 280, 0, 12);
        root.addView(confirmLabel, reg1Params);
        confirmLabel.setOnClickListener(new MainActivityStartListener(this));

        StyledTextView backLabel = new StyledTextView(getContext(),
            0x7f0a03f1);
        RelativeParams reg11Params = new RelativeParams(backLabel.width + Dimens.dp(16F),
            backLabel.height + Dimens.dp(2F), false);
        reg11Params.addRule(11);
        reg11Params.addRule(12);
        reg11Params.setMargins(0, 280, 34, 12);
        root.addView(backLabel, reg11Params);
        backLabel.setOnClickListener(new ChildViewAddListener(this));
        // A missing or empty list shows one line of text in place of the scrolling rows.
        if (items == null || items.size() == 0) {
            HtmlTextView emptyTitle = new HtmlTextView(getContext(),
                StringTable.getString(0x7f0a04d3), 21F, 0xffffffff);
            RelativeParams lblNormalParams = new RelativeParams(-2, -2);
            lblNormalParams.setMargins(30, 75, 0, 0);
            root.addView(emptyTitle, lblNormalParams);
        } else {
            RelativeLayout mainPanel = new RelativeLayout(getContext());
            int currentTop = 0;
            // Rows stack with currentTop stepping by 79 for 75-high rows, which leaves a 4-unit
            // gap between them. A null entry takes no space, so with three non-null entries the
            // third row starts at 158.
            for (int index = 0; index < items.size(); index++) {
                DailyReward checkinItem = (DailyReward) items.get(index);
                if (checkinItem != null) {
                    RelativeLayout listItemPanel = new RelativeLayout(getContext());
                    listItemPanel.setGravity(Gravity.CENTER_VERTICAL);
                    listItemPanel.setBackgroundColor(0x90033f40);
                    RelativeParams subItemParams = new RelativeParams(580, 75);
                    subItemParams.setMargins(0, currentTop, 0, 0);
                    mainPanel.addView(listItemPanel, subItemParams);
                    // The row and its marker each get their own listener, and both receive the
                    // same DailyReward.
                    listItemPanel.setOnClickListener(new MessageToastListener(this, checkinItem));
                    String fromString = StringTable.getStringWithArg(0x7f0a04d6,
                        String.valueOf(checkinItem.dayCount));
                    HtmlTextView descLabel = new HtmlTextView(getContext(),
                        fromString, 21F, 0xfffac850);
                    RelativeParams sub11ItemParams = new RelativeParams(-2, -2);
                    sub11ItemParams.setMargins(20, 10, 0, 0);
                    listItemPanel.addView(descLabel, sub11ItemParams);
                    ImageView imgView = new ImageView(getContext());
                    RelativeParams sub12ItemParams = new RelativeParams(68, 58);
                    sub12ItemParams.setMargins(500, 10, 0, 0);
                    listItemPanel.addView(imgView, sub12ItemParams);
                    // This is refreshed on every row. Without a current character it keeps its
                    // last value, starting at 1, so day 1 still shows as reached.
                    if (GameProtocol.currentMap2 != null) {
                        unlockedLevel = GameProtocol.currentMap2.questCount;
                    }
                    // For example, a questCount of 3 marks days 1 to 3 as reached and day 4 onward
                    // as not reached.
                    if (checkinItem.dayCount <= unlockedLevel) {
                        imgView.setBackgroundResource(0x7f02010d);
                    } else {
                        imgView.setBackgroundResource(0x7f02010c);
                    }
                    imgView.setOnClickListener(new LevelGateListener2(this, checkinItem));
                    // This needs a dayCount from 1 to 8. Any other day indexes outside slotIcons.
                    int icons[] = slotIcons[checkinItem.dayCount - 1];
                    for (int jindex = 0; jindex < icons.length; jindex++) {
                        int icon = icons[jindex];
                        // The first two icons are drawn plain. From the third on, a frame from
                        // Dimens.qualityFrames[3] is added first, and the icon goes on top at the same
                        // margins.
                        if (jindex < 2) {
                            ImageView pocketView1 = new ImageView(getContext());
                            pocketView1.setImageResource(icon);
                            RelativeParams sub13ItemParams = new RelativeParams(56, 56);
                            // Icons sit at x = 120 + 57 * j, giving 120, 177, 234 and 291. With a
                            // width of 56, each pair is 1 unit apart.
                            sub13ItemParams.setMargins((jindex * 57) + 120, 10, 0, 0);
                            listItemPanel.addView(pocketView1, sub13ItemParams);
                        } else {
                            ImageView pocketImg1 = new ImageView(getContext());
                            BitmapDrawable templateImg = new BitmapDrawable(Dimens.qualityFrames[3]);
                            pocketImg1.setBackgroundDrawable(templateImg);
                            RelativeParams sub14ItemParams = new RelativeParams(56, 56);
                            sub14ItemParams.setMargins((jindex * 57) + 120, 10, 0, 0);
                            listItemPanel.addView(pocketImg1, sub14ItemParams);
                            ImageView pocketView12 = new ImageView(getContext());
                            pocketView12.setImageResource(icon);
                            RelativeParams sub15ItemParams = new RelativeParams(56, 56);
                            sub15ItemParams.setMargins((jindex * 57) + 120, 10, 0, 0);
                            listItemPanel.addView(pocketView12, sub15ItemParams);
                        }
                    }
                    currentTop += 79;
                }
            }
            // The scroll area is 578 by 300 at offset 26, 71, and rows below its height are
            // reached by scrolling mainPanel.
            RelativeParams reg2Params = new RelativeParams(578, 300);
            reg2Params.setMargins(26, 71, 0, 0);
            ScrollView scrollView = new ScrollView(getContext());
            scrollView.setSmoothScrollingEnabled(true);
            scrollView.setVerticalScrollBarEnabled(false);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.addView(mainPanel);
            root.addView(scrollView, reg2Params);
        }
        // The whole root layout is added once at the overlay's own width and height.
        addView(root, width, height);
    }

    //更新
    @Override
    public final void update() {
    }

    //绘制
    @Override
    public final void onDrawOverlay(Canvas canvas, Paint paint) {
    }

    //重置
    @Override
    public final void reset() {
    }

    //重建
    @Override
    public final void onDismiss() {
        // This is the path that turns the loading state into the drawn list once items has been
        // filled.
        rebuild();
    }

    //获取面板
    public final Overlay getPanel() {
        return this;
    }
}
