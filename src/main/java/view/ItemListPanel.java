/*
 * Shows cached chat messages for the selected tab as a scrollable list of tappable HTML lines,
 * with an input row beneath. rebuild removes and recreates every child view, carries the typed
 * text and scroll offset over from the previous build, and calls fillItemList to fill the list
 * from MessageCache for super.selectedSubIndex; refreshItems refills only the list. The static
 * currentMode keeps the last tab across instances, and getModeCode turns a tab index into the mode
 * code that rebuild and fillItemList branch on. List lines and the send and shortcut buttons share
 * one ChatButtonListener, and buildPanel separately builds a dialog listing bag items.
 */
package view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;

import com.zendarel.game.resources.MainActivity;

import game.ChatMessage;
import game.Dimens;
import game.GameProtocol;
import game.GameView;
import game.Inventory;
import game.Item;
import game.MessageCache;
import game.StringTable;
import game.ParseUtil;
import app.cache.ChatCommandHandler;

import java.util.ArrayList;
import java.util.List;

public final class ItemListPanel extends Overlay {

    /**
     * Mode code per tab index 0 to 6; only 109 (index 4) and 120 (index 5) change layout or
     * formatting in this class.
     */
    private static short[] modeCodes = { 113, 116, 103, 100, 109, 120, 122 };
    /**
     * Last selected tab, kept across panel instances: the constructor copies it into
     * selectedSubIndex, and onDismiss and setModeAndRefresh write it back before rebuilding.
     */
    public static int currentMode = 0;
    private static String[] labels5 = { StringTable.getString(2131363730), StringTable.getString(2131363731),
            StringTable.getString(2131363732), StringTable.getString(2131363733), StringTable.getString(2131363734) };
    /**
     * A single row of six tab captions, handed to the Overlay constructor.
     */
    private static String[][] tabLabels = { { StringTable.getString(2131363725), StringTable.getString(2131363723),
            StringTable.getString(2131363726), StringTable.getString(2131363727), StringTable.getString(2131363728),
            StringTable.getString(2131363729) } };
    public static long longTimeoutMs = 30000L;
    public static long shortTimeoutMs = 20000L;
    public static long lastUpdateTime = 0L;
    public static long lastClickTime = 0L;
    /**
     * Set to 0 in the constructor and passed to rebuild as its layout variant n.
     */
    private byte mode;
    /**
     * One instance serves every list line and buttons 10024 and 10025, so it must exist before the
     * first rebuild.
     */
    private ChatButtonListener itemClickListener;
    public int selectedId;
    public String selectedName;
    public int selectedType;
    public String selectedCode;
    public String selectedTag;
    /**
     * The previous build's scroll view, kept so rebuild can read its offset before replacing it.
     */
    private ScrollView scrollView;

    public ItemListPanel(final Context ctx) {
        super(ctx, (short) 21, (short) 7, null, ItemListPanel.tabLabels, new int[] { 20, 30, 14, 86, 40 }, 0, 0);
        this.mode = 0;
        this.itemClickListener = null;
        this.selectedId = -1;
        this.selectedName = null;
        this.selectedTag = null;
        this.selectedType = -1;
        this.selectedCode = null;
        this.scrollView = null;
        itemClickListener = new ChatButtonListener(this);
        // The tab is restored before rebuild because fillItemList reads selectedSubIndex to pick
        // the cached list.
        super.selectedSubIndex = ItemListPanel.currentMode;
        rebuild(mode, true);
        selectedId = -1;
        selectedName = null;
        selectedTag = null;
        selectedType = -1;
        selectedCode = null;
    }

    // Out-of-range indices fall back to code 116.
    public static short getModeCode(final int i) {
        // Example: index 4 gives 109, index 5 gives 120, and index -1 or 7 gives 116.
        return (short) ((i >= 0 && i < ItemListPanel.modeCodes.length) ? ItemListPanel.modeCodes[i] : 116);
    }

