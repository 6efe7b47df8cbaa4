/*
 * Shows one status notice at a time in a bordered, scrollable box, followed by tappable rows.
 * These are an action row whose text depends on the notice type, a refresh row, and one more row
 * when GameProtocol.currentMap2 has exp of at least 20. The notice list is fetched once in the
 * constructor. buildItems removes every child and lays the screen out again from that list and
 * itemIndex, and onDismiss calls it, so dismissal always rebuilds. Registration with the content
 * layer happens once, while each rebuild adds a close button when that layer exists.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ScrollView;

import app.data.model.Notice;
import com.zendarel.game.resources.MainActivity;
import com.zendarel.game.resources.R;
import game.Dimens;
import game.GameProtocol;
import game.ParseUtil;
import game.StringTable;

import java.util.List;

// 详情视图，显示当前状态的条目列表以及对应操作
public final class ItemDetailView3 extends Overlay {

    /**
     * Values past the end wrap around in buildItems; the index must not be negative, because
     * Java's % keeps the sign and the list lookup would then fail.
     */
    public int itemIndex = 0;
    /**
     * Taken once from GameProtocol.getStatusItems; null is treated as an empty list.
     */
    private List items = null;
    
    // 构造函数
    public ItemDetailView3(Context context) {
        super(context, (short) -1, (short) 44, null, null, null, 0, 0);

        // 构建界面布局
        items = GameProtocol.getStatusItems();
        buildItems();

        if ((MainActivity.gameView.contentLayer != null)) {
            // buildItems has already run by now, so its close button is added before the overlay
            // is registered as a tracked view.
            MainActivity.gameView.contentLayer.addTrackedView(null, this, 1, false);
        }
    }

    @Override
    public final void update() {
    }

    @Override
    public final void onDrawOverlay(Canvas canvas, Paint paint) {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void onDismiss() {
        // Rebuilds from the same list reference, so a changed itemIndex or changed list contents
        // show up here.
        buildItems();
    }

    // 构建界面布局
    public final void buildItems() {
        removeAllViews();

        int count;
        if (items == null) {
            count = 0;
        } else {
            count = items.size();
        }

        HtmlTextView nameView = null;
        RelativeParams nameParams = null;
        BorderLayout historyLayout = null;
        RelativeParams historyParams = null;
        HtmlTextView historyView = null;
        RelativeParams historyTextParams = null;
        HtmlTextView buttonView = null;
        RelativeParams buttonParams = null;

        // 标题
        nameView = new HtmlTextView(getContext(),
                new StringBuffer().append(StringTable.getString(R.string.item_detail_item_notice)).append(":").toString(), 24,
                -8339457);
        nameParams = new RelativeParams(-2, -2);
        nameParams.setMargins(30, 28, 0, 0);
        addView(nameView, nameParams);

        // 边框
        historyLayout = new BorderLayout(getContext(), width - Dimens.dp(60), Dimens.dp(166));
        historyParams = new RelativeParams(width - Dimens.dp(60), Dimens.dp(166), false);
        historyParams.setMargins(24, 66, 0, 0);
        addView(historyLayout, historyParams);

        // 添加内容
        if (count == 0) {
            // 没有条目
            nameView = new HtmlTextView(getContext(), StringTable.getString(R.string.item_no_notices), 21, 0);
            historyParams = new RelativeParams(width - Dimens.dp(60), -2, false);
            historyParams.setMargins(30, 68, 0, 0);
            addView(nameView, historyParams);
        } else {
            // Example: itemIndex 5 with 3 notices becomes 2; this branch only runs when count is
            // non-zero, so there is no division by zero.
            itemIndex %= count;

            // 消息
            Notice notice = (Notice) items.get(itemIndex);

            // 说明文字
            historyView = new HtmlTextView(getContext(), notice.type == 1 ?
                    StringTable.getString(R.string.status_item_notice1)
                            .replace("(0)", ParseUtil.colorTeal(String.valueOf(notice.level))) : notice.type == 2 ?
                    StringTable.getString(R.string.status_item_notice2)
                            .replace("(0)", ParseUtil.colorTeal(String.valueOf(notice.level))) : notice.type == 3 ?
                    StringTable.getString(R.string.status_item_notice3).replace("(0)", ParseUtil.colorTeal(notice.data.title))
                            + "<BR>" + OrderPanel.buildDetailText(notice.data) : notice.type == 4 ?
                    StringTable.getString(R.string.status_item_notice4).replace("(0)", ParseUtil.colorTeal(notice.text)) : notice.type == 6 ?
                    StringTable.getString(R.string.status_item_notic7) : notice.type == 7 ?
                    StringTable.getString(R.string.status_item_notic8) : notice.type == 8 ?
                    StringTable.getString(R.string.status_item_notice5) : StringTable.getString(R.string.item_help), 21,
                    0);

            // 创建滚动视图
            ScrollView messageScrollView = new ScrollView(getContext());
            // The description chosen above works by type: 1 and 2 insert the notice level and 3
            // its data title plus OrderPanel's detail text after a line break. Type 4 inserts its
            // text, 6 to 8 use fixed strings, and any other type, 5 included, shows the general
            // help text. Each inserted value replaces the "(0)" marker after passing through
            // ParseUtil.colorTeal.
            messageScrollView.setSmoothScrollingEnabled(true);
            messageScrollView.setVerticalScrollBarEnabled(false);
            messageScrollView.setHorizontalScrollBarEnabled(false);
            messageScrollView.addView(historyView);
            historyParams = new RelativeParams(width - Dimens.dp(70), Dimens.dp(166), false);
            historyParams.setMargins(30, 68, 0, 0);
            addView(messageScrollView, historyParams);

            // The action text follows the same type switch; only type 4 fills in a value, and
            // unlisted types again fall back to the help text.
            historyView = new HtmlTextView(getContext(), notice.type == 1 ?
                    StringTable.getString(R.string.status_item_notic1) : notice.type == 2 ?
                    StringTable.getString(R.string.status_item_notic2) : notice.type == 3 ?
                    StringTable.getString(R.string.status_item_notic3) : notice.type == 4 ?
                    StringTable.getString(R.string.status_item_notic4).replace("(0)", ParseUtil.colorTeal(notice.text)) : notice.type == 6 ?
                    StringTable.getString(R.string.status_item_notic5) : notice.type == 7 ?
                    StringTable.getString(R.string.status_item_notic6) : notice.type == 8 ?
                    StringTable.getString(R.string.status_item_notic0) : StringTable.getString(R.string.item_help),
                    24, 0);
            historyView.setPadding(Dimens.dp(6), Dimens.dp(10), 0, 0);
            historyView.setBackgroundColor(0x70000000);
            historyTextParams = new RelativeParams(width - Dimens.dp(60), Dimens.dp(56), false);
            // Rows are 56 dp tall and start 58 apart (246, 304, 362), leaving a small gap between
            // them.
            historyTextParams.setMargins(26, 246, 0, 0);
            addView(historyView, historyTextParams);
            // The exact notice shown is handed to ActionClickListener, so the action stays bound
            // to it until the next rebuild.
            historyView.setOnClickListener(new ActionClickListener(this,notice));

            buttonView = new HtmlTextView(getContext(), StringTable.getString(R.string.item_refresh_resource_total), 24, 0);
            buttonView.setPadding(Dimens.dp(6), Dimens.dp(10), 0, 0);
            buttonView.setBackgroundColor(0x70000000);
            buttonParams = new RelativeParams(width - Dimens.dp(60), Dimens.dp(56), false);
            buttonParams.setMargins(26, 304, 0, 0);
            addView(buttonView, buttonParams);
            buttonView.setOnClickListener(new RefreshClickListener2(this));
        }

        // 等级达到 20 时显示的按钮
        if (GameProtocol.currentMap2 != null && GameProtocol.currentMap2.exp >= 20) {
            // This row depends on currentMap2 alone, so it also appears when there are no notices,
            // leaving the 246 and 304 slots empty.
            buttonView = new HtmlTextView(getContext(), StringTable.getString(R.string.personal_status_combine_foods), 24, 0);
            buttonView.setPadding(Dimens.dp(6), Dimens.dp(10), 0, 0);
            buttonView.setBackgroundColor(0x70000000);
            buttonParams = new RelativeParams(width - Dimens.dp(60), Dimens.dp(56), false);
            buttonParams.setMargins(26, 362, 0, 0);
            addView(buttonView, buttonParams);
            buttonView.setOnClickListener(new OpenDialogClickListener(this));
        }

        if ((MainActivity.gameView.contentLayer != null)) {
            // Added after the rows on every rebuild, since removeAllViews cleared the previous
            // one.
            MainActivity.gameView.contentLayer.addCloseButton(this, 1);
        }

    }// end of buildItems()
    
}// end of final class ItemDetailView3
