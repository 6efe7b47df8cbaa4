/*
 * Overlay panel that lists entries to buy or upgrade in one of three modes: 3 shows cached shop
 * items, 7 and 8 show skills for the current character or its pet, and 9 shows agent skill
 * entries. buildLayout discards and rebuilds the whole list, carrying the old scroll offset over
 * to the new ScrollView. The static actions buyUnit, useItem and buildFacility check funds and
 * levels, then execute a shop Command and add it to Command.extraQueue. useItem and buildFacility
 * also record the entry's id in a static pending field. When onDismiss runs, it rebuilds the list
 * and reopens a dialog for that pending id, then clears the id.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.zendarel.game.resources.MainActivity;
import game.Character;
import game.ColorTextParser;
import game.Command;
import game.Dimens;
import game.GameProtocol;
import game.GameView;
import game.Inventory;
import game.Item;
import game.Skill;
import game.SkillInfo;
import game.StringTable;
import game.ParseUtil;
import game.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * The panel registers itself with the HUD content layer, so that layer also serves as the parent
 * for every dialog it opens.
 */
public final class FacilityPanel extends Overlay {
    /**
     * Content layer taken from MainActivity.gameView; it may be null, and every use is guarded.
     */
    private HudView screen = null;
    private FacilityPanel self = null;
    /**
     * Chooses the list: 3, 7, 8 or 9; any other value leaves only the close button.
     */
    private int mode = -1;
    /**
     * Set while a list is built (the character, its pet or a placeholder); its stats feed the
     * requirement and cost text.
     */
    private Character player = null;
    /**
     * The three scroll views are kept between rebuilds only so the next buildLayout can read their
     * scroll offset.
     */
    private ScrollView itemScroll = null;
    private ScrollView facilityScroll = null;
    private ScrollView unitScroll = null;

    @Override
    public final void update() {
    }

    @Override
    public final void onDrawOverlay(Canvas canvas, Paint paint) {
    }

    @Override
    public final void reset() {
    }
    // ids of the last purchase, reopened in a dialog when the panel is refreshed
    private static int pendingFacilityId = -1;
    /**
     * A value of zero or less means nothing is waiting to be reopened.
     */
    private static int pendingItemId = -1;

    @Override
    public final void onDismiss() {
        // Rebuilding first means any reopened dialog sits over a list built from current data.
        buildLayout(mode);
        if (mode == 7 || mode == 8) {
            if (GameProtocol.currentMap2 == null) {
                return;
            }
            // Chooses the same character as buildFacilityList so the pending id is looked up in
            // the list the user bought from.
            Character selected = GameProtocol.currentMap2;
            if (mode == 8) {
                selected = (Character) GameProtocol.currentMap2.pet;
                // With no pet, a bare Character of type 4 stands in so that selectBest still has a
                // target.
                if (selected == null) {
                    selected = new Character();
                    selected.type = 4;
                }
            }

            Skill[] skills = GameProtocol.selectBest(GameProtocol.itemList2, selected);
            if (skills == null || skills.length == 0) {
                return;
            }
            int i = 0;
            while (i < skills.length) {
                Skill skill = skills[i];
                // Skips entries until one matches the pending id; a pending id of zero or less
                // never matches.
                if (skill == null || skill.id != pendingFacilityId || pendingFacilityId <= 0) {
                    i++;
                } else {
                    // Cleared before the dialog opens so a later dismissal does not reopen it
                    // again.
                    pendingFacilityId = -1;
                    if (screen != null) {
                        Overlay p = ItemPanel.createItemDialog(this.getContext(), screen, skill, player, false, selected.isBoss());
                        screen.addTrackedView(screen.primaryView, p, 2, false);
                    }
                    // Only the first matching entry gets a dialog.
                    break;
                }
            }
        }
        if (mode == 9) {
            // Uses the same selection call as buildItemList so ids line up with the rows shown.
            SkillInfo[] items = GameProtocol.pickBestSkills(GameProtocol.agentList, GameProtocol.currentMap2);
            if (items == null || items.length == 0) {
                return;
            }
            int i = 0;
            while (i < items.length) {
                SkillInfo info = items[i];
                if (info == null || info.id != pendingItemId || pendingItemId <= 0) {
                    i++;
                } else {
                    pendingItemId = -1;
                    if (screen != null) {
                        Overlay p = ItemPanel.createDetailDialog(this.getContext(), screen, info, false);
                        screen.addTrackedView(screen.primaryView, p, 2, false);
                    }
                    break;
                }
            }
        }
    }