    /**
     * Clears and refills the list container from MessageCache for the selected tab. A null layout
     * means the refreshItems path: the container is looked up by id 10031, and the call returns
     * quietly if the panel has not been built yet.
     */
    private synchronized void fillItemList(LinearLayout layout) {
        LinearLayout v;
        if (layout == null) {
            v = (LinearLayout) this.findViewById(10031);
            if (v == null) {
                return;
            }
        } else {
            v = layout;
        }
        v.removeAllViews();
        // releaseAll runs under MessageCache.lock, the same monitor rebuild holds while calling
        // findNamedMessage.
        synchronized (MessageCache.lock) {
            MessageCache.releaseAll();
        }
        final List l = MessageCache.getList(super.selectedSubIndex);
        if (l != null) {
            // The loop walks a copy, so changes to the cached list during the pass do not shift
            // its indices.
            final ArrayList list = new ArrayList();
            list.addAll(l);
            final RelativeParams relativeParams = new RelativeParams(580, -2);
            final short modeCode = getModeCode(super.selectedSubIndex);
            for (int n3 = 0; n3 < list.size(); ++n3) {
                final ChatMessage msg = (ChatMessage) list.get(n3);
                if (msg != null) {
                    String string = msg.getSenderLabel();
                    // Code 109: a message from another named sender gets that name through string
                    // 2131363915, while one whose name equals the player's own shows msg.extra
                    // coloured by msg.flags through 2131363916. A null name adds nothing.
                    if (modeCode == 109) {
                        if (msg.name != null && !"".equals(msg.name) && !msg.name.equals(GameProtocol.currentMap2.name)) {
                            string = string + StringTable.getStringWithArg(2131363915, new StringBuilder(String.valueOf(ParseUtil.colorState(msg.name, msg.getSenderFlag()))).append("&nbsp;").toString());
                        }
                        if (msg.name != null && msg.name.equals(GameProtocol.currentMap2.name)) {
                            string = string + StringTable.getStringWithArg(2131363916, new StringBuilder(String.valueOf(ParseUtil.colorState(msg.extra, msg.flags))).append("&nbsp;").toString());
                        }
                    } else if (msg.name != null && !"".equals(msg.name)) {
                        string = string + ParseUtil.colorState(msg.name + ":", msg.getSenderFlag()) + "&nbsp;";
                    }
                    // The first character of msg.msg is dropped, so msg.msg must be non-empty.
                    final String str = string + msg.msg.substring(1);
                    final HtmlTextView view = new HtmlTextView(this.getContext(), "");
                    // The HTML is parsed first, and face tags are then replaced in the resulting
                    // styled text.
                    view.setText(ChatCommandHandler.parseFaceTags(Html.fromHtml(str)));
                    view.setBackgroundColor(-1878835392);
                    view.setId(10032);
                    view.setTextSize(0, Dimens.scaleText(18.0f));
                    view.setMinHeight(Dimens.dp(40.0f));
                    view.setMinWidth(Dimens.dp(360.0f));
                    view.setMaxWidth(Dimens.dp(360.0f));
                    // handleMessageClick reads this ChatMessage tag back to find the sender.
                    view.setTag(msg);
                    view.setOnClickListener(this.itemClickListener);
                    v.addView(view, relativeParams);
                    final HtmlTextView view2 = new HtmlTextView(this.getContext(), "");
                    // A 3 dp empty view separates consecutive lines.
                    v.addView(view2, width, Dimens.dp(3.0f));
                }
            }
        }
    }

