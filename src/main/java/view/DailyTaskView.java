/*
 * Builds an overlay that shows two values derived from the current player's pet and lists the
 * player's equipment items of one kind, each row with a use button. The constructor registers the
 * overlay with the content layer and calls populate. populate clears and rebuilds every child view
 * from GameProtocol.currentMap2 at the moment it runs, and onDismiss calls it again with the
 * stored kind. When there are no items of that kind, a message and a centered link to
 * ReturnClickListener replace the list. ItemUseClickListener handles each row's button.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.zendarel.game.resources.MainActivity;
import game.Character;
import game.Dimens;
import game.GameProtocol;
import game.Item;
import game.StringTable;
import game.ParseUtil;

import java.util.List;

public final class DailyTaskView extends Overlay {
    private HudView navigator = null;
    /**
     * The item kind passed to getItemsOfKind; it is kept so that onDismiss rebuilds the same list.
     */
    private byte itemType = 1;

    public DailyTaskView(Context c, byte ob) {
        super(c, (short) 53, (short) 70, null, null, null, 0, 0);
        this.itemType = ob;
        this.navigator = MainActivity.gameView.contentLayer;
        if (this.navigator != null) {
            this.navigator.addTrackedView(null, this, 2, false);
        }
        populate(ob);
    }

    private void populate(byte ob) {
        // Clearing first makes the repeated populate calls from onDismiss rebuild the views
        // instead of stacking a second copy of every child.
        removeAllViews();
        RelativeParams tParams = new RelativeParams(336, 336);
        // This 336 by 336 bordered box sits at (16, 80). The scroll view added at the end sits 4
        // inside it and is 6 smaller.
        BorderLayout subContentWarp = new BorderLayout(getContext(), Dimens.dp(336.0f), Dimens.dp(336.0f));
        tParams.setMargins(16, 80, 0, 0);
        addView(subContentWarp, tParams);
        HudView nav = MainActivity.gameView.contentLayer;
        if (nav != null) {
            nav.addCloseButton(this, 2);
            nav.addTrackedView(nav, this, 2, false);
        }
        // Each early return leaves only the frame and the close button.
        if (GameProtocol.currentMap2 == null) {
            return;
        }
        Character p = (Character) GameProtocol.currentMap2.pet;
        if (p == null) {
            return;
        }
        // The first value is 10 minus bonusRate1, so bonusRate1 3 shows 7. ItemUseClickListener
        // refuses use once bonusRate1 reaches 10.
        String apply = StringTable.getString(2131363846) + ParseUtil.colorTeal(String.valueOf(10 - p.bonusRate1));
        HtmlTextView szEnc = new HtmlTextView(getContext(), apply, 20.0f, -1);
        RelativeParams szEncParams = new RelativeParams(-2, -2);
        szEncParams.setMargins(20, 26, 0, 0);
        addView(szEnc, szEncParams);
        // The rate is 50% plus 10% per bonusRate2 step, so bonusRate2 2 shows "70%".
        apply = StringTable.getString(2131363847) + ParseUtil.colorTeal(String.valueOf((p.bonusRate2 * 10) + 50) + "%");
        HtmlTextView szRate = new HtmlTextView(getContext(), apply, 20.0f, -1);
        RelativeParams szRateParams = new RelativeParams(-2, -2);
        szRateParams.setMargins(20, 50, 0, 0);
        addView(szRate, szRateParams);
        if (GameProtocol.currentMap2.equipment == null) {
            return;
        }
        List<Item> items = GameProtocol.currentMap2.equipment.getItemsOfKind(ob);
        // A null list and an empty list both get the message naming the kind via getStatusName.
        // They also get a link that RelativeLayout rules 14 and 15 (CENTER_HORIZONTAL,
        // CENTER_VERTICAL) center in the overlay.
        if (items == null || items.size() == 0) {
            apply = StringTable.getStringWithArg(2131363843, StringTable.getStatusName(ob));
            szEnc = new HtmlTextView(getContext(), apply, 20.0f, -1);
            szEnc.setPadding(0, 0, 30, 0);
            szEncParams = new RelativeParams(-2, -2);
            szEncParams.setMargins(20, 86, 0, 0);
            addView(szEnc, szEncParams);
            szEnc = new HtmlTextView(getContext(), StringTable.getStyledString(2131363839, 16435280), 20.0f, -1);
            szEncParams = new RelativeParams(-2, -2);
            szEncParams.addRule(14);
            szEncParams.addRule(15);
            addView(szEnc, szEncParams);
            szEnc.setOnClickListener(new ReturnClickListener(this));
            return;
        }
        RelativeLayout p4Wrap = new RelativeLayout(getContext());

        for (int j = 0; j < items.size(); j++) {
            Item itm = items.get(j);
            if (itm != null) {
                RelativeLayout cancelWrap = new RelativeLayout(getContext());
                cancelWrap.setBackgroundColor(-1878835392);
                RelativeParams cancelWrapParams = new RelativeParams(330, 80);
                // Each row is 80 tall with a gap of 2, so row j starts at j*82: row 0 at 0, row 2
                // at 164. A null item is skipped but keeps its slot, which leaves a blank space.
                cancelWrapParams.setMargins(0, (j) * (80 + 2), 0, 0);
                p4Wrap.addView(cancelWrap, cancelWrapParams);
                String szTitle = ParseUtil.colorGreen(itm.itemName) + "&nbsp;X&nbsp;" + (int) itm.quantity + "<BR>";
                // The effect line is added only when effect2Type is positive and effect2Value is
                // nonzero.
                String sz = itm.effect2Type > 0 && itm.effect2Value != 0 ? ParseUtil.formatTextAttr(itm.effect2Type,
                        itm.effect2Value) : "";
                szTitle += sz;
                HtmlTextView cancelDesc = new HtmlTextView(getContext(), szTitle, 20.0f, -1);
                RelativeParams cancelDescParams = new RelativeParams(-2, -2);
                cancelDescParams.setMargins(4, 4, 0, 0);
                cancelWrap.addView(cancelDesc, cancelDescParams);
                StyledTextView cancelTv = new StyledTextView(getContext(), 2131362790);
                // The button is 10 narrower and 4 shorter than its natural size. Rules 12 and 11
                // (ALIGN_PARENT_BOTTOM, ALIGN_PARENT_RIGHT) pin it to the row's bottom-right
                // corner.
                RelativeParams cancelTvParams = new RelativeParams(cancelTv.width - Dimens.dp(10.0f),
                        cancelTv.height - Dimens.dp(4.0f), false);
                cancelTvParams.addRule(12);
                cancelTvParams.addRule(11);
                cancelWrap.addView(cancelTv, cancelTvParams);
                cancelTv.setOnClickListener(new ItemUseClickListener(this, itm));
            }
        }
        // The rows go inside a scroll view, so a list taller than the box scrolls instead of
        // overflowing.
        ScrollView Sv = new ScrollView(getContext());
        Sv.setSmoothScrollingEnabled(true);
        Sv.setVerticalScrollBarEnabled(false);
        Sv.setHorizontalScrollBarEnabled(false);
        Sv.addView(p4Wrap);
        RelativeParams SvParams = new RelativeParams(336 - 6, 336 - 6);
        SvParams.setMargins(16 + 4, 80 + 4, 0, 0);
        addView(Sv, SvParams);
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
        // Rebuilds from the live state, so values and item counts shown after a dismiss are
        // current.
        populate(this.itemType);
    }
}