    public FacilityPanel(Context context, int mode) {
        super(context, (short) 401, (short) 14, null, null, null, 0, 0);
        self = this;
        this.mode = mode;
        // The panel adds itself to the content layer before building, and buildLayout relies on
        // that same layer for its close button.
        screen = MainActivity.gameView.contentLayer;
        if (screen != null) {
            screen.addTrackedView(null, this, 1, false);
        }

        buildLayout(mode);
    }

    private void buildLayout(int mode) {
        // Each rebuild starts empty, so the close button and list are added again every time.
        removeAllViews();
        if (screen != null) {
            screen.addCloseButton(this, 1);
        }
        RelativeLayout root = null;

        if (mode == 3) {
            root = new RelativeLayout(this.getContext());
            RelativeParams lp = new RelativeParams(337, 365);
            lp.setMargins(23, 54, 0, 0);
            BorderLayout bg = new BorderLayout(this.getContext(), Dimens.dp(337.0F), Dimens.dp(365.0F));
            root.addView(bg, lp);

            ImageView dialogueImage = new ImageView(this.getContext());
            dialogueImage.setBackgroundResource(2130837783);
            lp = new RelativeParams(78, 26);
            lp.setMargins(27, 26, 0, 0);
            root.addView(dialogueImage, lp);

            // The offset must be read from the old ScrollView before the field is replaced by a
            // new one.
            int scrollPos = 0;
            if (unitScroll != null) {
                scrollPos = unitScroll.getScrollY();
            }
            lp = new RelativeParams(327, 350);
            lp.setMargins(30, 58, 0, 0);
            unitScroll = new ScrollView(this.getContext());
            unitScroll.setSmoothScrollingEnabled(true);
            unitScroll.setVerticalScrollBarEnabled(false);
            unitScroll.setHorizontalScrollBarEnabled(false);
            unitScroll.setBackgroundColor(-1878835392);
            root.addView(unitScroll, lp);

            TableLayout table = buildUnitList();
            if (table != null) {
                unitScroll.addView(table);
                // Only a nonzero saved offset is restored; the new view's current height is
                // subtracted and the scroll is handed to GameView.postDelayedView instead of being
                // applied now.
                if (scrollPos > 0) {
                    scrollPos -= unitScroll.getHeight();
                    GameView.postDelayedView(unitScroll, scrollPos);
                }
            }
        }
        // Modes 7 and 8 share one layout; buildFacilityList tells them apart by reading mode.
        if (mode == 7 || mode == 8) {
            root = new RelativeLayout(this.getContext());
            RelativeParams lp = new RelativeParams(337, 360);
            lp.setMargins(23, 57, 0, 0);
            BorderLayout bg = new BorderLayout(this.getContext(), Dimens.dp(337.0F), Dimens.dp(360.0F));
            root.addView(bg, lp);

            HtmlTextView title = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363535, 0x00FAC850), 18.2F, -1);
            lp = new RelativeParams(-2, -2);
            lp.setMargins(27, 31, 0, 0);
            root.addView(title, lp);

            int scrollPos = 0;
            if (facilityScroll != null) {
                scrollPos = facilityScroll.getScrollY();
            }
            lp = new RelativeParams(327, 350);
            lp.setMargins(32, 62, 0, 0);
            facilityScroll = new ScrollView(this.getContext());
            facilityScroll.setSmoothScrollingEnabled(true);
            facilityScroll.setVerticalScrollBarEnabled(false);
            facilityScroll.setHorizontalScrollBarEnabled(false);

            // The list is built before the scroll view is attached, and the saved offset is
            // restored the same way as in mode 3.
            facilityScroll.addView(buildFacilityList());
            root.addView(facilityScroll, lp);