    // Handles a tap on a chat line.
    static void handleMessageClick(final ItemListPanel panel, final View view) {
        // view must be an HtmlTextView line built by fillItemList; the cast fails for any other
        // view type.
        if (view != null) {
            final ChatMessage tag = (ChatMessage) ((HtmlTextView) view).getTag();
            // Only senders with id 10000 or above, other than the player, react. With a popup
            // open, the sender becomes the pending target. Otherwise the DetailPanel on top of
            // the stack is reused, or a new one is opened.
            if (tag != null && tag.senderID >= 10000 && tag.senderID != GameProtocol.currentMap2.id) {
                if (GameView.battlePanel != null) {
                    GameView.pendingUrl = tag.name;
                    GameView.turnPhase = (byte) tag.getSenderFlag();
                    // Switches to tab 4 (code 109), whose rebuild shows pendingUrl as the target
                    // line. setModeAndRefresh rebuilds with b false, so the cached named message
                    // does not overwrite the target just set.
                    panel.setModeAndRefresh(4);
                } else {
                    final Overlay top = HudView.peekStack();
                    if (top != null && top instanceof DetailPanel) {
                        final DetailPanel messagePanel = (DetailPanel) top;
                        messagePanel.info = tag;
                        // The DetailPanel already on top is refilled with the new sender instead
                        // of a second one being stacked.
                        messagePanel.populate();
                    } else {
                        new DetailPanel(panel.getContext(), MainActivity.gameView.contentLayer, null, tag, true, (byte) 0);
                    }
                }
            }
        }
    }

    /**
     * Builds a SimpleDialog listing bag items. Each row has a quality frame, an icon, the green
     * name with its quantity, and a button wired to an ItemLinkClickListener for that item. With a
     * null inputField, player or equipment, the dialog comes back empty; inputField is otherwise
     * not read.
     */
    public final Overlay buildPanel(final InputField inputField) {
        final SimpleDialog simpleDialog = new SimpleDialog(this.getContext(), (short) 9);
        if (inputField != null && GameProtocol.currentMap2 != null && GameProtocol.currentMap2.equipment != null) {
            final Inventory inventory = GameProtocol.currentMap2.equipment;
            final RelativeLayout relativeLayout = new RelativeLayout(this.getContext());
            int n = 0;
            // Slots 20 through bagLastIndex inclusive are scanned; empty slots are skipped without
            // leaving a gap.
            for (int slot = 20; slot <= inventory.bagLastIndex; slot++, slot = (short) slot) {
                final Item item = inventory.getSlot((short) slot);
                if (item != null) {
                    final RelativeLayout relativeLayout2 = new RelativeLayout(this.getContext());
                    relativeLayout2.setBackgroundColor(-1878835392);
                    final RelativeParams relativeParams = new RelativeParams(335, 56);
                    relativeParams.setMargins(0, n, 0, 0);
                    relativeLayout.addView(relativeLayout2, relativeParams);
                    // Rows are stacked by top margin, each 56 high plus a gap of 3: the first
                    // three sit at 0, 59 and 118.
                    n += 59;
                    final ImageView imageView = new ImageView(this.getContext());
                    // upgradeLevel indexes Dimens.qualityFrames directly, so an out-of-range level throws.
                    // The image is skipped if the bitmap is null or recycled.
                    if (Dimens.qualityFrames[item.upgradeLevel] != null && !Dimens.qualityFrames[item.upgradeLevel].isRecycled()) {
                        imageView.setBackgroundDrawable(new BitmapDrawable(Dimens.qualityFrames[item.upgradeLevel]));
                    }
                    relativeLayout2.addView(imageView, Dimens.dp(56.0f), Dimens.dp(56.0f));
                    final ImageView imageView2 = new ImageView(this.getContext());
                    imageView2.setBackgroundResource(ParseUtil.iconForItem(item.bagIconId));
                    relativeLayout2.addView(imageView2, Dimens.dp(56.0f), Dimens.dp(56.0f));
                    final HtmlTextView view = new HtmlTextView(this.getContext(), ParseUtil.colorGreen(item.itemName) + " X " + (int) item.quantity);
                    final RelativeParams relativeParams2 = new RelativeParams(170, 56);
                    relativeParams2.setMargins(70, 5, 0, 0);
                    relativeLayout2.addView(view, relativeParams2);
                    final StyledTextView view2 = new StyledTextView(this.getContext(), 2131363749);
                    final RelativeParams relativeParams3 = new RelativeParams(view2.width, view2.height, false);
                    relativeParams3.setMargins(225, 5, 0, 0);
                    relativeLayout2.addView(view2, relativeParams3);
                    view2.setOnClickListener(new ItemLinkClickListener(this, item));
                }
            }
            // The 310-high viewport shows about five 59-high rows before the list scrolls.
            final RelativeParams relativeParams4 = new RelativeParams(335, 310);
            relativeParams4.setMargins(20, 30, 0, 0);
            final ScrollView scrollView = new ScrollView(this.getContext());
            scrollView.setSmoothScrollingEnabled(true);
            scrollView.setVerticalScrollBarEnabled(false);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.addView(relativeLayout);
            simpleDialog.addView(scrollView, relativeParams4);
        }
        return simpleDialog;
    }

