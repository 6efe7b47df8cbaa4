/*
 * Builds an overlay listing what an upgrade described by an UpgradeCost needs, beside what the
 * player holds in GameProtocol.currentMap2. Each requirement row shows the needed amount and the
 * held amount, in teal when held covers needed and in blue when short. When data and the map both
 * exist, a button wired to CraftClickListener is added. A second button wired to
 * OpenInputClickListener appears only when UpgradeCost.getCost for 59001, 59003 or 59002 is below
 * reqRes. Everything is built in the constructor, and the Overlay hooks stay empty.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.zendarel.game.resources.MainActivity;

import game.GameProtocol;
import game.StringTable;
import game.ParseUtil;
import app.data.model.UpgradeCost;

public final class StatsPanel extends Overlay {
    private Context context = null;
    /**
     * This is taken from the game view's content layer at construction, may be null, and is used
     * to add the close button.
     */
    public HudView dialog = null;
    private RelativeLayout.LayoutParams layoutParams = null; //布局参数
    /**
     * This is where the requirements come from; when it is null, only the close button appears.
     */
    UpgradeCost data = null;

    @Override
    public final void update() {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void onDismiss() {
    }

    public StatsPanel(final Context context, UpgradeCost data) {
        super(context, (short) 313, (short) 38, null, null, null, 0, 0);
        this.context = context;
        this.data = data;
        this.dialog = MainActivity.gameView.contentLayer;

        this.removeAllViews();

        // The close button is added before data is checked, so the panel can still be closed when
        // it shows nothing else.
        if (dialog != null) {
            dialog.addCloseButton(this, -1);
        }

        // Both are needed, because the rows read costs from data and held amounts from
        // currentMap2.
        if (data != null && GameProtocol.currentMap2 != null) {
            RelativeLayout content = new RelativeLayout(getContext());
            RelativeParams scrollParam = new RelativeParams(370, 250);
            scrollParam.setMargins(15, 25, 0, 0);

            ScrollView scrollView = new ScrollView(getContext());
            scrollView.setSmoothScrollingEnabled(true);
            scrollView.setVerticalScrollBarEnabled(false);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.addView(content);
            this.addView(scrollView, scrollParam);


            // This is the running top margin inside content: the title sits at 10, the subtitle at
            // 50, then requirement rows follow 30 apart starting at 80.
            int start = 10;

            final int ITERM_HEIGHT = 30;

            String str = ParseUtil.colorOrange(StringTable.getString(2131363272));
            final float FONT_SIZE = 22;
            HtmlTextView textView = new HtmlTextView(this.context, str, FONT_SIZE, Color.WHITE);
            RelativeParams params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, start, 0, 0);
            content.addView(textView, params);

            start += 40;
            str = StringTable.getString(2131363271);
            textView = new HtmlTextView(this.context, str, 20, Color.WHITE);
            params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, start, 0, 0);
            content.addView(textView, params);

            start += ITERM_HEIGHT;

            // Each money row is added only when its cost is positive, and start advances only for
            // rows that are added, so the rows close up with no gaps.
            if (data.reqMoney1 > 0) {
                int me = GameProtocol.currentMap2.getStat2((byte) 15);
                // If reqMoney1 is 500, holding 320 shows 320 in blue, and holding 600 shows it in
                // teal.
                String co = (me >= data.reqMoney1 ? ParseUtil.colorTeal(String.valueOf(me)) : ParseUtil.colorBlue(String.valueOf(me)));

                String waste = StringTable.getString(2131363507) + data.reqMoney1;

                str = ParseUtil.colorWhite(waste) +
                        "&nbsp;(" + StringTable.getString(2131364443) + co + ")";

                textView = new HtmlTextView(this.context, str, 20, Color.WHITE);
                params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // This is fixed at 10 plus 40 plus 30, which is 80, the value start always has
                // here because this is the first possible row.
                params.setMargins(0, 10 + 40 + 30, 0, 0);

                content.addView(textView, params);

                start += ITERM_HEIGHT;
            }
            if (data.reqMoney2 > 0) {
                int me = GameProtocol.currentMap2.getStat2((byte) 16);
                String co = (me >= data.reqMoney2 ? ParseUtil.colorTeal(String.valueOf(me)) : ParseUtil.colorBlue(String.valueOf(me)));

                String waste = StringTable.getString(2131363508) + data.reqMoney2;

                str = ParseUtil.colorGray(waste) +
                        "&nbsp;(" + StringTable.getString(2131364443) + co + ")";

                textView = new HtmlTextView(this.context, str, 20, Color.WHITE);
                params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, start, 0, 0);

                content.addView(textView, params);

                start += ITERM_HEIGHT;
            }
            if (data.reqMoney3 > 0) {
                int me = GameProtocol.currentMap2.getStat2((byte) 17);
                String co = (me >= data.reqMoney3 ? ParseUtil.colorTeal(String.valueOf(me)) : ParseUtil.colorBlue(String.valueOf(me)));

                String waste = StringTable.getString(2131363509) + data.reqMoney3;

                str = ParseUtil.colorDarkGreen(waste) +
                        "&nbsp;(" + StringTable.getString(2131364443) + co + ")";

                textView = new HtmlTextView(this.context, str, 20, Color.WHITE);
                params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, start, 0, 0);

                content.addView(textView, params);

                start += ITERM_HEIGHT;
            }
            // The single reqRes amount is compared against the held count of each of three items,
            // 59002, 59003 and 59001.
            if (data.reqRes > 0) {

                {
                    int me = GameProtocol.currentMap2.equipment.countItemsById(59002);
                    String co = (me >= data.reqRes ? ParseUtil.colorTeal(String.valueOf(me)) : ParseUtil.colorBlue(String.valueOf(me)));

                    String waste = StringTable.getString(2131364403) + data.reqRes;

                    str = waste + "&nbsp;(" + StringTable.getString(2131364443) + co + ")";

                    textView = new HtmlTextView(this.context, str, 20, Color.WHITE);
                    params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, start, 0, 0);

                    content.addView(textView, params);

                    start += ITERM_HEIGHT;
                }
                {
                    int me = GameProtocol.currentMap2.equipment.countItemsById(59003);
                    String co = (me >= data.reqRes ? ParseUtil.colorTeal(String.valueOf(me)) : ParseUtil.colorBlue(String.valueOf(me)));

                    String waste = StringTable.getString(2131364405) + data.reqRes;

                    str = waste + "&nbsp;(" + StringTable.getString(2131364443) + co + ")";

                    textView = new HtmlTextView(this.context, str, 20, Color.WHITE);
                    params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, start, 0, 0);

                    content.addView(textView, params);

                    start += ITERM_HEIGHT;
                }
                {
                    int me = GameProtocol.currentMap2.equipment.countItemsById(59001);
                    String co = (me >= data.reqRes ? ParseUtil.colorTeal(String.valueOf(me)) : ParseUtil.colorBlue(String.valueOf(me)));

                    String waste = StringTable.getString(2131364404) + data.reqRes;

                    str = waste + "&nbsp;(" + StringTable.getString(2131364443) + co + ")";

                    textView = new HtmlTextView(this.context, str, 20, Color.WHITE);
                    params = new RelativeParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // The last row does not advance start, because nothing below it in content
                    // reads it.
                    params.setMargins(0, start, 0, 0);

                    content.addView(textView, params);
                }

            }

            str = StringTable.getString(2131363270);
            StyledTextView button = new StyledTextView(context, str);
            params = new RelativeParams(button.width, button.height, false);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.setMargins(20, 0, 0, 20);
            // The craft button is added to the panel itself, outside the scroll view, so it stays
            // at the bottom-left.
            this.addView(button, params);
            button.setOnClickListener(new CraftClickListener(this));

            // ids of the resources that are short, separated by '|'
            String inputId;
            if (data.reqRes <= 0) {
                inputId = "";
            } else {
                StringBuffer buffer = new StringBuffer();
                // Shortness here is judged from UpgradeCost.getCost, not from the equipment counts
                // used for the colors above. Ids are appended in the order 59001, 59003, 59002,
                // each followed by a bar.
                int cost = UpgradeCost.getCost(59001);
                if (cost < data.reqRes) {
                    buffer.append("59001|");
                }
                cost = UpgradeCost.getCost(59003);
                if (cost < data.reqRes) {
                    buffer.append("59003|");
                }
                cost = UpgradeCost.getCost(59002);
                if (cost < data.reqRes) {
                    buffer.append("59002|");
                }

                // If reqRes is 10 and the costs of 59001, 59003 and 59002 are 4, 12 and 7, the
                // result is 59001|59002|.
                inputId = buffer.toString();
            }

            // An empty string, from reqRes of zero or less or from no resource being short, hides
            // the second button. Any non-empty value is at least six characters long.
            if (inputId != null && inputId.length() > 1) {
                button = new StyledTextView(context, 2131363512);
                params = new RelativeParams(button.width, button.height, false);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // This button sits at the bottom-right, 50 in from the edge, opposite the craft
                // button.
                params.setMargins(0, 0, 50, 20);
                this.addView(button, params);
                button.setOnClickListener(new OpenInputClickListener(this, inputId));
            }
        }
    }


    @Override
    public final void onDrawOverlay(Canvas c, Paint paint) {

    }


}