            if (scrollPos > 0) {
                scrollPos -= facilityScroll.getHeight();
                GameView.postDelayedView(facilityScroll, scrollPos);
            }
        }
        if (mode == 9) {
            root = new RelativeLayout(this.getContext());
            RelativeParams lp = new RelativeParams(337, 360);
            lp.setMargins(23, 57, 0, 0);
            BorderLayout bg = new BorderLayout(this.getContext(), Dimens.dp(337.0F), Dimens.dp(360.0F));
            root.addView(bg, lp);

            HtmlTextView title = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363536, 0x00FAC850), 18.2F, -1);
            lp = new RelativeParams(-2, -2);
            lp.setMargins(27, 31, 0, 0);
            root.addView(title, lp);

            int scrollPos = 0;
            if (itemScroll != null) {
                scrollPos = itemScroll.getScrollY();
            }
            lp = new RelativeParams(327, 350);
            lp.setMargins(32, 62, 0, 0);
            itemScroll = new ScrollView(this.getContext());
            itemScroll.setSmoothScrollingEnabled(true);
            itemScroll.setVerticalScrollBarEnabled(false);
            itemScroll.setHorizontalScrollBarEnabled(false);

            itemScroll.addView(buildItemList());
            root.addView(itemScroll, lp);

            if (scrollPos > 0) {
                scrollPos -= itemScroll.getHeight();
                GameView.postDelayedView(itemScroll, scrollPos);
            }
        }

        // root stays null for unsupported modes, leaving the panel with just its close button.
        if (root != null) {
            this.addView(root);
        }
    }

    /**
     * Wraps the arguments in a click listener; the other two factories below do the same for units
     * and items.
     */
    public static View.OnClickListener createFacilityListener(Context context, HudView parent, StyledTextView tv, Skill skill, boolean locked, int typeCode) {
        return new SkillActionClickListener(skill, locked, typeCode, parent, context, tv);
    }

    public static View.OnClickListener createUnitListener(HudView parent, InputField view, Item item, short unitId) {
        return new AmountInputClickListener(view, item, parent, unitId);
    }

    public static View.OnClickListener createItemListener(HudView parent, StyledTextView tv, SkillInfo item, boolean locked) {
        return new ItemActionClickListener2(item, locked, parent, tv);
    }

    /**
     * Fills mode 9: one row per non-null entry from pickBestSkills, with icon, name, level, a
     * status note and power text, followed by a 1 dp divider; an empty or null result gives an
     * empty table.
     */
    private TableLayout buildItemList() { // case 9
        TableLayout table = new TableLayout(this.getContext());
        // player is refreshed on every build and may be null; the requirement note below then
        // drops out.
        player = GameProtocol.currentMap2;
        SkillInfo[] items = GameProtocol.pickBestSkills(GameProtocol.agentList, GameProtocol.currentMap2);
        if (items == null || items.length == 0) {
            return table;
        }
        for (int i = 0; i < items.length; i++) {
            SkillInfo item = items[i];
            if (item == null) {
                continue;
            }
            TableRow row = new TableRow(this.getContext());
            row.setPadding(Dimens.dp(10.0F), 0, 0, 0);
            row.setBackgroundColor(-1878835392);
            table.addView(row, Dimens.dp(323.0F), -2);

            ImageView iv = new ImageView(this.getContext());
            iv.setBackgroundResource(ParseUtil.iconForSkillDefault(item.icon));
            row.addView(iv, Dimens.dp(56.0F), Dimens.dp(56.0F));

            StringBuffer buf = new StringBuffer();
            buf.append(ParseUtil.colorGreen(item.name) + "&nbsp;&nbsp;");
            buf.append(ParseUtil.colorTeal((int) item.level + StringTable.getString(2131363566)));
            buf.append(ParseUtil.colorTeal("("));
            // Level 1 and maxed entries get fixed notes; otherwise the previous level is shown, so
            // an entry at level 3 reads with 2 followed by the level suffix.
            if (item.level == 1) {
                buf.append(StringTable.getStyledString(2131363560, 0x00FA6432));
            } else if (item.maxed) {
                buf.append(StringTable.getStyledString(2131363561, 0x003CF08C));
            } else {
                buf.append(StringTable.getStyledString(2131363905, 0x00FAC850) + ":");
                buf.append(item.level - 1 + StringTable.getString(2131363566));
            }
            buf.append(ParseUtil.colorTeal(")"));
            // Maxed entries show no requirement note. Otherwise the first note appears only when
            // reqLevel is positive and above the player's stat 10: reqLevel 20 against stat 15
            // gives it, while reqLevel 0 always gives the second.
            buf.append("&nbsp;&nbsp;" + (item.maxed ? "" : (player == null ? "" : (player.getStat2((byte) 10) < item.reqLevel && item.reqLevel > 0 ? StringTable.getStyledString(2131363939, 0x00FA6432) : StringTable.getStyledString(2131363938, 0x003CF08C)))));
            buf.append("<BR>");
            buf.append(item.buildPowerText(true));
            HtmlTextView tv = new HtmlTextView(this.getContext(), buf.toString());
            tv.setPadding(Dimens.dp(5.0F), 0, 0, 0);
            row.addView(tv);

            // Tapping a row opens the detail dialog for that entry.
            row.setOnClickListener(ItemPanel.newDetailClickListener(this.getContext(), screen, item, false));

            ImageView dline = new ImageView(this.getContext());
            dline.setBackgroundColor(-329016);

            table.addView(dline, Dimens.dp(323.0F), Dimens.dp(1.0F));
        }
        return table;
    }
    /**
     * Fills modes 7 and 8: rows like buildItemList but from selectBest, with a cost line and area
     * description; with no current character the table stays empty.
     */
    private TableLayout buildFacilityList() { // case 7,8
        TableLayout table = new TableLayout(this.getContext());
        if (GameProtocol.currentMap2 != null) {
            Character selected = GameProtocol.currentMap2;
            if (mode == 8) {
                selected = (Character) GameProtocol.currentMap2.pet;
                if (selected == null) {
                    selected = new Character();
                    selected.type = 4;
                }
            }
            // Stored so that costText below and onDismiss's dialog are based on the same target.
            player = selected;

            Skill[] skills = GameProtocol.selectBest(GameProtocol.itemList2, selected);
            if (skills == null || skills.length == 0) {
                return table;
            }
            for (int i = 0; i < skills.length; i++) {
                Skill skill = skills[i];
                if (skill == null) {
                    continue;
                }
                TableRow row = new TableRow(this.getContext());
                row.setPadding(Dimens.dp(10.0F), Dimens.dp(5.0F), 0, Dimens.dp(5.0F));
                row.setBackgroundColor(-1878835392);
                table.addView(row, Dimens.dp(323.0F), -2);

                ImageView iv = new ImageView(this.getContext());
                // The icon is picked from the skill's weight and type rather than a stored icon
                // id.
                iv.setBackgroundResource(ParseUtil.iconForSkill((int) skill.weight, (int) skill.type));
                row.addView(iv, Dimens.dp(56.0F), Dimens.dp(56.0F));

                StringBuffer buf = new StringBuffer();
                buf.append(ParseUtil.colorGreen(skill.name) + "&nbsp;&nbsp;");
                buf.append(ParseUtil.colorTeal((int) skill.level + StringTable.getString(2131363566)));
                buf.append(ParseUtil.colorTeal("("));
                if (skill.level == 1) {
                    buf.append(StringTable.getStyledString(2131363560, 0x00FA6432));
                } else if (skill.maxed) {
                    buf.append(StringTable.getStyledString(2131363561, 0x003CF08C));
                } else {
                    buf.append(StringTable.getStyledString(2131363905, 0x00FAC850));
                    buf.append(skill.level - 1 + StringTable.getString(2131363566));
                }
                buf.append(ParseUtil.colorTeal(")"));
                buf.append("&nbsp;&nbsp;" + skill.costText(player));
                buf.append("<BR>");

                skill.appendPowers(buf, true);

                buf.append(StringTable.getStyledString(2131363605, 0x00FAC850));
                buf.append(":&nbsp;");
                buf.append(Skill.describeType(skill.area));
                HtmlTextView tv = new HtmlTextView(this.getContext(), buf.toString());
                tv.setPadding(Dimens.dp(5.0F), 0, 0, 0);
                row.addView(tv);

                // The row's listener carries the chosen target and its boss flag into the dialog.
                row.setOnClickListener(ItemPanel.newItemClickListener(this.getContext(), screen,
                        selected, skill, false, selected.isBoss()));

                ImageView dline = new ImageView(this.getContext());
                dline.setBackgroundColor(-329016);

                table.addView(dline, Dimens.dp(323.0F), Dimens.dp(1.0F));
            }

        }
        return table;
    }
    /**
     * Fills mode 3 from GameProtocol.getCachedObjects, skipping null entries and those with itemId
     * of zero or less.
     */
    private TableLayout buildUnitList() { // case 3
        TableLayout table = new TableLayout(this.getContext());
        List items = GameProtocol.getCachedObjects();
        if (items == null || items.size() == 0) {
            return table;
        }
        for (int i = 0; i < items.size(); i++) {
            Item item = (Item) items.get(i);
            if (item == null || item.itemId <= 0) {
                continue;
            }
            TableRow row = new TableRow(this.getContext());
            row.setPadding(Dimens.dp(10.0F), Dimens.dp(5.0F), 0, Dimens.dp(5.0F));
            row.setBackgroundColor(-1878835392);
            table.addView(row, new RelativeParams(323, 56));

            // i counts skipped entries too, so the id handed on is the position in the cached
            // list, not the visible row number.
            row.setOnClickListener(ShopPage.itemClickListener(this.getContext(), screen, this, item, 5, (short) i));

            // The quality frame and the item icon are stacked in one 56 dp box, with the frame
            // underneath.
            RelativeLayout iconBox = new RelativeLayout(this.getContext());
            ImageView bgTop = new ImageView(this.getContext());
            // upgradeLevel indexes Dimens.qualityFrames directly, so it must be within that array.
            // A missing or recycled bitmap leaves only the icon.
            if (Dimens.qualityFrames[item.upgradeLevel] != null && !Dimens.qualityFrames[item.upgradeLevel].isRecycled()) {
                bgTop.setBackgroundDrawable(new BitmapDrawable(Dimens.qualityFrames[item.upgradeLevel]));
            }
            iconBox.addView(bgTop, Dimens.dp(56.0F), Dimens.dp(56.0F));

            ImageView iconTop = new ImageView(this.getContext());
            iconTop.setBackgroundResource(ParseUtil.iconForItem(item.bagIconId));
            iconBox.addView(iconTop, Dimens.dp(56.0F), Dimens.dp(56.0F));

            row.addView(iconBox, Dimens.dp(56.0F), Dimens.dp(56.0F));

            StringBuffer buf = new StringBuffer();
            buf.append(ParseUtil.colorGreen(item.itemName) + "&nbsp;&nbsp;");
            // Only the price tiers above zero are listed, each in its own color.
            if (item.moneyTier1 > 0) {
                buf.append(ParseUtil.colorize(StringTable.getString(2131363507) + ":" + item.moneyTier1, 0x00F0F028));
                buf.append("&nbsp;&nbsp;");
            }
            if (item.moneyTier2 > 0) {
                buf.append(ParseUtil.colorize(StringTable.getString(2131363508) + ":" + item.moneyTier2, 0x008CDCDC));
                buf.append("&nbsp;&nbsp;");
            }
            if (item.moneyTier3 > 0) {
                buf.append(ParseUtil.colorize(StringTable.getString(2131363509) + ":" + item.moneyTier3, 0x00F0783C));
            }
            buf.append("<BR>");
            buf.append(item.getEffectSummary());

            HtmlTextView tv = new HtmlTextView(this.getContext(), buf.toString());
            tv.setPadding(Dimens.dp(5.0F), 0, 0, 0);
            row.addView(tv);

            ImageView dline = new ImageView(this.getContext());
            dline.setBackgroundColor(-329016);

            table.addView(dline, Dimens.dp(323.0F), Dimens.dp(1.0F));
        }
        return table;
    }
    /**
     * Checks run in this order, each posting its own message and stopping on failure: a character
     * with a bag, a count of 1 to 99, bag space, tier-3 money, tier-1 money, then tier-2 money
     * with tier-1 surplus able to cover the gap. On success a shop Command is executed and queued,
     * an update is sent, and the screen is refreshed.
     */
    public static void buyUnit(HudView screen, Item item, byte itemCount, short unitId) {
        if (GameProtocol.currentMap2 == null) {
            return;
        }
        Inventory bag = GameProtocol.currentMap2.equipment;
        if (bag == null) {
            return;
        }
        // itemCount is a byte, so any negative value is caught here along with 0 and 100 or more.
        if (itemCount <= 0 || itemCount >= 100) {
            GameView.appendMessage(StringTable.getStyledString(2131362803, 0), StringTable.getStyledString(2131363950, 0), (byte) -1);
        } else {
            int bagSpace = bag.countEmptyBagSlots();
            int needSpace = itemCount;
            // A wearable item needs only one free slot whatever the count; otherwise one slot is
            // needed per unit.
            if (item.isWearable()) {
                needSpace = 1;
            }
            if (bagSpace < needSpace) {
                GameView.appendMessage(StringTable.getStyledString(2131362803, 0), StringTable.getStyledString(2131362656, 0), (byte) -1);
            } else {
                int g = GameProtocol.currentMap2.getStat2((byte) 15);
                int r = GameProtocol.currentMap2.getStat2((byte) 16);
                int b = GameProtocol.currentMap2.getStat2((byte) 17);
                // Example: tier prices 10, 5, 0 and count 3 give needs of 30, 15 and 0.
                int needG = item.moneyTier1 * itemCount;
                int needR = item.moneyTier2 * itemCount;
                int needB = item.moneyTier3 * itemCount;
                if (b < needB) {
                    GameView.appendMessage(StringTable.getStyledString(2131362803, 0), StringTable.getStyledString(2131362663, 0), (byte) -1);
                } else {
                    if (g < needG) {
                        // A tier-1 shortfall is reported through the screen rather than the
                        // message log.
                        screen.showMessage(StringTable.getString(2131362661) + "," + StringTable.getString(2131364012));
                        return;
                    }
                    // Tier-2 shortfall may be covered by tier-1 left after its own cost: with g
                    // 50, needG 30, r 10 and needR 15, the gap of 5 fits in the surplus of 20, so
                    // the purchase continues.
                    if (r < needR && g - needG < needR - r) {
                        GameView.appendMessage(StringTable.getStyledString(2131362803, 0), StringTable.getStyledString(2131362662, 0), (byte) -1);
                    } else {
                        String priceStr = "";
                        // missing tier-2 money is paid with tier-1 money
                        if (needR > r) {
                            // Continuing the example: needG becomes 35 and needR 10, and the price
                            // text shows these adjusted amounts.
                            needG += needR - r;
                            needR = r;
                        }
                        // Items with no price in any tier keep this default price text.
                        priceStr = StringTable.getStyledString(2131363494, 0);
                        if (item.moneyTier1 > 0 || item.moneyTier2 > 0 || item.moneyTier3 > 0) {
                            priceStr = StringTable.getStyledString(2131363495, 0) + ParseUtil.formatCounts(needG, needR, needB, "", ",", true);
                        }
                        // The protocol version divided by 10 and the current dialog id travel with
                        // the command; the command is queued after execute without checking its
                        // result.
                        Command c = Command.createShop((byte) 1, itemCount, (byte) (GameProtocol.protocolVersion / 10), (short) GameProtocol.dialogId, unitId, GameProtocol.currentMap2.id);
                        c.execute();
                        Command.extraQueue.addElement(c);

                        GameProtocol.sendUpdate(true, (byte) 6);

                        screen.popAndAdd();

                        GameView.appendMessage(StringTable.getStyledString(2131362803, 0), StringTable.getStyledString(2131363496, 0) + ColorTextParser.wrapWithColor(item.itemName + "x" + itemCount, 0x0000ffff) + "," + priceStr, (byte) -1);
                    }
                }
            }
        }
    }
    /**
     * Upgrades or equips an agent skill entry. With locked set, the agent's own copy from
     * agentList replaces the passed entry. After the equip check, a type 9 shop Command is
     * executed. When it reports success, the panel shows its loader, queues the command, sends an
     * update and disables the button. pendingItemId is set either way.
     */
    public static void useItem(HudView screen, StyledTextView btn, SkillInfo skill, boolean locked) {
        if (GameProtocol.currentMap2 == null) {
            return;
        }
        if (skill != null) {

            // Taken from the passed entry before it may be swapped for the agent copy, so the
            // locked branch below subtracts the original cost.
            short totalExp = skill.sp;
            SkillInfo agentSkill = GameProtocol.selectBestAg(GameProtocol.agentList, skill.id);
            if (locked) {
                if (agentSkill == null) {
                    return;
                }
                skill = agentSkill;
            }

            if (skill.level <= 0) {
                return;
            }

            int curLevel = 0;
            SkillInfo curr = Character.findEquipById(skill.id);
            if (curr != null) {
                curLevel = curr.level;
            }
            // Distance between the target level and the equipped level; 0 when nothing equipped is
            // found and the target is also 0 is ruled out by the check above.
            int gap = skill.level - curLevel;

            Character currentPlayer = GameProtocol.currentMap2;
            // A nonzero code is itself a string id and is shown as the notice text.
            int error = currentPlayer.getEquipErrorCode(skill);


            if (error != 0) {
                GameView.appendNotice(StringTable.getStyledString(2131363646, 0), StringTable.getStyledString(error, 0), true, (byte) -1);
                return;
            }

            Command c = Command.createShop((byte) 9, skill.level, (byte) (GameProtocol.protocolVersion / 10), (short) GameProtocol.dialogId, skill.id, GameProtocol.currentMap2.id);
            int status = c.execute();
            if (status >= 0) {
                // The loader is shown only when the HUD's primary view is a FacilityPanel.
                if (screen.primaryView != null && screen.primaryView instanceof FacilityPanel) {
                    ((FacilityPanel) screen.primaryView).showLoadingWithBackground(15, true, false, true, "");
                }
                Command.extraQueue.addElement(c);
                GameProtocol.sendUpdate(true, (byte) 9);
                btn.setEnabled(false);
            }

            // Unlocked use charges the agent's copy by each positive cost of the used entry.
            if (!locked) {
                if (agentSkill != null) {
                    if (skill.money1 > 0) {
                        agentSkill.money1 -= skill.money1;
                    }
                    if (skill.money2 > 0) {
                        agentSkill.money2 -= skill.money2;
                    }
                    if (skill.money3 > 0) {
                        agentSkill.money3 -= skill.money3;
                    }
                    if (skill.sp > 0) {
                        agentSkill.sp -= skill.sp;
                    }
                }
            }

            if (locked) {
                // Example: agent sp 60 and a gap of 3 give 40; with an original sp of 10 the
                // equipped entry's sp becomes 30. A gap of 0 sets it to 0 and avoids dividing by
                // zero.
                int nextEXP = gap == 0 ? 0 : ((int) agentSkill.sp * 2 / gap);
                totalExp = gap == 0 ? 0 : (short) (nextEXP - (int) totalExp);
                SkillInfo obj = Character.findEquipById(skill.id);
                if (obj != null) {
                    obj.sp = totalExp;
                }
            }

            pendingItemId = skill.id;
        }
    }
    /**
     * Same flow as useItem for a Skill, using a type 3 command. typeCode 8 targets the pet, which
     * requires hasNext on the current character. A skill already at the requested level is
     * refused, and the checks below produce a string id for the first failed requirement.
     */
    public static void buildFacility(HudView screen, StyledTextView btn, Skill skill, boolean locked, int typeCode) {
        if (GameProtocol.currentMap2 == null) {
            return;
        }
        if (skill != null) {

            // Read from the passed skill before any swap, for the locked recalculation below.
            short totalExp = skill.costSP;
            Skill agentSkill = GameProtocol.findHighestById(GameProtocol.itemList2, skill.id);
            if (locked) {
                if (agentSkill == null) {
                    return;
                }
                skill = agentSkill;
            }

            if (skill.level <= 0) {
                return;
            }

            Character currentPlayer = GameProtocol.currentMap2;
            if (typeCode == 8) {
                if (!GameProtocol.currentMap2.hasNext()) {
                    GameView.appendMessage(StringTable.getStyledString(2131362802, 0), StringTable.getStyledString(2131363776, 0), (byte) -1);
                    return;
                }
                currentPlayer = (Character) GameProtocol.currentMap2.pet;
            }

            // Looked up on the chosen target, so for typeCode 8 the pet's own skill level is
            // compared.
            Skill curr = currentPlayer.findSkillById(skill.id);
            if (curr != null && curr.level == skill.level) {
                GameView.appendNotice(StringTable.getStyledString(2131362803, 0), StringTable.getStyledString(2131363573, 0), true, (byte) -1);
                return;
            }

            int curLevel = 0;
            if (curr != null) {
                curLevel = curr.level;
            }
            int gap = skill.level - curLevel;

            int error = 0;
            if (GameProtocol.currentMap2 == null) {
                error = 2131363539;
            } else if (skill == null) {
                error = 2131363539;
            } else if (skill.level <= 0) {
                error = 2131363578;
            } else {
                int slotId = Unit.findSlot(currentPlayer, skill.id, false);
                if (slotId < 0) {
                    error = 2131363579;
                } else {
                    // baseValues must give at least four values: [0] is compared with the target's
                    // stat 78, [1] to [3] are the three money tiers.
                    int[] vals = skill.baseValues((Unit) currentPlayer);
                    if (vals == null || vals.length < 4) {
                        error = 2131363650;
                    } else if (currentPlayer.getStat2((byte) 78) < vals[0]) {
                        error = 2131362659;
                    } else {
                        // Money is always read from the current character, even when the target is
                        // the pet.
                        int g = GameProtocol.currentMap2.getStat2((byte) 15);
                        int r = GameProtocol.currentMap2.getStat2((byte) 16);
                        if (g < vals[1]) {
                            error = 2131362661;
                        } else if (r < vals[2] && g - vals[1] < vals[2] - r) {
                            // Same covering rule as buyUnit: with vals[1] 100, vals[2] 50, g 180
                            // and r 20, the tier-2 gap of 30 fits in the tier-1 surplus of 80.
                            error = 2131362662;
                        } else if (GameProtocol.currentMap2.getStat2((byte) 17) < vals[3]) {
                            error = 2131362663;
                        } else if (currentPlayer.getStat2((byte) 10) < skill.reqLevel) {
                            error = 2131362667;
                        }
                    }
                }
            }


            if (error != 0) {
                GameView.appendNotice(StringTable.getStyledString(2131363543, 0), StringTable.getStyledString(error, 0), true, (byte) -1);
                return;
            }

            Command c = Command.createShop((byte) 3, skill.level, (byte) (GameProtocol.protocolVersion / 10), (short) GameProtocol.dialogId, (short) skill.id, GameProtocol.currentMap2.id);
            int status = c.execute();
            if (status >= 0) {
                if (screen.primaryView != null && screen.primaryView instanceof FacilityPanel) {
                    ((FacilityPanel) screen.primaryView).showLoadingWithBackground(15, true, false, true, "");
                }
                Command.extraQueue.addElement(c);
                GameProtocol.sendUpdate(true, (byte) 3);
                btn.setEnabled(false);
            }

            // Unlocked builds charge the agent's copy by each positive base cost and SP cost of
            // the built skill.
            if (!locked) {
                if (agentSkill != null) {
                    if (skill.baseMoney1 > 0) {
                        agentSkill.baseMoney1 -= skill.baseMoney1;
                    }
                    if (skill.baseMoney2 > 0) {
                        agentSkill.baseMoney2 -= skill.baseMoney2;
                    }
                    if (skill.baseMoney3 > 0) {
                        agentSkill.baseMoney3 -= skill.baseMoney3;
                    }
                    if (skill.costSP > 0) {
                        agentSkill.costSP -= skill.costSP;
                    }
                }
            }

            if (locked) {
                // Example: agent costSP 60, levels 1 to 4 (gap 3) and an original costSP of 10
                // give 40 - 10 = 30 on the target's skill.
                int nextEXP = gap == 0 ? 0 : ((int) agentSkill.costSP * 2 / gap);
                totalExp = gap == 0 ? 0 : (short) (nextEXP - (int) totalExp);
                Skill obj = currentPlayer.findSkillById(skill.id);
                if (obj != null) {
                    obj.costSP = totalExp;
                }
            }

            // Recorded whatever the command status, so the next onDismiss reopens this skill's
            // dialog.
            pendingFacilityId = skill.id;
            MainActivity.gameView.postRender(4, 0);
        }
    }

    /**
     * Returns a two-element list holding the action listener first and the back listener for the
     * parent second; the other two entry builders use the same order.
     */
    public static List createFacilityEntry(Context context, HudView parent, StyledTextView tv, Skill skill, boolean locked, int typeCode) {
        ArrayList futureEntries = new ArrayList();
        View.OnClickListener back = HudView.createBackListener(parent);
        View.OnClickListener trigger = new IndexedActionClickListener(parent, tv, skill, locked, typeCode);
        futureEntries.add(trigger);
        futureEntries.add(back);
        return futureEntries;
    }

    public static List createUnitEntry(HudView parent, Item item, byte itemCount, short unitId) {
        ArrayList futureEntries = new ArrayList();
        View.OnClickListener back = HudView.createBackListener(parent);
        View.OnClickListener trigger = new ShortActionClickListener(parent, item, itemCount, unitId);
        futureEntries.add(trigger);
        futureEntries.add(back);
        return futureEntries;
    }

    public static List createItemEntry(HudView parent, StyledTextView tv, SkillInfo item, boolean locked) {
        ArrayList futureEntries = new ArrayList();
        View.OnClickListener back = HudView.createBackListener(parent);
        View.OnClickListener trigger = new ActionClickListener4(parent, tv, item, locked);
        futureEntries.add(trigger);
        futureEntries.add(back);
        return futureEntries;
    }
}