    @Override
    public final void reset() {
    }

    /**
     * Recreates the whole panel. The typed text of input 10023 is read before removeAllViews and
     * put into the new input, and the old scroll offset is read before the scroll view is
     * replaced. n is the layout variant: 3 shortens the list and adds an emoticon row. b lets tab
     * code 109 preload the target from the cache.
     */
    public final synchronized void rebuild(final int n, final boolean b) {
        final InputField inputField = (InputField) this.findViewById(10023);
        Editable text;
        if (inputField != null) {
            text = inputField.getText();
        } else {
            text = null;
        }
        this.removeAllViews();
        final ImageButton imageButton = new ImageButton(this.getContext());
        imageButton.setBackgroundResource(2130837732);
        final RelativeParams relativeParams = new RelativeParams(40, 40);
        // Rule 11 is ALIGN_PARENT_RIGHT, pinning this 40 by 40 button to the top-right corner.
        relativeParams.addRule(11);
        relativeParams.setMargins(0, 5, 5, 0);
        this.addView(imageButton, relativeParams);
        imageButton.setOnClickListener(new ThrottledActionListener(this));
        final int scale = Dimens.dp(590.0f);
        // The list is 285 dp high by default and 330 dp for code 120, which has no input row. When
        // n is 3 it is 240 dp, overriding 330. Code 109 then gives 15 dp to the target line, so
        // 285 becomes 270.
        int n2 = Dimens.dp(285.0f);
        if (getModeCode(ItemListPanel.currentMode) == 120) {
            n2 = Dimens.dp(330.0f);
        }
        if (n == 3) {
            n2 = Dimens.dp(240.0f);
        }
        final short modeCode = getModeCode(ItemListPanel.currentMode);
        if (modeCode == 109) {
            n2 -= Dimens.dp(15.0f);
        }
        final BorderLayout borderLayout = new BorderLayout(this.getContext(), scale, n2);
        borderLayout.setId(10030);
        // Orientation 1 is VERTICAL; fillItemList finds this container by id 10031 on refresh.
        final LinearLayout linearLayout = new TableLayout(this.getContext());
        linearLayout.setOrientation(1);
        linearLayout.setId(10031);
        this.fillItemList(linearLayout);
        int scrollY;
        if (this.scrollView == null) {
            scrollY = 0;
        } else {
            scrollY = this.scrollView.getScrollY();
        }
        this.scrollView = new ScrollView(this.getContext());
        this.scrollView.setSmoothScrollingEnabled(true);
        this.scrollView.setVerticalScrollBarEnabled(false);
        this.scrollView.setHorizontalScrollBarEnabled(false);
        this.scrollView.addView(linearLayout);
        if (scrollY > 0) {
            // The new ScrollView has not been laid out yet, so getHeight() returns 0 and
            // postDelayedView receives the old offset unchanged.
            GameView.postDelayedView(this.scrollView, scrollY - this.scrollView.getHeight());
        }
        final RelativeParams relativeParams2 = new RelativeParams(730, n2);
        relativeParams2.setMargins(5, 5, 5, 5);
        borderLayout.addView(this.scrollView, relativeParams2);
        final RelativeParams relativeParams3 = new RelativeParams(scale, n2, false);
        relativeParams3.setMargins(18, 69, 0, 0);
        this.addView(borderLayout, relativeParams3);
        boolean b2;
        // Without a content layer, button 10021 is hidden, the input widens from 330 to 410, and
        // button 10022 anchors to the input instead of to 10021.
        if (MainActivity.gameView.contentLayer == null) {
            b2 = true;
        } else {
            b2 = false;
        }
        // Created even for code 120, where it is never added, because the emoticon listeners below
        // take it.
        final InputField inputField2 = new InputField(this.getContext());
        // Code 120 gets only the list: no input, buttons or target line.
        if (modeCode != 120) {
            final StyledTextView styledTextView = new StyledTextView(this.getContext(), 2131363746);
            styledTextView.setId(10021);
            final RelativeParams relativeParams4 = new RelativeParams(styledTextView.width - 10, styledTextView.height, false);
            // RelativeLayout rules: 3 is BELOW, 1 is RIGHT_OF. Ids: 10030 list, 10021 and 10022
            // buttons, 10023 input, 10024 send, 10025 quick chat. Anchors resolve by id at layout
            // time, so the input may be added after the views that reference it.
            relativeParams4.addRule(3, 10030);
            relativeParams4.addRule(1, 10023);
            relativeParams4.setMargins(8, 8, 0, 0);
            this.addView(styledTextView, relativeParams4);
            styledTextView.setOnClickListener(new ThrottledOpenListener(this, inputField2));
            if (b2) {
                styledTextView.setVisibility(View.INVISIBLE);
            }
            final StyledTextView styledTextView2 = new StyledTextView(this.getContext(), 2131363753);
            styledTextView2.setId(10022);
            final RelativeParams relativeParams5 = new RelativeParams(styledTextView2.width - 10, styledTextView2.height, false);
            relativeParams5.addRule(3, 10030);
            int n3;
            if (b2) {
                n3 = 10023;
            } else {
                n3 = 10021;
            }
            relativeParams5.addRule(1, n3);
            relativeParams5.setMargins(8, 8, 0, 0);
            this.addView(styledTextView2, relativeParams5);
            styledTextView2.setOnClickListener(new ThrottledTabListener(this, n));
            if (modeCode == 109) {
                synchronized (MessageCache.lock) {
                    final ChatMessage p2 = MessageCache.findNamedMessage();
                    // The cached named message becomes the target only when b is true and the
                    // saved input was empty, so typed text or a target set through
                    // setModeAndRefresh is kept.
                    if (b && p2 != null && (text == null || "".equals(text.toString()))) {
                        GameView.pendingUrl = p2.name;
                        GameView.turnPhase = (byte) p2.getSenderFlag();
                    }
                }
                final String pendingUrl = GameView.pendingUrl;
                String string;
                // Without a target, string 2131363772 is shown; otherwise label 2131363773 is
                // followed by the target name coloured by turnPhase.
                if (pendingUrl == null || "".equals(pendingUrl)) {
                    string = StringTable.getString(2131363772);
                } else {
                    string = StringTable.getStyledString(2131363773, 16435280) + ParseUtil.colorState(pendingUrl, GameView.turnPhase);
                }
                final HtmlTextView view = new HtmlTextView(this.getContext(), string);
                view.setTextSize(0, Dimens.dp(18.0f));
                final RelativeParams relativeParams6 = new RelativeParams(-2, 56);
                // This line sits below the input (rule 3 with id 10023).
                relativeParams6.addRule(3, 10023);
                relativeParams6.setMargins(20, 0, 0, 0);
                this.addView(view, relativeParams6);
            }
            // The next rebuild finds this input by id 10023 to carry its text over.
            inputField2.setId(10023);
            inputField2.setGravity(16);
            inputField2.setBackgroundResource(2130838224);
            inputField2.setHint(2131363757);
            inputField2.setSingleLine(false);
            inputField2.setPadding(Dimens.dp(2.0f), 0, 0, 0);
            inputField2.addTextChangedListener(new EmptyTextWatcher(this));
            final RelativeParams relativeParams7 = new RelativeParams(b2 ? 410 : 330, 36);
            relativeParams7.setMargins(20, 8, 0, 0);
            relativeParams7.addRule(3, 10030);
            this.addView(inputField2, relativeParams7);
            if (text != null) {
                // Restored text goes through parseFaceTags again before it is set.
                inputField2.setText(ChatCommandHandler.parseFaceTags(text));
            }
            final ImageButton imageButton2 = new ImageButton(this.getContext());
            imageButton2.setBackgroundResource(2130838230);
            imageButton2.setId(10024);
            imageButton2.setOnClickListener(this.itemClickListener);
            final RelativeParams relativeParams8 = new RelativeParams(86, 40);
            relativeParams8.setMargins(8, 8, 0, 0);
            relativeParams8.addRule(3, 10030);
            relativeParams8.addRule(1, 10022);
            this.addView(imageButton2, relativeParams8);
            final StyledTextView shortcut = new StyledTextView(this.getContext(), 2131363748);
            shortcut.setId(10025);
            shortcut.setOnClickListener(this.itemClickListener);
            final RelativeParams shortcutParams = new RelativeParams(shortcut.width - 10, shortcut.height, false);
            shortcutParams.addRule(3, 10030);
            shortcutParams.addRule(1, 10024);
            shortcutParams.setMargins(8, 8, 0, 0);
            this.addView(shortcut, shortcutParams);
        }
        // Emoticon row for n == 3: each usable bitmap in slotIcons becomes a 42 by 42 icon along
        // the bottom (rule 12 is ALIGN_PARENT_BOTTOM). Its left offset is 48 dp × i + 20 dp, e.g.
        // 116 dp for i = 2. A null or recycled bitmap leaves its place empty.
        if (n == 3) {
            for (int i = 0; i < Dimens.slotIcons.length; ++i) {
                final Bitmap bitmap = Dimens.slotIcons[i];
                if (bitmap != null && !bitmap.isRecycled()) {
                    final RelativeParams relativeParams9 = new RelativeParams(42, 42);
                    relativeParams9.addRule(12);
                    relativeParams9.setMarginsScaled(Dimens.dp(48.0f) * i + Dimens.dp(20.0f), 0, 0, Dimens.dp(14.0f), false);
                    final ImageView imageView = new ImageView(this.getContext());
                    imageView.setBackgroundColor(1879048192);
                    imageView.setImageBitmap(bitmap);
                    this.addView(imageView, relativeParams9);
                    imageView.setOnClickListener(new EmoticonInsertListener(this, inputField2, i));
                }
            }
        }
    }

    @Override
    public final void onDrawOverlay(final Canvas canvas, final Paint paint) {
    }

    @Override
    public final void update() {
    }

    /**
     * Selects tab 4 (code 109), stores it in currentMode and rebuilds with b false, so a
     * pendingUrl set just before is kept.
     */
    public final void setModeAndRefresh(final int selectedSubIndex) {
        super.selectedSubIndex = 4;
        ItemListPanel.currentMode = super.selectedSubIndex;
        this.rebuild(this.mode, false);
    }

    @Override
    public final void onDismiss() {
        // The current tab is saved in currentMode so the next panel opens on it; b true lets code
        // 109 preload the target.
        ItemListPanel.currentMode = super.selectedSubIndex;
        this.rebuild(this.mode, true);
    }

    public final synchronized void refreshItems() {
        // Refills only the list; the null makes fillItemList look the container up by id, and the
        // input row and its text stay as they are.
        this.fillItemList((LinearLayout) null);
    }
}
