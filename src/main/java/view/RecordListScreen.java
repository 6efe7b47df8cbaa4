/*
 * Builds a two-tab overlay from room data requested through GameView.queueText. Each tab works in
 * two passes through rebuildView. The first pass shows a loading overlay, queues a request (an
 * action query for tab 0, a channel request for tab 1) and sets a one-shot flag. A later rebuild,
 * such as the one onDismiss runs for the selected tab, draws from currentRoom or the entries
 * vector instead. Tab 0 shows either the current room's details or an explanatory page, depending
 * on the map's grade, while tab 1 lists entries as clickable rows. Clicks are handled by separate
 * listener classes that are given this screen.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.zendarel.game.resources.MainActivity;
import game.Command;
import game.Dimens;
import game.GameProtocol;
import game.GameView;
import game.StringTable;
import app.data.model.BuildingInfo;
import app.data.model.MemberRecord;
import map.MapLayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public final class RecordListScreen extends Overlay {

    /**
     * Two tab titles, one for each case handled in rebuildView; tabItems below gives each tab an
     * empty item list.
     */
    private static String[] tabTitles = {StringTable.getString(2131364283),
            StringTable.getString(2131364284),};
    private static String[][] tabItems = {{}, {}};
    /**
     * buildMenu passes each row whole to ChangeRoomClick and shows only its first value, as a type
     * name through StringTable.getTypeName; this class reads no other value of a row.
     */
    private static int[][] menuItems = {
            {0, 1, 0},
            {3, 3, 0},
            {53, 2, 53},
            {54, 2, 54},
            {55, 2, 55},
            {56, 2, 56},
            {57, 2, 57},
            {58, 2, 58},
            {59, 2, 59},
    };
    private int mode = 0;
    public RecordListScreen self = null;
    /**
     * Room shown on tab 0; while it is null, tab 0 shows the explanatory page even after the query
     * has been sent.
     */
    public BuildingInfo currentRoom = null;
    /**
     * Does the same one-shot job for tab 0's action query as sent does for tab 1; nothing in this
     * class clears it.
     */
    private boolean initialized = false;
    /**
     * Set the first time tab 1 is built, so the channel request is queued once and later rebuilds
     * of tab 1 only draw the list.
     */
    boolean sent = false;
    /**
     * Rows for tab 1, expected to hold BuildingInfo objects because buildListPanel casts each
     * element; null elements are skipped there.
     */
    public final Vector entries = new Vector();
    /**
     * Passed as the two numeric arguments of the tab 1 channel request; state[0] also picks the
     * row colours and whether slotSize or maxHealth is shown in buildListPanel.
     */
    public int[] state = {1, 0};
    /**
     * Read only by buildListPanel: when it is not 1, an empty entries vector still builds a list
     * holding just the extra row instead of the empty-list tip.
     */
    public int selectedTab = 1;

    /**
     * Queues a jump command for the tile packed from id with 0 in the current map, then resets the
     * wait timer and switches the screen state. GameProtocol.currentMap2 must be non-null here.
     */
    public static void openScreen(int id) {
        int jumpId = MapLayer.packTile(id, 0);
        Command jump = Command.createJump((byte) 10, (byte) 10, GameProtocol.currentMap2.mapId, jumpId);
        Command.pending.addElement(jump);
        GameView.waitStartTime = 0;
        MainActivity.gameView.nextState = 11;
    }

    /**
     * Always starts on tab 0 whatever selectedTab holds, so the first rebuild below sends the room
     * query for the player's country (tier).
     */
    public RecordListScreen(Context context, int m) {
        super(context, (short) 33,
                (short) 34, tabTitles, tabItems,
                null,
                0, 0);
        mode = m;
        self = this;
        // Registers this overlay with the content layer when one exists; the same null check
        // guards the close button in rebuildView.
        if (MainActivity.gameView.contentLayer != null)
            MainActivity.gameView.contentLayer.addTrackedView(null, this, 1, false);
        rebuildView(0, 0);
    }

    /**
     * Collects two click listeners built from hud and info: index 0 is a CloseClickListener2 and
     * index 1 is HudView's back listener. No screen instance is involved.
     */
    public static List buildItems(final HudView hud, final BuildingInfo info) {
        List ret = new ArrayList();
        final View.OnClickListener back = HudView.createBackListener(hud);
        CloseClickListener2 close = new CloseClickListener2(hud, info);
        ret.add(close);
        ret.add(back);
        return ret;
    }

    /**
     * Only oldTabIdx picks what is drawn; indexes other than 0 and 1 leave the screen empty except
     * for the close button.
     */
    private void rebuildView(int oldTabIdx, int oldItemIdx) {
        // Clears the previous pass so that repeated rebuilds do not stack views; this also removes
        // the close button, which is added back at the end.
        removeAllViews();
        switch (oldTabIdx) {
            case 0: {
                // Without a current map nothing is drawn and no query is sent, so initialized
                // stays false and the next rebuild tries again.
                if (GameProtocol.currentMap2 == null) break;
                if (!initialized) {
                    showLoadingWithBackground(83, true, false, true, "");
                    GameView.queueText(GameProtocol.buildActionQuery(1, GameProtocol.currentMap2.tier));
                    initialized = true;
                } else {
                    // Room details need a loaded room and a country rank of 2 or higher (a member). Otherwise the
                    // explanatory page in the else branch is shown.
                    if (currentRoom != null && GameProtocol.currentMap2.grade >= 2) {
                        HtmlTextView roomName = new HtmlTextView(getContext(), currentRoom.name, 25, 0xFF80BFFF);
                        roomName.setBackgroundColor(0xE0033F40);
                        // The name box has a fixed width of 320 and a translucent background, like
                        // the slot count placed beside it at x 300.
                        RelativeParams rl = new RelativeParams(320,
                                RelativeParams.WRAP_CONTENT);
                        rl.setMargins(60, 35, 0, 0);
                        addView(roomName, rl);

                        // slotSize is cast to int and joined with the same suffix string that the
                        // list rows use.
                        HtmlTextView roomMaxSlot = new HtmlTextView(getContext(), (int) currentRoom.slotSize + StringTable.getString(2131363566), 25, 0xFF80BFFF);
                        roomMaxSlot.setBackgroundColor(0xE0033F40);
                        rl = new RelativeParams(RelativeParams.WRAP_CONTENT,
                                RelativeParams.WRAP_CONTENT);
                        rl.setMargins(300, 35, 0, 0);
                        addView(roomMaxSlot, rl);

                        HtmlTextView tipOne = new HtmlTextView(getContext(), StringTable.getString(2131364318), 20, 0xFFFAC850);
                        rl = new RelativeParams(RelativeParams.WRAP_CONTENT,
                                RelativeParams.WRAP_CONTENT);
                        rl.setMargins(60, 70, 0, 0);
                        addView(tipOne, rl);

                        // The grade is shown through StringTable.getCodeName, right after its
                        // label on the same row at y 70.
                        HtmlTextView name = new HtmlTextView(getContext(), StringTable.getCodeName(GameProtocol.currentMap2.grade), 20, 0xFFFFFFFF);
                        rl = new RelativeParams(RelativeParams.WRAP_CONTENT,
                                RelativeParams.WRAP_CONTENT);
                        rl.setMargins(130, 70, 0, 0);
                        addView(name, rl);

                        HtmlTextView tipTwo = new HtmlTextView(getContext(), StringTable.getString(2131364319), 20, 0xFFFAC850);
                        rl = new RelativeParams(RelativeParams.WRAP_CONTENT,
                                RelativeParams.WRAP_CONTENT);
                        rl.setMargins(225, 70, 0, 0);
                        addView(tipTwo, rl);

                        // size is cast to int before the percent sign is added, the same way the
                        // list rows format it.
                        HtmlTextView progress = new HtmlTextView(getContext(), (int) currentRoom.size + "%", 20, 0xFFFFFFFF);
                        rl = new RelativeParams(RelativeParams.WRAP_CONTENT,
                                RelativeParams.WRAP_CONTENT);
                        rl.setMargins(285, 70, 0, 0);
                        addView(progress, rl);

                        tipOne = new HtmlTextView(getContext(), StringTable.getString(2131364320), 20, 0xFFFAC850);
                        rl = new RelativeParams(RelativeParams.WRAP_CONTENT,
                                RelativeParams.WRAP_CONTENT);
                        rl.setMargins(60, 100, 0, 0);
                        addView(tipOne, rl);

                        // endTime is shown in its plain string form, with no formatting.
                        name = new HtmlTextView(getContext(), currentRoom.endTime + "", 20, 0xFFFFFFFF);
                        rl = new RelativeParams(RelativeParams.WRAP_CONTENT,
                                RelativeParams.WRAP_CONTENT);
                        rl.setMargins(130, 100, 0, 0);
                        addView(name, rl);

                        tipOne = new HtmlTextView(getContext(), StringTable.getString(2131364321), 20, 0xFFFAC850);
                        rl = new RelativeParams(RelativeParams.WRAP_CONTENT,
                                RelativeParams.WRAP_CONTENT);
                        rl.setMargins(225, 100, 0, 0);
                        addView(tipOne, rl);

                        // The level is shown as the name StringTable.getLoadLevelName returns for
                        // it.
                        name = new HtmlTextView(getContext(), StringTable.getLoadLevelName(currentRoom.level), 20, 0xFFFFFFFF);
                        rl = new RelativeParams(RelativeParams.WRAP_CONTENT,
                                RelativeParams.WRAP_CONTENT);
                        rl.setMargins(275, 100, 0, 0);
                        addView(name, rl);
                        // Heading above the description area; its colour is passed to
                        // getStyledString rather than taken from the view's own colour argument.
                        tipTwo = new HtmlTextView(getContext(), StringTable.getStyledString(2131364345, 0x3CF08C), 22, 0x000000);
                        rl = new RelativeParams(RelativeParams.WRAP_CONTENT,
                                RelativeParams.WRAP_CONTENT);
                        rl.setMargins(60, 140, 0, 0);
                        addView(tipTwo, rl);

                        // The same rank check also gates whether the description input below is
                        // editable, so the button and the input stay in step.
                        if (MemberRecord.isThirtyOneOrAbove(GameProtocol.currentMap2.grade)) {
                            StyledTextView cloze = new StyledTextView(getContext(),
                                    2131364251);
                            // The button is sized 5 smaller than the width and height it reports
                            // and is anchored to the right edge with a margin of 40.
                            rl = new RelativeParams(cloze.width - 5, cloze.height - 5, false);
                            rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            rl.setMargins(0, 140, 40, 0);
                            addView(cloze, rl);
                            cloze.setOnClickListener(new SendChatClick(this));
                        }
                        // Border frame for the description; the input below is 10 dp narrower and
                        // 10 dp shorter and offset by 5 on each axis, so it sits inside this
                        // frame.
                        BorderLayout chatbg = new BorderLayout(getContext(), width - Dimens.dp(95),
                                Dimens.dp(190));
                        rl = new RelativeParams(width - Dimens.dp(95),
                                Dimens.dp(190), false);
                        rl.setMargins(60, 175, 0, 0);
                        addView(chatbg, rl);
                        InputField input = new InputField(getContext());
                        // A fixed id lets the description field be found by id within this layout.
                        input.setId(99999);
                        input.setGravity(Gravity.TOP);
                        // Multi-line, top-aligned text so a long description wraps inside the box.
                        input.setSingleLine(false);
                        String roomDesc = currentRoom.desc;
                        // A null or empty description falls back to a default string from the
                        // string table.
                        if (roomDesc == null || "".equals(roomDesc)) {
                            roomDesc = StringTable.getString(2131364356);
                        }
                        if (!MemberRecord.isThirtyOneOrAbove(GameProtocol.currentMap2.grade)) {
                            // Lower grades still see the text but cannot edit it.
                            input.setEnabled(false);
                        }
                        input.setText(roomDesc);
                        input.setBackgroundColor(0xCC08595A);
                        // The size is set in raw pixels from Dimens.scaleText, so it follows the
                        // same scaling as the other scaled sizes.
                        input.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.scaleText(21f));
                        rl = new RelativeParams(width - Dimens.dp(105),
                                Dimens.dp(180), false);
                        rl.setMargins(65, 180, 0, 0);
                        addView(input, rl);

                        // Bottom-left text button handled by OpenPrivateChatClick, with an icon at
                        // the same corner, 15 up instead of 12.
                        StyledTextView action = new StyledTextView(getContext(), 2131364346);
                        action.setGravity(Gravity.RIGHT);
                        action.setPadding(0, Dimens.dp(5), Dimens.dp(10), 0);
                        rl = new RelativeParams(action.width + Dimens.dp(10), action.height, false);
                        rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        rl.setMargins(60, 0, 0, 12);
                        addView(action, rl);
                        action.setOnClickListener(new OpenPrivateChatClick(this));

                        ImageView cancel = new ImageView(getContext());
                        cancel.setBackgroundResource(2130837728);
                        rl = new RelativeParams(44, 50);
                        rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        rl.setMargins(60, 0, 0, 15);
                        addView(cancel, rl);

                        // Bottom-right counterpart handled by StartJourneyClick, with its own icon
                        // placed 85 from the right edge.
                        action = new StyledTextView(getContext(), 2131364348);
                        action.setGravity(Gravity.RIGHT);
                        action.setPadding(0, Dimens.dp(5), Dimens.dp(10), 0);
                        rl = new RelativeParams(action.width + Dimens.dp(10), action.height, false);
                        rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        rl.setMargins(0, 0, 35, 12);
                        addView(action, rl);
                        action.setOnClickListener(new StartJourneyClick(this));

                        ImageView confirm = new ImageView(getContext());
                        confirm.setBackgroundResource(2130837726);
                        rl = new RelativeParams(44, 50);
                        rl.setMargins(248, 365, 0, 0);
                        rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        rl.setMargins(0, 0, 85, 15);
                        addView(confirm, rl);
                    } else {
                        // square brackets in these texts stand for angle brackets
                        String info = StringTable.getString(2131364285)
                                .replaceAll("\\[", "<").replaceAll("\\]", ">");
                        // The explanatory page is a lead text, then four icon-and-caption pairs in
                        // two columns and two rows, then two headed sections that each end in a
                        // button.
                        HtmlTextView timesTip = new HtmlTextView(getContext(), info, 20, 0xFFFAC850);
                        RelativeParams rl = new RelativeParams(RelativeParams.WRAP_CONTENT,
                                RelativeParams.WRAP_CONTENT);
                        rl.setMargins(60, 30, 0, 0);
                        addView(timesTip, rl);
                        ImageView img = new ImageView(getContext());
                        img.setBackgroundResource(2130837876);
                        rl = new RelativeParams(80, 80);
                        rl.setMargins(75, 65, 0, 0);
                        addView(img, rl);
                        info = StringTable.getString(2131364298)
                                .replaceAll("\\[", "<").replaceAll("\\]", ">");
                        timesTip = new HtmlTextView(getContext(), info, 18.2f, 0xFFFFFFFF);
                        rl = new RelativeParams(RelativeParams.WRAP_CONTENT,
                                RelativeParams.WRAP_CONTENT);
                        rl.setMargins(65, 135, 0, 0);
                        addView(timesTip, rl);

                        img = new ImageView(getContext());
                        img.setBackgroundResource(2130838205);
                        rl = new RelativeParams(80, 80);
                        rl.setMargins(255, 65, 0, 0);
                        addView(img, rl);
                        info = StringTable.getString(2131364295)
                                .replaceAll("\\[", "<").replaceAll("\\]", ">");
                        timesTip = new HtmlTextView(getContext(), info, 18.2f, 0xFFFFFFFF);
                        rl = new RelativeParams(RelativeParams.WRAP_CONTENT,
                                RelativeParams.WRAP_CONTENT);
                        rl.setMargins(255, 135, 0, 0);
                        addView(timesTip, rl);

                        img = new ImageView(getContext());
                        img.setBackgroundResource(2130838233);
                        rl = new RelativeParams(80, 80);
                        rl.setMargins(75, 175, 0, 0);
                        addView(img, rl);
                        info = StringTable.getString(2131364297)
                                .replaceAll("\\[", "<").replaceAll("\\]", ">");
                        timesTip = new HtmlTextView(getContext(), info, 18.2f, 0xFFFFFFFF);
                        rl = new RelativeParams(RelativeParams.WRAP_CONTENT,
                                RelativeParams.WRAP_CONTENT);
                        rl.setMargins(65, 245, 0, 0);
                        addView(timesTip, rl);

                        img = new ImageView(getContext());
                        img.setBackgroundResource(2130838260);
                        rl = new RelativeParams(80, 80);
                        rl.setMargins(265, 175, 0, 0);
                        addView(img, rl);
                        info = StringTable.getString(2131364296)
                                .replaceAll("\\[", "<").replaceAll("\\]", ">");
                        timesTip = new HtmlTextView(getContext(), info, 18.2f, 0xFFFFFFFF);
                        rl = new RelativeParams(RelativeParams.WRAP_CONTENT,
                                RelativeParams.WRAP_CONTENT);
                        rl.setMargins(255, 245, 0, 0);
                        addView(timesTip, rl);
                        // These two strings are used as they stand, without the bracket
                        // replacement.
                        info = StringTable.getString(2131364291);
                        timesTip = new HtmlTextView(getContext(), info, 22, 0xFFFAC850);
                        timesTip.setBackgroundColor(0x90033F40);
                        rl = new RelativeParams(160,
                                RelativeParams.WRAP_CONTENT);
                        rl.setMargins(60, 280, 0, 0);
                        addView(timesTip, rl);
                        info = StringTable.getString(2131364292);
                        timesTip = new HtmlTextView(getContext(), info, 18.2f, 0xFFFFFFFF);
                        rl = new RelativeParams(RelativeParams.WRAP_CONTENT,
                                RelativeParams.WRAP_CONTENT);
                        rl.setMargins(55, 310, 0, 0);
                        addView(timesTip, rl);
                        NameLabelView confirm = new NameLabelView(getContext(),
                                2131364293);
                        rl = new RelativeParams(confirm.width + 20, confirm.height, false);
                        rl.setMargins(65, 370, 0, 0);
                        addView(confirm, rl);
                        // The left button is handled by RefreshClickListener11 and the right one
                        // below by OpenDialogClickListener6.
                        confirm.setOnClickListener(new RefreshClickListener11(this));

                        // This heading uses the same string id as the button placed under it.
                        timesTip = new HtmlTextView(getContext(), StringTable.getString(2131364287), 22, 0xFFFAC850);
                        timesTip.setBackgroundColor(0x90033F40);
                        rl = new RelativeParams(160,
                                RelativeParams.WRAP_CONTENT);
                        rl.setMargins(220, 280, 0, 0);
                        addView(timesTip, rl);
                        info = StringTable.getString(2131364288).replaceAll("\\[", "<").replaceAll("\\]", ">");
                        timesTip = new HtmlTextView(getContext(), info, 18.2f, 0xFFFFFFFF);
                        rl = new RelativeParams(RelativeParams.WRAP_CONTENT,
                                RelativeParams.WRAP_CONTENT);
                        rl.setMargins(210, 310, 0, 0);
                        addView(timesTip, rl);
                        confirm = new NameLabelView(getContext(),
                                2131364287);
                        confirm.setOnClickListener(new OpenDialogClickListener6(this));
                        rl = new RelativeParams(confirm.width + 20, confirm.height, false);
                        rl.setMargins(255, 370, 0, 0);
                        addView(confirm, rl);
                    }
                }
            }
            break;
            case 1: {
                // The first visit to tab 1 sends the channel request with state[0], state[1] and a
                // null last argument; later visits draw the list from entries.
                if (!sent) {
                    showLoadingWithBackground(84, true, false, true, "");
                    GameView.queueText(GameProtocol.buildChannelUrl(1, state[0], state[1], null));
                    sent = true;
                } else {
                    // The panel is sized to the overlay's own width and height fields.
                    addView(buildListPanel(), width, height);
                }
            }
            break;
        }
        // Adds back the close button lost to removeAllViews; it is skipped when there is no
        // content layer, as in the constructor.
        if (MainActivity.gameView.contentLayer != null)
            MainActivity.gameView.contentLayer.addCloseButton(this, 1);
    }

    /**
     * Builds tab 1's content: a bordered background, a button handled by OpenPanelClick, two
     * column headers, and either a scrolling list of rows or a tip when there is nothing to list.
     */
    private RelativeLayout buildListPanel() {
        RelativeLayout box = new RelativeLayout(getContext());
        BorderLayout bg = new BorderLayout(getContext(), Dimens.dp(320), Dimens.dp(343));
        RelativeParams rl = new RelativeParams(320, 343);
        rl.setMargins(58, 70, 0, 0);
        box.addView(bg, rl);
        NameLabelView openRoom = new NameLabelView(getContext(), 2131364349);
        // The pixel text size drops to 10.5 when Dimens.halfScale is set and is 21 otherwise.
        openRoom.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Dimens.halfScale) ? 10.5f : 21);
        rl = new RelativeParams(90, 39);
        rl.setMargins(56, 28, 0, 0);
        box.addView(openRoom, rl);
        openRoom.setOnClickListener(new OpenPanelClick(this));
        HtmlTextView slotTip = new HtmlTextView(getContext(), StringTable.getString(2131363564), 21, 0xFFFAC850);
        rl = new RelativeParams(RelativeParams.WRAP_CONTENT,
                RelativeParams.WRAP_CONTENT);
        rl.setMargins(235, 35, 0, 0);
        box.addView(slotTip, rl);
        HtmlTextView progressTip = new HtmlTextView(getContext(), StringTable.getString(2131364351), 21, 0xFFFAC850);
        rl = new RelativeParams(RelativeParams.WRAP_CONTENT,
                RelativeParams.WRAP_CONTENT);
        rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rl.setMargins(0, 35, 50, 0);
        box.addView(progressTip, rl);
        // The list is built when entries has items, or when selectedTab is not 1 even with no
        // items; for example, an empty vector with selectedTab 1 shows the tip instead. entries is
        // final and created at construction, so it is not null here.
        if (entries != null && (entries.size() != 0 || selectedTab != 1)) {
            RelativeLayout list = new RelativeLayout(getContext());
            int h = 0;
            // Each row is placed h below the top and h grows by 59 for each drawn row, so rows 0,
            // 1 and 2 start at 0, 59 and 118; skipped null entries add no space.
            for (int i = 0; i < entries.size(); ++i) {
                BuildingInfo room = (BuildingInfo) entries.get(i);
                if (room == null) continue;
                RelativeLayout container = new RelativeLayout(getContext());
                container.setGravity(Gravity.CENTER_VERTICAL);
                container.setBackgroundColor(0x90033F40);
                rl = new RelativeParams(310, 65);
                rl.setMargins(0, h, 0, 0);
                list.addView(container, rl);
                String name = room.name;
                int bc = 0xFF5AFFFF;
                // the first three entries get their own colours when state[0] is 1
                if (state[0] == 1) {
                    if (i == 0) bc = 0xFFFAFA00;
                    else if (i == 1) bc = 0xFFFAB450;
                    else if (i == 2) bc = 0xFFDCA0FA;
                }
                HtmlTextView itemName = new HtmlTextView(getContext(), name, 20, bc);
                rl = new RelativeParams(RelativeParams.WRAP_CONTENT,
                        RelativeParams.WRAP_CONTENT);
                rl.setMargins(10, 10, 0, 0);
                container.addView(itemName, rl);
                // The middle column shows maxHealth, switched to slotSize when state[0] is 1 or 3,
                // followed by the same suffix string used on tab 0.
                int progress = room.maxHealth;
                if (state[0] == 1 || state[0] == 3) {
                    progress = room.slotSize;
                }
                HtmlTextView itemSlot = new HtmlTextView(getContext(), progress + StringTable.getString(2131363566), 18, 0xFFFFFFFF);
                rl = new RelativeParams(RelativeParams.WRAP_CONTENT,
                        RelativeParams.WRAP_CONTENT);
                rl.setMargins(180, 10, 0, 0);
                container.addView(itemSlot, rl);
                HtmlTextView itemProgress = new HtmlTextView(getContext(), (int) room.size + "%", 18, 0xFF3CF08C);
                rl = new RelativeParams(RelativeParams.WRAP_CONTENT,
                        RelativeParams.WRAP_CONTENT);
                rl.setMargins(260, 10, 0, 0);
                container.addView(itemProgress, rl);
                // Clicking a row passes its BuildingInfo to OpenChatClick.
                container.setOnClickListener(new OpenChatClick(this, room));
                h += 59;
            }

            // extra row when the entry count is a multiple of five
            if (entries.size() % 5 == 0) {
                // The test uses the full entries size, null elements included, so 0, 5 or 10
                // entries add the row. It sits at the h the loop reached, for example 295 after
                // five drawn rows, and is handled by SendMessageClick.
                RelativeLayout addRoom = new RelativeLayout(getContext());
                rl = new RelativeParams(310, 60);
                rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                rl.setMargins(0, h, 10, 0);
                list.addView(addRoom, rl);
                HtmlTextView addRoomTip = new HtmlTextView(getContext(),
                        StringTable.getStyledString(2131363449, 0xFAC850), 22, 0xFFFFFFFF);
                rl = new RelativeParams(RelativeParams.WRAP_CONTENT, RelativeParams.WRAP_CONTENT);
                rl.addRule(RelativeLayout.CENTER_VERTICAL);
                rl.addRule(RelativeLayout.CENTER_HORIZONTAL);
                addRoom.addView(addRoomTip, rl);
                addRoom.setOnClickListener(new SendMessageClick(this));
            }
            rl = new RelativeParams(315, 343);
            rl.setMargins(63, 70, 0, 0);
            // The list scrolls inside a 315 by 343 area with its scroll bars hidden.
            ScrollView sw = new ScrollView(getContext());
            sw.setSmoothScrollingEnabled(true);
            sw.setVerticalScrollBarEnabled(false);
            sw.setHorizontalScrollBarEnabled(false);
            sw.addView(list);
            box.addView(sw, rl);
            // tagView is applied only when there are more than five entries, null elements
            // included.
            if (entries.size() > 5) {
                GameView.tagView(sw, list);
            }
        } else {
            HtmlTextView tip = new HtmlTextView(getContext(), StringTable.getString(2131364352), 21, 0xffffffff);
            rl = new RelativeParams(RelativeParams.WRAP_CONTENT,
                    RelativeParams.WRAP_CONTENT);
            rl.setMargins(70, 75, 0, 0);
            box.addView(tip, rl);
        }
        return box;
    }

    @Override
    public final void update() {

    }

    @Override
    public final void onDrawOverlay(Canvas g, Paint p) {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void onDismiss() {
        // Rebuilds using the inherited selectedIndex as the tab; once initialized or sent is set
        // for that tab, this pass draws data instead of sending another request.
        rebuildView(selectedIndex, selectedSubIndex);
    }

    /**
     * Builds a dialog but does not show it. The dialog lists one 300 by 56 row per menuItems
     * entry, stacked 59 apart. With nine entries the last row starts at 472, past the 310-tall
     * scroll area, so the list scrolls.
     */
    public final Overlay buildMenu() {
        Overlay box = new SimpleDialog(getContext(), (short) 58);
        RelativeLayout list = new RelativeLayout(getContext());
        int h = 0;

        for (short i = 0; i < menuItems.length; ++i) {
            final int[] item = menuItems[i];
            final String name = StringTable.getTypeName(item[0]);
            final HtmlTextView tab = new HtmlTextView(getContext(), name);
            tab.setBackgroundColor(0x90033F40);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.scaleText(25));
            tab.setGravity(Gravity.CENTER_VERTICAL);
            RelativeParams rl = new RelativeParams(300, 56);
            rl.setMargins(0, h, 0, 0);
            list.addView(tab, rl);
            h += 59;
            // The listener gets the whole menuItems row, not just the type shown.
            tab.setOnClickListener(new ChangeRoomClick(this, item));
        }
        RelativeParams rl = new RelativeParams(300, 310);
        rl.setMargins(20, 30, 0, 0);
        ScrollView sw = new ScrollView(getContext());
        sw.setSmoothScrollingEnabled(true);
        sw.setVerticalScrollBarEnabled(false);
        sw.setHorizontalScrollBarEnabled(false);
        sw.addView(list);
        box.addView(sw, rl);
        return box;
    }
}
