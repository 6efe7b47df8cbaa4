/*
 * Shows the details of one unit or of the sender of one chat message, with a grid of action
 * buttons under them. The constructor stores its arguments, registers the panel with the game
 * view's content layer and calls populate, which rebuilds every child view from those fields. When
 * issued is set and GameProtocol.currentScene does not match the shown id, populate shows a
 * loading view, queues a fetch and sets requested. A later populate, run from onDismiss once the
 * scene id matches, draws the stats and buttons instead. buildButtons chooses the button set from
 * mode and issued.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendarel.game.resources.MainActivity;

import game.Character;
import game.ChatMessage;
import game.Dimens;
import game.GameProtocol;
import game.GameView;
import game.StringTable;
import game.Unit;
import app.cache.ChatCommandHandler;

public final class DetailPanel extends Overlay
{
    /**
     * Each array is one button set; buildButtons passes every id in the chosen set to
     * StyledTextView to build the button and to MenuClickListener4 as the value that button's
     * click reports.
     */
    private int[] btns01 = new int[] { 2131363478, 2131363412, 2131363488, 2131363416, 2131363408, 2131363414, 2131363409, 2131364208 };
    private int[] btns02 = new int[] { 2131363478, 2131363412, 2131363488, 2131363408, 2131363416, 2131363480, 2131363481, 2131363477, 2131364208, 2131363315 };
    private int[] btns03 = new int[] { 2131363478, 2131363416, 2131363411, 2131363409, 2131364208, 2131363488 };
    private int[] btns04 = new int[] { 2131363478, 2131363416, 2131363411, 2131363409, 2131364208 };
    private int[] btns05 = new int[] { 2131363478, 2131363416, 2131363408, 2131363410, 2131364208 };
    private int[] btns06 = new int[] { 2131363478, 2131363416, 2131363408, 2131363409, 2131364208 };
    private int[] btns07 = new int[] { 2131363478, 2131363416, 2131363483, 2131363412, 2131363488, 2131364208 };
    public HudView host = null;
    /**
     * When info has a non-null msg, populate takes the header id and name from it rather than from
     * unit, and shows the message text instead of stats.
     */
    public ChatMessage info = null;
    /**
     * Selects the stat layout fed by GameProtocol.currentScene, and lets populate fetch that scene
     * when its id does not match.
     */
    private boolean issued = false;
    private byte mode = 0;
    /**
     * Set once the fetch is queued, so later populate calls draw the content instead of queuing
     * the request again.
     */
    private boolean requested = false;
    public Unit unit = null;

    public DetailPanel(final Context ctx, final Overlay scene, final Unit unit, final ChatMessage info, final boolean issued, final byte mode) {
        super(ctx, (short)8, (short)18, null, null, null, 0, 0);
        this.info = info;
        this.unit = unit;
        this.issued = issued;
        this.mode = mode;
        this.host = MainActivity.gameView.contentLayer;
        if (this.host != null) {
            this.host.addViewAt(scene, this, true);
        }
        // Runs last because populate reads every field assigned above.
        this.populate();
    }
    
    /**
     * Captures the same arguments as the constructor in a PanelOpenClickListener for use when the
     * returned listener fires.
     */
    public static View.OnClickListener createClickListener(final Context context, final Overlay base, final Unit unit, final ChatMessage chatInfo, final boolean manage, final byte mode) {
        return new PanelOpenClickListener(unit, context, base, chatInfo, manage, mode);
    }
    
    /**
     * Returns an empty layout when unit is null; otherwise one button per id in the set chosen by
     * mode.
     */
    private RelativeLayout buildButtons(final Unit unit) {
        int[] nn2 = null;
        final RelativeLayout aa = new RelativeLayout(this.getContext());
        if (unit != null) {
            if (this.mode == 0) {
                nn2 = this.btns01;
            }
            else if (this.mode == 1) {
                nn2 = this.btns02;
            }
            else if (this.mode == 2) {
                // Mode 2 has two sets: btns03 (six ids) when issued, btns04 (five ids) otherwise.
                if (!this.issued) {
                    nn2 = this.btns04;
                }
                else {
                    nn2 = this.btns03;
                }
            }
            else if (this.mode == 3) {
                nn2 = this.btns05;
            }
            else if (this.mode == 4) {
                nn2 = this.btns06;
            }
            else if (this.mode == 5) {
                nn2 = this.btns07;
            }
            else {
                // Any mode outside 0 to 5 falls back to the mode 0 set.
                nn2 = this.btns01;
            }
            // Index mm gives column mm % 3 and row mm / 3; for example mm = 4 is column 1, row 1,
            // offset dp(115) across and dp(45) down, so the ten ids of btns02 fill four rows.
            int mm = 0;
            while (mm < nn2.length) {
                final StyledTextView av = new StyledTextView(this.getContext(), nn2[mm]);
                // Each button is 10 dp wider than its text view.
                final RelativeParams ah = new RelativeParams(av.width + Dimens.dp(10.0f), av.height, false);
                // Three buttons per row
                ah.setMarginsScaled(mm % 3 * Dimens.dp(115.0f), mm / 3 * Dimens.dp(45.0f), 0, 0, false);
                // The id is copied per pass so each listener keeps its own button id.
                final int yy = nn2[mm];
                av.setOnClickListener(new MenuClickListener4(this, unit, yy));
                aa.addView(av, ah);
                ++mm;
            }
        }
        return aa;
    }
    
    @Override
    public final void onDismiss() {
        // kk is 1 only when a chat message with text is shown.
        int kk = 0;
        if (this.info != null && this.info.msg != null) {
            kk = 1;
        }
        int ss = 0;
        if (this.unit == null && kk == 1) {
            ss = 1;
        }
        // Rebuilds when a message is shown without a unit, or when the cached scene's id equals
        // the unit's id, which lets a pending fetch turn into drawn content.
        if (ss == 1 || (GameProtocol.currentScene != null && GameProtocol.currentScene.id == this.unit.id)) {
            this.populate();
        }
    }
    
    @Override
    public final void onDrawOverlay(final Canvas canvas, final Paint paint) {
    }
    
    public final void populate() {
        // Every child is removed first, so populate can run again; the close button is re-added
        // each time.
        this.removeAllViews();
        if (this.host != null) {
            this.host.addCloseButton(this, -1);
        }
        int kk = 0;
        if (this.info != null && this.info.msg != null) {
            kk = 1;
        }
        if (this.unit != null || kk == 1) {
            int ss = 0;
            if (kk == 1) {
                // With a message, the id is the sender's id; otherwise the unit's id.
                ss = this.info.senderID;
            }
            else {
                ss = this.unit.id;
            }
            String nn = null;
            if (kk == 1) {
                nn = this.info.name;
            }
            else {
                nn = this.unit.name;
            }
            // The header reads label, colon, name and the id in brackets, so name "abc" with id 42
            // ends in "abc(42)".
            final HtmlTextView t = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363095, 16435280) + ":&nbsp;" + nn + "(" + ss + ")", 19.6f, -1);
            final RelativeParams p = new RelativeParams(-2, -2);
            p.setMargins(30, 40, 0, 0);
            this.addView(t, p);
            // Fetches only once, and only when the cached scene is missing or has another id.
            if (this.issued && !this.requested && (GameProtocol.currentScene == null || GameProtocol.currentScene.id != ss)) {
                // The loading view stays until a later populate clears all children.
                this.showLoadingWithBackground(41, true, false, true, "");
                GameView.queueText(GameProtocol.buildTaskUrl(ss));
                this.requested = true;
            }
            else {
                // Runs when the fetch was made but the scene still has another id; popAndAdd is
                // called on the host before the content is drawn.
                if (this.requested && this.host != null && (GameProtocol.currentScene == null || GameProtocol.currentScene.id != ss)) {
                    this.host.popAndAdd();
                }
                final Character cacheUnit = GameProtocol.currentScene;
                // This local shadows the unit field; it is the cached scene and only feeds the
                // issued button set.
                final Unit unit = cacheUnit;
                if (kk == 1) {
                    final BorderLayout v = new BorderLayout(this.getContext(), Dimens.dp(320.0f), Dimens.dp(140.0f));
                    final RelativeParams p2 = new RelativeParams(320, 140);
                    p2.setMargins(30, 70, 0, 0);
                    this.addView(v, p2);
                    final TextView lb = new TextView(this.getContext());
                    lb.setTextSize(0, Dimens.scaleText(19.6f));
                    // The first character of msg is dropped, so msg must hold at least one
                    // character; the rest is read as HTML and its face tags are parsed.
                    lb.setText(ChatCommandHandler.parseFaceTags(Html.fromHtml(this.info.msg.substring(1))));
                    final RelativeParams lp = new RelativeParams(-2, -2);
                    lp.setMargins(0, 0, 0, 0);
                    v.addView(lb, lp);
                }
                else if (!this.issued) {
                    final HtmlTextView t2 = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363564, 16435280) + ":&nbsp;" + (int) this.unit.exp, 19.6f, -1);
                    final RelativeParams p3 = new RelativeParams(-2, -2);
                    p3.setMargins(30, 70, 0, 0);
                    this.addView(t2, p3);
                    // Stats sit in two columns at x 30 and 200, with rows 30 px apart from y 70.
                    final HtmlTextView t3 = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363099, 16435280) + ":&nbsp;" + StringTable.yesNoLabels[this.unit.side], 19.6f, -1);
                    final RelativeParams p4 = new RelativeParams(-2, -2);
                    p4.setMargins(200, 70, 0, 0);
                    this.addView(t3, p4);
                    final HtmlTextView t4 = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363098, 16435280) + ":&nbsp;" + StringTable.getQualityName(this.unit.level), 19.6f, -1);
                    final RelativeParams p5 = new RelativeParams(-2, -2);
                    p5.setMargins(30, 100, 0, 0);
                    this.addView(t4, p5);
                }
                else {
                    final HtmlTextView t2 = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363564, 16435280) + ":&nbsp;" + (int) this.unit.exp, 19.6f, -1);
                    final RelativeParams p3 = new RelativeParams(-2, -2);
                    p3.setMargins(30, 70, 0, 0);
                    this.addView(t2, p3);
                    final HtmlTextView t3 = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363099, 16435280) + ":&nbsp;" + StringTable.yesNoLabels[cacheUnit.getStat2((byte)12)], 19.6f, -1);
                    final RelativeParams p4 = new RelativeParams(-2, -2);
                    p4.setMargins(200, 70, 0, 0);
                    this.addView(t3, p4);
                    final HtmlTextView t4 = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363098, 16435280) + ":&nbsp;" + StringTable.getQualityName(this.unit.level), 19.6f, -1);
                    final RelativeParams p5 = new RelativeParams(-2, -2);
                    p5.setMargins(30, 100, 0, 0);
                    this.addView(t4, p5);
                    final HtmlTextView t5 = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363217, 16435280) + ":&nbsp;" + cacheUnit.getStat2((byte)96), 19.6f, -1);
                    final RelativeParams p6 = new RelativeParams(-2, -2);
                    p6.setMargins(200, 100, 0, 0);
                    this.addView(t5, p6);
                    final HtmlTextView t6 = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363218, 16435280) + ":&nbsp;" + cacheUnit.getStat2((byte)95), 19.6f, -1);
                    final RelativeParams p7 = new RelativeParams(-2, -2);
                    p7.setMargins(30, 130, 0, 0);
                    this.addView(t6, p7);
                    final HtmlTextView t7 = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363219, 16435280) + ":&nbsp;" + cacheUnit.getStat2((byte)98), 19.6f, -1);
                    final RelativeParams p8 = new RelativeParams(-2, -2);
                    p8.setMargins(200, 130, 0, 0);
                    this.addView(t7, p8);
                    final HtmlTextView t8 = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363220, 16435280) + ":&nbsp;" + cacheUnit.getStat2((byte)99), 19.6f, -1);
                    final RelativeParams p9 = new RelativeParams(-2, -2);
                    p9.setMargins(30, 160, 0, 0);
                    this.addView(t8, p9);
                }
                final RelativeParams lp2 = new RelativeParams(-2, -2);
                // Rule 12 is RelativeLayout's align-parent-bottom, which pins the button grid to
                // the panel's lower edge.
                lp2.addRule(12);
                lp2.setMargins(25, 0, 0, 15);
                // Buttons act on the unit field unless issued, in which case they act on the
                // cached scene.
                this.addView(this.buildButtons((!this.issued) ? this.unit : unit), lp2);
            }
        }
    }
    
    @Override
    public final void reset() {
    }
    
    @Override
    public final void update() {
    }
}
