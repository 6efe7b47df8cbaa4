/*
 * Runs the touch layer of a battle screen. The constructor lays out a bottom bar with a scrolling
 * list and action buttons, a round counter, a hint strip and number badges for the player and
 * partner, then calls onDismiss once to fill them. updateState runs each frame and moves through
 * states 0 to 8. It feeds touches into gameView's target, highlights board slots and calls
 * dispatchAction, which collects Commands in GameView.activeUnits and hands them to the battle or
 * to submitTurn. onDismiss redraws the parts that updateCode selects, and buildList and
 * refreshHint rebuild the list and hint from the selection fields.
 */
package view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zendarel.game.resources.MainActivity;
import game.BattleEngine;
import game.Character;
import game.Command;
import game.Dimens;
import game.GameProtocol;
import game.GameView;
import game.Item;
import game.Settings;
import game.Skill;
import game.StringTable;
import game.ParseUtil;
import game.Unit;
import app.cache.ChatCommandHandler;
import app.media.image.core.BitmapCache;
import app.session.BoardView;

import java.util.ArrayList;
import java.util.List;

/**
 * 战斗触摸层 显示底部操作栏、技能与道具列表以及角色状态
 */
public final class OverlayView extends Overlay {

    /**
     * One listener shared by the close, menu, top icon, back and bar buttons. It is built from
     * this overlay in the constructor before any button is made.
     */
    private PanelButtonClickListener clickListener = null;
    /**
     * Battle input state read by updateState each frame. 0 counts down waitTicks, 1 and 3 pick the
     * player or the partner, 4 returns to 5, 5 to 7 aim an attack, skill or item, and 8 inspects a
     * unit. It starts at -1, which updateState ignores, and start sets it to 5.
     */
    public byte state = -1; //战斗操作状态
    private Context context = null;
    /**
     * Set by start from MainActivity.gameView. It holds the target index, skillSlot, itemId and
     * waitTicks that this class reads and writes.
     */
    GameView gameView = null;
    /**
     * Board whose cursor, highlight slots and marks follow the current state. It is set in start
     * and used without a null check outside start and updateState.
     */
    BoardView board = null;
    private RelativeParams params = null;
    private LinearLayout bottomBar = null;
    /**
     * Info text built by state 8 of updateState. onDismiss shows it as a toast when updateCode is
     * 4 and the text is not empty.
     */
    private String pendingText = null;
    public HtmlTextView messageLabel = null;
    /**
     * When true, dispatchAction hands the collected commands to the battle through
     * storeRoundActions. When false, it calls submitTurn once hasTarget holds.
     */
    private boolean autoClose = true;
    /**
     * Command chosen for the player this turn. hasTarget waits for it while the player is alive.
     */
    private Command pendingCommand = null;
    /**
     * Command chosen for the partner. hasTarget waits for it only while isUnitReady holds.
     */
    private Command extraCommand = null;
    /**
     * Selects what onDismiss redraws: 0 redraws everything, 1 the player badges, 2 the partner
     * badges, 3 the round counter and 8 the hint. Any other value reaches the toast, loading and
     * banner branch.
     */
    public int updateCode = 0;
    /**
     * Argument for updateCode. It is the loading id for code 5 and the value compared with level
     * or flag in the banner branch. When positive, it also lets refreshHint draw.
     */
    public int updateArg = 0;
    /**
     * Held by onDismiss while it runs the refresh chosen by updateCode.
     */
    private final byte[] lock = new byte[0];
    /**
     * Starts true and is set true again when setPhase enters phase 24.
     */
    boolean dirtyFlag = true;
    private Button closeButton = null;
    private Button menuButton = null;
    private Button backButton = null;
    /**
     * Holds the round counter drawn by refreshScore.
     */
    private LinearLayout iconBox = null;
    /**
     * Strip above the bottom bar that refreshHint empties and refills.
     */
    private LinearLayout hintBox = null;
    /**
     * Bar buttons. Index 0 is the leading list slot and 1 to 5 sit in the bar. 6 and 7 are never
     * created in this class, so loops over the array must skip nulls.
     */
    public LabelButton[] buttons = null;
    /**
     * Unit whose choice is being made. start, resetSelection and state 1 set it to the player, and
     * state 3 sets it to the partner.
     */
    private Character selectedUnit = null;
    /**
     * Skill-table index of the chosen skill, or -1. trySelect sets it, and refreshHint clears it
     * when the skill no longer passes checkSessionState.
     */
    public int selectedSlot = -1;
    /**
     * Equipment slot of the chosen item, or -1. It is compared with slot numbers in the item list
     * to mark the chosen entry.
     */
    public int selectedId = -1;
    /**
     * True while plain attack is chosen. buildList then marks the leading slot, and refreshHint
     * shows the attack text.
     */
    public boolean noTarget = true;
    /**
     * lastValueA/B, lastLevelA/B, lastCountA/B and lastStatA/B hold the numbers last drawn into
     * badges A, B, C and D. bitmapA, bitmapB, bitmapC and bitmapE hold the bitmap each of those
     * badges shows, so a badge is redrawn only when one of its numbers changes.
     */
    private int lastValueA = 0;
    private int lastValueB = 0;
    private Bitmap bitmapA = null;
    private int lastLevelA = 0;
    private int lastLevelB = 0;
    private Bitmap bitmapB = null;
    private int lastCountA = 0;
    private int lastCountB = 0;
    private Bitmap bitmapC = null;
    private int lastStatA = 0;
    private int lastStatB = 0;
    private Bitmap bitmapE = null;
    /**
     * 1 lists skills and 2 lists items. buildList stores the tab it last built.
     */
    public int tab = 1;
    /**
     * Banner that onDismiss adds in its banner branch and removes when the banner is replaced or
     * cleared.
     */
    private HtmlTextView toastLabel = null;
    /**
     * Round counter bitmap, kept by refreshScore so the next redraw can recycle it.
     */
    private Bitmap bitmapD = null;
    /**
     * Inner row of the horizontal scroller, filled by buildList.
     */
    private LinearLayout listLayout;
    /**
     * Badges for the player (D and C) and the partner (B and A). They are created only when a
     * player exists at construction.
     */
    private LinearLayout badgeD;
    private LinearLayout badgeC;
    private LinearLayout badgeB;
    private LinearLayout badgeA;

    // tab 为 1 时列出技能，为 2 时列出道具
    public final void buildList(int tab) {
        // refreshHint draws only when updateArg is above 0, so updateArg is set to 1 before the
        // call.
        byte firstArg = 1;
        updateArg = firstArg;
        refreshHint();
        this.tab = tab;
        // Each call starts from an empty row and builds a fresh leading slot with a new
        // buttons[0], so the previous button leaves together with its layout.
        listLayout.removeAllViews();
        RelativeLayout slotLayout = new RelativeLayout(this.getContext());
        params = new RelativeParams(56, 56);
        params.setMargins(15, 14, 0, 0);
        buttons[0] = new LabelButton(context);
        buttons[0].setSelected(true);
        buttons[0].setId(1005);
        buttons[0].setOnClickListener(clickListener);
        buttons[0].setBackgroundResource(2130838108);
        slotLayout.addView(buttons[0], params);
        params = new RelativeParams(86, 86);
        ImageView frame = new ImageView(this.getContext());
        // When plain attack is chosen, the leading slot gets the same frame the list entries use
        // for a chosen entry. Otherwise it gets the plain frame.
        if (noTarget) {
            frame.setBackgroundResource(2130838237);
        } else {
            frame.setBackgroundResource(2130838236);
        }

        slotLayout.addView(frame, params);
        listLayout.addView(slotLayout);
        LinearLayout wrapper;
        // With no selected unit, only the leading slot is shown.
        if (selectedUnit != null) {
            List views;
            int index;
            // Each built entry is wrapped in its own padded LinearLayout. An empty result shows a
            // single label whose text depends on isBoss.
            if (tab == 1) {
                views = buildItemViews(selectedUnit);
                if (views != null && views.size() > 0) {
                    for (index = 0; index < views.size(); ++index) {
                        wrapper = new LinearLayout(this.getContext());
                        wrapper.setPadding(Dimens.dp(10.0F), 0, 0, 0);
                        wrapper.addView((View) views.get(index));
                        listLayout.addView(wrapper);
                    }
                } else {
                    int emptyTextId = selectedUnit.isBoss() ? 2131363179 : 2131363177;
                    HtmlTextView emptyLabel = new HtmlTextView(this.getContext(), emptyTextId);
                    LinearLayout emptyLayout = new LinearLayout(this.getContext());
                    emptyLayout.setPadding(Dimens.dp(10.0F), 0, 0, 0);
                    emptyLayout.addView(emptyLabel);
                    listLayout.addView(emptyLayout);
                }
            }

            // The checks for tabs 1 and 2 are separate ifs, so any other tab value leaves only the
            // leading slot.
            if (tab == 2) {
                views = buildSkillViews(selectedUnit);
                if (views != null && views.size() > 0) {
                    for (index = 0; index < views.size(); ++index) {
                        wrapper = new LinearLayout(this.getContext());
                        wrapper.setPadding(Dimens.dp(10.0F), 0, 0, 0);
                        wrapper.addView((View) views.get(index));
                        listLayout.addView(wrapper);
                    }
                } else {
                    int emptyTextId = selectedUnit.isBoss() ? 2131363180 : 2131363178;
                    HtmlTextView emptyLabel = new HtmlTextView(this.getContext(), emptyTextId);
                    LinearLayout emptyLayout = new LinearLayout(this.getContext());
                    emptyLayout.setPadding(Dimens.dp(10.0F), 0, 0, 0);
                    emptyLayout.addView(emptyLabel);
                    listLayout.addView(emptyLayout);
                }
            }

        }
    }

    /**
     * Draws the partner's stat 1 over stat 3 into badgeA with the Dimens.playerMpDigits digits.
     * Example: after 40/90 has been drawn, a second call with 40/90 does nothing. A call with
     * 35/90 renders a new bitmap, swaps it into the badge and recycles the old one.
     */
    private void refreshBadgeA() {
        if (GameProtocol.currentMap2 != null) {
            if (GameProtocol.currentMap2.pet == null) {
                badgeA.removeAllViews();
            } else {
                Character partner = (Character) GameProtocol.currentMap2.pet;
                int value = partner.getStat2((byte) 1);
                int maxValue = partner.getStat2((byte) 3);
                // The numbers are stored before the render is checked. A render that yields no
                // usable bitmap is therefore not repeated until one of the numbers changes.
                if (value != lastValueA || maxValue != lastValueB) {
                    lastValueA = value;
                    lastValueB = maxValue;
                    BitmapCache digits = HudView.renderNumbers(Dimens.playerMpDigits, value, maxValue, 255);
                    if (digits != null && digits.getBitmap() != null && !digits.getBitmap().isRecycled()) {
                        badgeA.removeAllViews();
                        ImageView image = new ImageView(GameView.appContext);
                        image.setImageBitmap(digits.getBitmap());
                        badgeA.addView(image);
                        // The old bitmap is recycled only after the badge has dropped the view
                        // showing it and now shows the new one.
                        if (bitmapA != null && !bitmapA.isRecycled()) {
                            bitmapA.recycle();
                            bitmapA = null;
                        }

                        bitmapA = digits.getBitmap();
                    }
                }
            }
        }
    }

    /**
     * Works like refreshBadgeA, but draws the player's own stat 1 over stat 3 into badgeC.
     */
    private void refreshBadgeC() {
        if (GameProtocol.currentMap2 != null) {
            Character player = GameProtocol.currentMap2;
            int value = player.getStat2((byte) 1);
            int maxValue = player.getStat2((byte) 3);
            if (value != lastCountA || maxValue != lastCountB) {
                lastCountA = value;
                lastCountB = maxValue;
                BitmapCache digits = HudView.renderNumbers(Dimens.playerMpDigits, value, maxValue, 255);
                if (digits != null && digits.getBitmap() != null && !digits.getBitmap().isRecycled()) {
                    badgeC.removeAllViews();
                    ImageView image = new ImageView(GameView.appContext);
                    image.setImageBitmap(digits.getBitmap());
                    badgeC.addView(image);
                    if (bitmapC != null && !bitmapC.isRecycled()) {
                        bitmapC.recycle();
                        bitmapC = null;
                    }

                    bitmapC = digits.getBitmap();
                }
            }
        }
    }

    /**
     * Draws the partner's displayHp over stat 2 into badgeB with Dimens.playerHpDigits.
     * lastLevelA/B act as the cache and bitmapB is the bitmap to recycle.
     */
    private void refreshBadgeB() {
        if (GameProtocol.currentMap2 != null) {
            if (GameProtocol.currentMap2.pet == null) {
                badgeB.removeAllViews();
            } else {
                Character partner = (Character) GameProtocol.currentMap2.pet;
                int value = partner.displayHp;
                int maxValue = partner.getStat2((byte) 2);
                if (value != lastLevelA || maxValue != lastLevelB) {
                    lastLevelA = value;
                    lastLevelB = maxValue;
                    BitmapCache digits = HudView.renderNumbers(Dimens.playerHpDigits, value, maxValue, 255);
                    if (digits != null && digits.getBitmap() != null && !digits.getBitmap().isRecycled()) {
                        badgeB.removeAllViews();
                        ImageView image = new ImageView(GameView.appContext);
                        image.setImageBitmap(digits.getBitmap());
                        badgeB.addView(image);
                        if (bitmapB != null && !bitmapB.isRecycled()) {
                            bitmapB.recycle();
                            bitmapB = null;
                        }

                        bitmapB = digits.getBitmap();
                    }
                }
            }
        }
    }

    /**
     * Player version of refreshBadgeB. It draws into badgeD but keeps its bitmap in bitmapE.
     */
    private void refreshBadgeD() {
        if (GameProtocol.currentMap2 != null) {
            Character player = GameProtocol.currentMap2;
            int value = player.displayHp;
            int maxValue = player.getStat2((byte) 2);
            if (value != lastStatA || maxValue != lastStatB) {
                lastStatA = value;
                lastStatB = maxValue;
                BitmapCache digits = HudView.renderNumbers(Dimens.playerHpDigits, value, maxValue, 255);
                if (digits != null && digits.getBitmap() != null && !digits.getBitmap().isRecycled()) {
                    badgeD.removeAllViews();
                    ImageView image = new ImageView(GameView.appContext);
                    image.setImageBitmap(digits.getBitmap());
                    badgeD.addView(image);
                    if (bitmapE != null && !bitmapE.isRecycled()) {
                        bitmapE.recycle();
                        bitmapE = null;
                    }

                    bitmapE = digits.getBitmap();
                }
            }
        }

    }

    private void refreshHint() {
        hintBox.removeAllViews();
        // The hint shows only when all four hold: a player exists, the player's stat 0 is above 0,
        // hasTarget reports the turn incomplete, and updateArg is positive. Otherwise the strip
        // stays empty.
        if (GameProtocol.currentMap2 != null && GameProtocol.currentMap2.getStat2((byte) 0) > 0 && !this.hasTarget() && updateArg > 0) {
            HtmlTextView hintTitle = new HtmlTextView(this.getContext(), StringTable.getString(2131362786), 26.0F, -1);
            hintBox.addView(hintTitle);
            String quotedName;
            HtmlTextView hintLabel;
            // While inspecting (state 8), a fixed line replaces the selection name.
            if (state == 8) {
                hintLabel = new HtmlTextView(this.getContext(), StringTable.getString(2131363128), 26.0F, -1);
                hintBox.addView(hintLabel);
            } else {
                Skill skill;
                byte sessionState;
                if (noTarget) {
                    hintLabel = new HtmlTextView(this.getContext(), "\"" + StringTable.getString(2131363131) + "\"", 26.0F, -572918);
                    hintBox.addView(hintLabel);
                } else if (selectedSlot >= 0) {
                    skill = selectedUnit.getSkillOrItem((byte) selectedSlot);
                    sessionState = GameProtocol.checkSessionState(selectedUnit, (byte) selectedSlot);
                    if (skill == null || sessionState != 0) {
                        selectedSlot = -1;
                        noTarget = true;
                        buildList(1);
                        return;
                    }

                    quotedName = "\"" + skill.name + "\"";
                    HtmlTextView skillLabel = new HtmlTextView(this.getContext(), quotedName, 26.0F, -572918);
                    hintBox.addView(skillLabel);
                } else if (selectedId >= 0) {
                    Item item = GameProtocol.currentMap2.equipment.getSlot((short) selectedId);
                    if (item != null) {
                        HtmlTextView itemLabel = new HtmlTextView(this.getContext(), "\"" + item.itemName + "\"", 26.0F, -572918);
                        hintBox.addView(itemLabel);
                    }
                }
            }

            // Closing line after the name. The early return above skips it because the nested
            // refreshHint has already drawn its own.
            hintLabel = new HtmlTextView(this.getContext(), StringTable.getString(2131363127), 26.0F, -1);
            hintBox.addView(hintLabel);
        }

    }

    public final void setButtonsClickable(boolean clickable) {

        // Indices 5 and 6 are only ever switched on here, never off. buttons[5], whose image
        // follows Settings.isAutoPlan, stays clickable while the rest are locked. Null entries are
        // skipped.
        for (int index = 0; index < buttons.length; ++index) {
            LabelButton button = buttons[index];
            if (button != null && (index != 6 || clickable) && (index != 5 || clickable)) {
                button.setClickable(clickable);
            }
        }

        // backButton is not in the array, so it is set to clickable separately.
        backButton.setClickable(clickable);
    }

    /**
     * Enables or disables only buttons 2 and 4, and only when both exist. restart turns them back
     * on.
     */
    public final void setEnabledButtons(boolean enabled) {
        byte firstIndex = 2;
        if (buttons[firstIndex] != null && buttons[4] != null) {
            buttons[firstIndex].setEnabled(enabled);
            buttons[4].setEnabled(enabled);
        }

    }

    /**
     * Phase 24 hides back and menu, and shows close only if GameView.currentMode is also 24. Any
     * other phase shows back and menu and hides close. In both cases buttons[5] stays visible and
     * enabled.
     */
    public final void setPhase(int phase) {
        switch (phase) {
            case 24:
                // Visibility 4 is View.INVISIBLE and 0 is View.VISIBLE, so hidden buttons keep
                // their place in the layout.
                backButton.setVisibility(4);
                menuButton.setVisibility(4);
                if (GameView.currentMode == 24) {
                    closeButton.setVisibility(0);
                }

                buttons[5].setVisibility(0);
                buttons[5].setEnabled(true);
                dirtyFlag = true;
                break;
            default:
                backButton.setVisibility(0);
                closeButton.setVisibility(4);
                menuButton.setVisibility(0);
                buttons[5].setVisibility(0);
                buttons[5].setEnabled(true);
                break;
        }

    }

    /**
     * Left empty; this overlay is built from child views, and the per-frame work goes through
     * updateState.
     */
    @Override
    public final void update() {
    }

    /**
     * Draws nothing itself; the added child views do the drawing.
     */
    @Override
    public final void onDrawOverlay(Canvas canvas, Paint paint) {
    }

    /**
     * Redraws the parts chosen by updateCode while holding lock. Codes are tested in the order 0,
     * 2, 8, 1, 3. Any other code reaches the last branch, where 4 shows pendingText as a toast and
     * 5 shows the loading view for updateArg. Any code whose low three bits are not all zero also
     * runs the banner logic.
     */
    @Override
    public final void onDismiss() {
        synchronized (lock) {
            if (updateCode == 0) {
                refreshBadgeB();
                refreshBadgeA();
                refreshBadgeD();
                refreshBadgeC();
                refreshScore();
                refreshHint();
            } else if (updateCode == 2) {
                refreshBadgeB();
                refreshBadgeA();
            } else if (updateCode == 8) {
                refreshHint();
            } else if (updateCode == 1) {
                refreshBadgeD();
                refreshBadgeC();
            } else if (updateCode == 3) {
                refreshScore();
            } else {
                // Only code 4 with non-empty pendingText raises a toast. Duration 0 is
                // Toast.LENGTH_SHORT.
                if (updateCode == 4 && pendingText != null && pendingText.length() > 0) {
                    Toast.makeText(GameView.appContext, Html.fromHtml(pendingText), 0).show();
                }

                if (updateCode == 5) {
                    showLoadingWithBackground(updateArg, true, false, true, "");
                }

                // Example: code 4 gives 4 & 7 = 4 and code 5 gives 5, so both also run the banner
                // logic. Code 16 gives 0 and skips it.
                if ((updateCode & 7) > 0) {
                    // If updateArg equals GameProtocol.level, the banner and its source text are
                    // cleared. Otherwise a banner is drawn only when serverAddress2 has text and
                    // updateArg equals GameProtocol.flag, and any other argument returns early.
                    if (updateArg == GameProtocol.level) {
                        removeView(toastLabel);
                        toastLabel = null;
                        GameProtocol.serverAddress2 = null;
                        GameProtocol.lastUpdateTime = 0L;
                    } else if (GameProtocol.serverAddress2 != null && GameProtocol.serverAddress2.length() > 0) {
                        if (updateArg != GameProtocol.flag) {
                            return;
                        }

                        removeView(toastLabel);
                        String message = GameProtocol.serverAddress2;
                        // Plain text without a font tag gets a default colour. Text that carries
                        // its own font tag keeps its colour.
                        if (message != null && message.indexOf("<font") < 0) {
                            message = ParseUtil.colorize(message, 15790140);
                        }

                        // The banner is a styled label, then a coloured colon, then the message.
                        // It spans the full screen width below the top row.
                        message = StringTable.getStyledString(2131362807, 16389140) + ParseUtil.colorize(":&nbsp;", 16389140) + message;
                        toastLabel = new HtmlTextView(this.getContext(), message, 21.0F, -1);
                        toastLabel.setBackgroundColor(-1878835392);
                        toastLabel.setGravity(1);
                        short width = Dimens.screenWidth;
                        RelativeParams toastParams = new RelativeParams(width, -2, false);
                        toastParams.addRule(14);
                        toastParams.setMargins(0, 65, 0, 0);
                        addView(toastLabel, toastParams);
                    }
                }
            }

            return;
        }
    }

    /**
     * Builds one entry for each item that findSkillSlots finds in the player's equipment,
     * whichever unit is passed. Each entry stacks a quality frame chosen by upgradeLevel, the item
     * icon as a button with a LevelClickListener for the slot, a selection frame, the quantity and
     * the name. If the player, the equipment or any matching slot is missing, the list is empty.
     */
    private List buildSkillViews(Character unit) {
        ArrayList views = new ArrayList();
        int[] slots = findSkillSlots(unit);
        if (slots != null && GameProtocol.currentMap2 != null && GameProtocol.currentMap2.equipment != null) {

            for (int index = 0; index < slots.length; ++index) {
                Item item = GameProtocol.currentMap2.equipment.getSlot((short) slots[index]);
                if (item != null) {
                    RelativeLayout itemLayout = new RelativeLayout(this.getContext());
                    RelativeParams iconParams = new RelativeParams(56, 56);
                    iconParams.setMargins(15, 14, 0, 0);
                    ImageView background = new ImageView(this.getContext());
                    // item.upgradeLevel indexes Dimens.qualityFrames directly, so it must lie within
                    // that array.
                    if (Dimens.qualityFrames[item.upgradeLevel] != null && !Dimens.qualityFrames[item.upgradeLevel].isRecycled()) {
                        background.setBackgroundDrawable(new BitmapDrawable(Dimens.qualityFrames[item.upgradeLevel]));
                    }

                    itemLayout.addView(background, iconParams);
                    ImageButton itemButton = new ImageButton(this.getContext());
                    itemButton.setBackgroundResource(ParseUtil.iconForItem(item.bagIconId));
                    // Slots run from 20 to 94, so the byte cast keeps the value; slot 94 stays 94.
                    byte slot = (byte) slots[index];
                    itemButton.setOnClickListener(new LevelClickListener(this, slot));
                    itemLayout.addView(itemButton, iconParams);
                    ImageView frame = new ImageView(this.getContext());
                    // The chosen frame marks the entry whose slot equals selectedId.
                    if (slots[index] == selectedId) {
                        frame.setBackgroundResource(2130838237);
                    } else {
                        frame.setBackgroundResource(2130838236);
                    }

                    itemLayout.addView(frame, Dimens.dp(86.0F), Dimens.dp(86.0F));
                    String quantityText = "" + (int) item.quantity;
                    HtmlTextView quantityLabel = new HtmlTextView(this.getContext(), quantityText, -1);
                    RelativeParams quantityParams = new RelativeParams(-2, -2);
                    quantityParams.setMargins(55, 54, 0, 0);
                    itemLayout.addView(quantityLabel, quantityParams);
                    RelativeParams nameParams = new RelativeParams(62, -2);
                    nameParams.setMargins(12, 18, 0, 0);
                    HtmlTextView nameLabel = new HtmlTextView(this.getContext(), item.itemName, -341936);
                    nameLabel.setSingleLine(true);
                    itemLayout.addView(nameLabel, nameParams);
                    views.add(itemLayout);
                }
            }

            return views;
        } else {
            return views;
        }
    }

    // 点击攻击按钮时回到普通攻击的选择状态
    static void selectAttack(OverlayView overlay, View view) {
        // Clears the board highlights, aims at initialTarget(2) and returns to state 5. updateCode
        // 8 with updateArg 1 makes the direct onDismiss call redraw only the hint.
        overlay.board.setPrimaryCursor(true);
        overlay.board.setHighlights((byte[]) null);
        overlay.gameView.target = GameView.initialTarget(2);
        overlay.state = 5;
        overlay.updateCode = 8;
        overlay.updateArg = 1;
        overlay.onDismiss();
    }

    /**
     * Builds entries for the category 3 skills of the unit's skill table. Skills with extra
     * (the toggled state) above 0 go to the front in table order, and the rest follow. For example, values 0, 2,
     * 0, 1 at indices 0 to 3 give the order 1, 3, 0, 2.
     */
    private List buildItemViews(Character unit) {
        ArrayList views = new ArrayList();
        int[] slots = findItemSlots(unit);
        if (slots != null && slots.length != 0) {
            int count = slots.length;
            int insertIndex = 0;

            for (int index = 0; index < count; ++index) {
                Skill skill = unit.getSkillOrItem((byte) slots[index]);
                if (skill != null) {
                    RelativeLayout skillLayout = new RelativeLayout(getContext());
                    RelativeParams iconParams = new RelativeParams(56, 56);
                    iconParams.setMargins(15, 14, 0, 0);
                    ImageButton skillButton = new ImageButton(this.getContext());
                    // The icon comes from the skill's weight and type. A click goes to
                    // AttemptClickListener with the unit and the slot.
                    skillButton.setBackgroundResource(ParseUtil.iconForSkill((int) skill.weight, (int) skill.type));
                    byte slot = (byte) slots[index];
                    skillButton.setOnClickListener(new AttemptClickListener(this, unit, slot));
                    skillLayout.addView(skillButton, iconParams);
                    ImageView frame = new ImageView(this.getContext());
                    // Marks the entry whose table index equals selectedSlot.
                    if (slots[index] == selectedSlot) {
                        frame.setBackgroundResource(2130838237);
                    } else {
                        frame.setBackgroundResource(2130838236);
                    }

                    skillLayout.addView(frame, Dimens.dp(86.0F), Dimens.dp(86.0F));
                    // checkSessionState picks the status label below. 0 shows only the name, -2
                    // adds a weapon-related text, -3 adds a blocked text, and any other non-zero
                    // value adds an empty label.
                    byte sessionState = GameProtocol.checkSessionState(unit, (byte) slots[index]);
                    if (skill.extra > 0) {
                        views.add(insertIndex, skillLayout);
                        ++insertIndex;
                    } else {
                        views.add(skillLayout);
                    }

                    if (sessionState != 0) {
                        String stateText;
                        if (sessionState == -2) {
                            byte weaponType;
                            // The weapon type is the itemType of the main item in slot 3. Without
                            // one, it is the slot 4 item's type if isWeaponType holds, and 0
                            // otherwise. hasWeaponType then picks which of two texts explains the
                            // -2 state.
                            if (unit.equipment == null) {
                                weaponType = 0;
                            } else {
                                Item mainWeapon = unit.equipment.getSlot((short) 3);
                                if (mainWeapon == null) {
                                    Item offWeapon = unit.equipment.getSlot((short) 4);
                                    if (offWeapon != null && offWeapon.isWeaponType()) {
                                        weaponType = offWeapon.itemType;
                                    } else {
                                        weaponType = 0;
                                    }
                                } else {
                                    weaponType = mainWeapon.itemType;
                                }
                            }

                            boolean equippable = skill.hasWeaponType((int) weaponType);
                            String reason;
                            if (equippable) {
                                reason = StringTable.getString(2131363151);
                            } else {
                                reason = StringTable.getString(2131363152);
                            }

                            stateText = reason + "<BR>";
                        } else {
                            stateText = "";
                            if (sessionState == -3) {
                                String blockedText = StringTable.getString(2131363153);
                                stateText = stateText + blockedText;
                            }
                        }

                        HtmlTextView stateLabel = new HtmlTextView(this.getContext(), stateText, -1);
                        stateLabel.setSingleLine(true);
                        // The status label is added before the name label, so the name is drawn
                        // over it where they overlap.
                        RelativeParams stateParams = new RelativeParams(62, -2);
                        stateParams.addRule(15);
                        stateParams.addRule(14);
                        skillLayout.addView(stateLabel, stateParams);
                        RelativeParams nameParams = new RelativeParams(62, -2);
                        nameParams.setMargins(12, 18, 0, 0);
                        HtmlTextView nameLabel = new HtmlTextView(this.getContext(), skill.name, -341936);
                        nameLabel.setSingleLine(true);
                        skillLayout.addView(nameLabel, nameParams);
                    } else {
                        RelativeParams nameParams = new RelativeParams(62, -2);
                        nameParams.setMargins(12, 18, 0, 0);
                        HtmlTextView nameLabel = new HtmlTextView(this.getContext(), skill.name, -341936);
                        nameLabel.setSingleLine(true);
                        skillLayout.addView(nameLabel, nameParams);
                    }
                }
            }

            return views;
        } else {
            return views;
        }
    }

    /**
     * Draws the battle round (BattleEngine posts update 3 when it advances) only when it is above
     * 0. A round of 0, or no battle, leaves the last drawing in place. The old score bitmap is
     * recycled only after its view has been removed.
     */
    private void refreshScore() {
        if (iconBox != null) {
            int score = 0;
            if (GameView.currentBattle != null) {
                score = GameView.currentBattle.round;
            }

            // Example: round 7 draws the digits for "7", then the separator, then
            // Dimens.scoreIcon.
            if (score > 0) {
                iconBox.removeAllViews();
                ImageView scoreImage = new ImageView(this.getContext());
                Bitmap scoreBitmap = Dimens.numberBitmap(String.valueOf(score), 3);
                if (scoreBitmap != null && !scoreBitmap.isRecycled()) {
                    scoreImage.setImageBitmap(scoreBitmap);
                }

                if (bitmapD != null && !bitmapD.isRecycled()) {
                    bitmapD.recycle();
                    bitmapD = null;
                }

                bitmapD = scoreBitmap;
                iconBox.addView(scoreImage);
                ImageView separator = new ImageView(this.getContext());
                separator.setBackgroundResource(2130838115);
                iconBox.addView(separator, Dimens.dp(18.0F), Dimens.dp(30.0F));
                ImageView icon = new ImageView(this.getContext());
                icon.setImageBitmap(Dimens.scoreIcon);
                iconBox.addView(icon);
            }
        }

    }

    public final void start(BoardView board, boolean autoClose) {
        // Nothing happens when MainActivity.gameView is null; gameView, board and state then keep
        // their previous values.
        this.gameView = MainActivity.gameView;
        if (this.gameView != null) {
            this.board = board;
            this.autoClose = autoClose;
            // Empties GameView.activeUnits so no command from an earlier turn is carried over,
            // then selects the player.
            this.gameView.target = GameView.initialTarget(0);
            if (GameView.activeUnits != null) {
                GameView.activeUnits.removeAllElements();
            }

            selectedUnit = GameProtocol.currentMap2;
            // Labels stay on while the board is reset. The board is left with the primary cursor
            // and no highlights.
            if (this.board != null) {
                this.board.setShowLabels(true);
                this.board.setHighlights((byte[]) null);
                this.board.reset();
                this.board.setPrimaryCursor(true);
                this.board.setHighlights((byte[]) null);
            }

            // Ends aiming at initialTarget(2), clamped by gameView, in state 5 for choosing an
            // attack.
            this.gameView.target = GameView.initialTarget(2);
            this.gameView.clampTarget();
            state = 5;
        }
    }

    public final void trySelect(Character unit, byte slot) {
        // Arms the skill at slot for unit, but only when checkSessionState returns 0. Any other
        // result leaves the selection and state unchanged.
        if (unit != null) {
            gameView.skillSlot = slot;
            Skill skill = unit.getSkillOrItem(gameView.skillSlot);
            if (GameProtocol.checkSessionState(unit, gameView.skillSlot) == 0) {
                // Mid-range skills start from initialTarget(1) and low-range skills from
                // initialTarget(2). Other areas keep the current target.
                if (skill != null && ParseUtil.isMidRange(skill.area)) {
                    gameView.target = GameView.initialTarget(1);
                } else if (skill != null && ParseUtil.isLowRange(skill.area)) {
                    gameView.target = GameView.initialTarget(2);
                }

                if (skill != null) {
                    // The encoded target is masked to 0–255 and used only when it is below 24.
                    // Example: a code whose low byte is 5 moves the target to 5, while a low byte
                    // of 30 keeps the target chosen above.
                    int encodedTarget = BattleEngine.encodeTargetCode(unit.position, (byte) gameView.target, skill.area) & 255;
                    if (encodedTarget >= 0 && encodedTarget < 24) {
                        gameView.target = encodedTarget;
                    }
                }

                // Enters skill aiming (state 6) for this slot and clears any chosen item. The list
                // is rebuilt so the entry shows as chosen.
                noTarget = false;
                board.setShowMarks(true);
                state = 6;
                selectedSlot = slot;
                selectedId = -1;
                buildList(1);
            }
        }
    }


    public final void restart() {
        // Starts a new turn: clears the board marks, the collected commands and both chosen
        // commands, and re-enables buttons 2 and 4. resetSelection runs after state is set to 1
        // and changes it to 5 or 6. State 1 remains only when trySelect rejects the remembered
        // slot.
        board.clearTarget(false);
        board.setShowMarks(false);
        board.setHighlights((byte[]) null);
        board.setPrimaryCursor(true);
        GameView.activeUnits.removeAllElements();
        pendingCommand = null;
        extraCommand = null;
        setEnabledButtons(true);
        state = 1;
        resetSelection();
    }

    private boolean isUnitReady() {
        // True only when all hold: a player exists, it has a partner, the board reports an
        // adjacent unit, and the partner is alive. Every step that waits for or builds the
        // partner's command depends on this.
        boolean ready;
        if (GameProtocol.currentMap2 == null) {
            ready = false;
        } else {
            Character partner = (Character) GameProtocol.currentMap2.pet;
            if (partner == null) {
                ready = false;
            } else if (!board.hasAdjacentUnit()) {
                ready = false;
            } else {
                ready = partner.isAlive();
            }
        }

        return ready;
    }

    public final void dispatchAction(int action) {
        byte position;
        byte target;
        // Does nothing without a gameView, a running battle and a selected unit. position and
        // target are read first, so every command uses the selected unit's place and the current
        // target index.
        if (gameView != null && GameView.currentBattle != null && selectedUnit != null) {
            position = selectedUnit.position;
            target = (byte) gameView.target;
            Command command = null;
            // When the protocol is busy, auto-plan is turned off and saved, and buttons[5] is
            // reset to its auto-plan-off image. The manual path below is then taken.
            if (GameProtocol.isBusy()) {
                Settings.isAutoPlan = false;
                Settings.saveSettings();
                buttons[5].setBackgroundResource(2130838283);
            }

            // Auto-plan ignores action and replaces the whole list. The battle decides the
            // player's command and, if the partner is ready, the partner's command.
            if (Settings.isAutoPlan && !GameProtocol.isBusy()) {
                GameView.activeUnits.removeAllElements();
                pendingCommand = GameView.currentBattle.decideAction(GameProtocol.currentMap2);
                if (pendingCommand != null) {
                    GameView.activeUnits.addElement(pendingCommand);
                }

                if (isUnitReady()) {
                    extraCommand = GameView.currentBattle.decideAction((Character) GameProtocol.currentMap2.pet);
                    if (extraCommand != null) {
                        GameView.activeUnits.addElement(extraCommand);
                    }
                }
            } else {
                Skill skill;
                Command built;
                // Action 0 attacks with the unit's attack type code, 1 uses the skill in
                // gameView.skillSlot, 2 uses gameView.itemId, 3 defends and 4 escapes. 3 and 4
                // also set state 0, so updateState waits out waitTicks before returning to state
                // 1. Any other value builds nothing.
                switch (action) {
                    case 0:
                        command = Command.createBattleAttack(position, BattleEngine.encodeTargetCode(position, target, selectedUnit.getAttackTypeCode()));
                        break;
                    case 1:
                        skill = selectedUnit.getSkillOrItem(gameView.skillSlot);
                        if (skill == null) {
                            return;
                        }

                        short targetCode = BattleEngine.encodeTargetCode(position, target, skill.area);
                        byte[] slots = BattleEngine.slotsForTarget(targetCode);
                        // A skill whose target code covers no combatant is refused, with no change
                        // to state or commands.
                        if (!skill.hasTargetIn(GameView.currentBattle.combatants, slots)) {
                            return;
                        }

                        built = Command.createBattleUseSkill(position, targetCode, gameView.skillSlot);
                        command = built;
                        break;
                    case 2:
                        command = Command.createBattleUseItem(selectedUnit.position, (byte) gameView.target, gameView.itemId);
                        break;
                    case 3:
                        built = Command.createBattleDefend(selectedUnit.position);
                        state = 0;
                        command = built;
                        break;
                    case 4:
                        built = Command.createBattleEscape(selectedUnit.position);
                        state = 0;
                        command = built;
                        break;
                    default:
                        command = null;
                }

                if (command == null) {
                    return;
                }

                // A player command starts the list over, and a partner command is appended after
                // the player's. Example: if the player attacks and the partner is ready but
                // manual, the list is [attack] and state becomes 3. The partner's later skill then
                // makes it [attack, skill] and sets extraCommand.
                if (selectedUnit == GameProtocol.currentMap2) {
                    GameView.activeUnits.removeAllElements();
                }

                board.setShowMarks(false);
                GameView.activeUnits.addElement(command);
                if (selectedUnit == GameProtocol.currentMap2) {
                    pendingCommand = command;
                    if (isUnitReady()) {
                        // With isPetAutoPlan on, the wave builds the partner's command. Otherwise
                        // state 3 selects the partner for a manual choice.
                        if (Settings.isPetAutoPlan) {
                            if (GameProtocol.currentMap2 != null && GameView.currentBattle != null && GameProtocol.currentMap2.pet != null) {
                                extraCommand = GameView.currentBattle.decideAction((Character) GameProtocol.currentMap2.pet);
                                if (extraCommand != null) {
                                    GameView.activeUnits.addElement(extraCommand);
                                }
                            }
                        } else {
                            state = 3;
                        }
                    }
                } else {
                    extraCommand = command;
                }
            }

            // With autoClose, the list is copied into an array in order and stored with the battle
            // on every call. Otherwise the turn is submitted only once hasTarget reports every
            // needed command.
            if (autoClose) {
                Command[] commands = new Command[GameView.activeUnits.size()];

                for (int index = 0; index < GameView.activeUnits.size(); ++index) {
                    commands[index] = (Command) GameView.activeUnits.elementAt(index);
                }

                if (GameView.currentBattle != null) {
                    GameView.currentBattle.storeRoundActions(commands);
                }
            } else if (this.hasTarget()) {
                gameView.submitTurn();
            }

        } else {
            return;
        }
    }

    public final boolean hasTarget() {
        // Reports whether the turn needs no more choices. Example: a dead player with no ready
        // partner gives true. A living player with pendingCommand set and a ready partner gives
        // true only once extraCommand is set. No player gives false.
        boolean result;
        if (GameProtocol.currentMap2 == null) {
            result = false;
        } else if (GameProtocol.currentMap2.isAlive() && pendingCommand == null) {
            result = false;
        } else if (!this.isUnitReady()) {
            result = true;
        } else {
            result = extraCommand != null;
        }

        return result;
    }

    public final void clearSelection() {
        // Forgets both chosen commands but leaves GameView.activeUnits and state unchanged;
        // restart is what also clears the list.
        pendingCommand = null;
        extraCommand = null;
    }

    public final void resetSelection() {
        // Selects the player again and aims at initialTarget(2). selectedUnit must not be null
        // here, since isBoss is called without a check.
        selectedUnit = GameProtocol.currentMap2;
        board.setPrimaryCursor(true);
        board.setHighlights((byte[]) null);
        gameView.target = GameView.initialTarget(2);
        Skill[] skillTable = Unit.reserveSlots;
        if (selectedUnit.isBoss()) {
            skillTable = Unit.bossSlots;
        }

        // A remembered skill index is re-armed through trySelect only while it lies inside the
        // table isBoss picks, the boss table or the reserve table. Otherwise plain attack is
        // chosen in state 5. Example: selectedSlot 4 with a table of length 3 falls back to
        // attack.
        if (selectedSlot >= 0 && skillTable != null && skillTable.length > selectedSlot) {
            trySelect(selectedUnit, (byte) selectedSlot);
        } else {
            noTarget = true;
            state = 5;
            buildList(1);
        }

    }

    public final void cancelAction() {
        // Returns to attack aiming without touching commands or the selected unit. State 4 of
        // updateState calls this, so the partner chosen in state 3 aims next in state 5.
        board.setPrimaryCursor(true);
        board.setHighlights((byte[]) null);
        gameView.target = GameView.initialTarget(2);
        state = 5;
    }

    public final void updateState(int frame) {
        if (board != null) {

            // Called once per frame. Touch is switched off first, and only states 5 to 8 switch it
            // back on, so every other state ignores input. board.update runs after every state.
            board.interactive = false;
            switch (state) {
                // Counts down gameView.waitTicks and moves to state 1 once they reach 0 or below.
                case 0:
                    gameView.waitTicks--;
                    if (gameView.waitTicks <= 0) {
                        state = 1;
                    }
                    break;
                // Selects the player. A dead player skips to the partner (state 3). A living one
                // sends message 1 to testListener and waits in state 2, which has no case here, so
                // this method never leaves that state.
                case 1:
                    if (GameProtocol.currentMap2 != null) {
                        selectedUnit = GameProtocol.currentMap2;
                        if (!GameProtocol.currentMap2.isAlive()) {
                            state = 3;
                        } else {
                            GameView.testListener.sendEmptyMessage(1);
                            state = 2;
                        }
                    }
                    break;
                // Selects the partner. Only when isUnitReady holds does it send message 3 and move
                // to state 4; otherwise it checks again next frame.
                case 3:
                    if (GameProtocol.currentMap2 != null) {
                        selectedUnit = (Character) GameProtocol.currentMap2.pet;
                        if (GameProtocol.currentMap2.isAlive()
                                && GameView.activeUnits.size() == 1) {
                            GameView.activeUnits.elementAt(0);
                        }

                        if (isUnitReady()) {
                            GameView.testListener.sendEmptyMessage(3);
                            state = 4;
                        }
                    }
                    break;
                case 4:
                    cancelAction();
                    break;
                case 5:
                case 6:
                case 7: {
                    // While waitTicks remain, each frame only counts down and ignores touch.
                    if (gameView.waitTicks > 0) {
                        gameView.waitTicks--;
                        break;
                    }

                    board.interactive = true;
                    // handleTouch reports whether to act. The target is then clamped and shown as
                    // the board's selected index.
                    boolean confirmed = gameView.handleTouch(GameView.touchX, GameView.touchY);
                    gameView.clampTarget();
                    board.setSelectedIndex(gameView.target);
                    board.setShowMarks(true);
                    board.clearTarget(false);
                    if (GameProtocol.isBusy()) {
                        Settings.isAutoPlan = false;
                        Settings.saveSettings();
                        buttons[5].setBackgroundResource(2130838283);
                    }

                    // In states 5 to 7, auto-plan acts every frame without a touch unless the
                    // protocol is busy. State 6 dispatches action 1, state 7 action 2 and state 5
                    // action 0. dispatchAction can change state, so the highlight steps below
                    // follow the new state.
                    if (confirmed || Settings.isAutoPlan && !GameProtocol.isBusy()) {
                        dispatchAction(state == 6 ? 1 : state == 7 ? 2 : 0);
                    }

                    // Attack aiming highlights the slots that the unit's attack type code reaches
                    // from its position toward the target.
                    if (state == 5) {
                        board.setHighlights((byte[]) null);
                        board.setPrimaryCursor(true);
                        if (selectedUnit != null) {
                            byte[] slots = BattleEngine.slotsForCode(selectedUnit.position, (byte) gameView.target, selectedUnit.getAttackTypeCode());
                            board.setHighlights(slots);
                        }
                    }

                    // Item aiming highlights by the item's material. An empty item slot turns the
                    // primary cursor off.
                    if (state == 7) {
                        board.setHighlights((byte[]) null);
                        board.setPrimaryCursor(true);
                        if (selectedUnit != null && selectedUnit.equipment != null) {
                            Item item = selectedUnit.equipment.getSlot((short) gameView.itemId);
                            byte position = selectedUnit.position;
                            if (item == null) {
                                board.setPrimaryCursor(false);
                            } else {
                                byte[] slots = BattleEngine.slotsForCode(position, (byte) gameView.target, item.material);
                                board.setHighlights(slots);
                            }
                        }
                    }

                    // Skill aiming highlights only when the skill's area holds a target among
                    // GameProtocol.sessionSlots. Otherwise the primary cursor is turned off.
                    if (state == 6) {
                        board.setHighlights((byte[]) null);
                        board.setPrimaryCursor(true);
                        if (selectedUnit != null) {
                            Skill skill = selectedUnit.getSkillOrItem(gameView.skillSlot);
                            byte position = selectedUnit.position;
                            if (skill != null) {
                                byte[] slots = BattleEngine.slotsForCode(position, (byte) gameView.target, skill.area);
                                if (skill.hasTargetIn(GameProtocol.sessionSlots, slots)) {
                                    board.setHighlights(slots);
                                    // break leaves the switch and skips setPrimaryCursor(false);
                                    // board.update still runs.
                                    break;
                                }
                            }

                            board.setPrimaryCursor(false);
                        }
                    }
                    break;
                }
                // Inspection mode: touch is always live and there is no waitTicks countdown.
                case 8: {
                    board.interactive = true;
                    boolean confirmed = gameView.handleTouch(GameView.touchX, GameView.touchY);
                    gameView.clampTarget();
                    board.setSelectedIndex(gameView.target);
                    board.setShowMarks(true);
                    board.clearTarget(false);
                    board.setHighlights((byte[]) null);
                    board.setPrimaryCursor(true);
                    if (selectedUnit != null) {
                        // Highlights the slots for area code 51, falling back to code 1 when those
                        // give no slots.
                        byte[] slots = BattleEngine.slotsForCode(selectedUnit.position, (byte) gameView.target, (byte) 51);
                        byte[] shownSlots = slots == null || slots.length == 0
                                ? BattleEngine.slotsForCode(selectedUnit.position, (byte) gameView.target, (byte) 1)
                                : slots;
                        board.setHighlights(shownSlots);
                    }

                    // On confirm, builds HTML with the unit's name, its status flag names and stat
                    // 0 over stat 2. The text goes into pendingText, and message 4 is posted, the
                    // same code for which onDismiss shows pendingText.
                    if (confirmed) {
                        Character unit = BoardView.getUnit(gameView.target);
                        if (unit != null) {
                            StringBuffer info = new StringBuffer();
                            info.append(StringTable.getStyledString(2131363095, 16435280) + ":&nbsp;");
                            info.append(unit.name + "<BR>");
                            info.append(StringTable.getStyledString(2131363182, 16435280) + ":&nbsp;");
                            String flagNames = "";

                            // Each bit below the length of StringTable.colorLabels names one flag.
                            // Example: statusFlags 5 (binary 101) lists the names for masks 1 and
                            // 4. With no bit set, the styled fallback text is used.
                            for (int bit = 0; bit < StringTable.colorLabels.length; ++bit) {
                                int mask = 1 << bit;
                                if ((unit.statusFlags & mask) > 0) {
                                    flagNames = flagNames + StringTable.getFlagName(mask) + "&nbsp;";
                                }
                            }

                            if (flagNames.length() == 0) {
                                info.append(StringTable.getStyledString(2131363183, 3993740) + "<BR>");
                            } else {
                                info.append(flagNames + "<BR>");
                            }

                            String attributeName = StringTable.getEventName(0);
                            info.append(ParseUtil.colorOrange(attributeName) + ":&nbsp;");
                            info.append(unit.getStat2((byte) 0) + "/" + unit.getStat2((byte) 2));
                            pendingText = info.toString();
                            GameView.postMessageInt(4, -1);
                        }
                    }
                    break;
                }
                default:
                    break;
            }

            board.update();
        }
    }

    @Override
    public final void reset() {
        // Drops params, backButton and buttons. Methods that index buttons or call backButton,
        // such as setPhase and setButtonsClickable, need them and must not run afterwards.
        params = null;
        backButton = null;
        buttons = null;
    }

    public OverlayView(Context context, short mode, BoardView board, boolean option) {
        // start runs before any view is built, so gameView, board, selectedUnit and state are set
        // for the list and hint built below.
        super(context, (short) 10, (short) -1);
        this.context = context;
        clickListener = new PanelButtonClickListener(this);
        start(board, true);
        setBackgroundColor(0);
        closeButton = new LabelButton(this.context);
        closeButton.setId(1003);
        closeButton.setBackgroundResource(2130838238);
        closeButton.setOnClickListener(clickListener);
        params = new RelativeParams(102, 44);
        params.setMargins(10, 10, 0, 0);
        addView(closeButton, params);
        // The close button starts hidden; setPhase(24) shows it when GameView.currentMode is also
        // 24.
        closeButton.setVisibility(4);
        menuButton = new LabelButton(this.context);
        menuButton.setId(1010);
        menuButton.setBackgroundResource(2130837728);
        menuButton.setOnClickListener(clickListener);
        params = new RelativeParams(44, 45);
        params.setMargins(10, 10, 0, 0);
        addView(menuButton, params);
        params = new RelativeParams(-2, -2);
        params.setMargins(120, 20, 0, 0);
        iconBox = new LinearLayout(this.context);
        addView(iconBox, params);
        params = new RelativeParams(64, 64);
        params.setMargins(220, 0, 0, 0);
        ImageView topIcon = new ImageView(this.getContext());
        topIcon.setId(1004);
        topIcon.setBackgroundResource(2130837730);
        topIcon.setOnClickListener(clickListener);
        addView(topIcon, params);
        hintBox = new LinearLayout(this.getContext());
        hintBox.setPadding(Dimens.dp(10.0F), 0, Dimens.dp(10.0F), 0);
        hintBox.setBackgroundColor(856986007);
        params = new RelativeParams(-2, -2);
        params.addRule(12);
        params.addRule(14);
        params.setMargins(0, 0, 0, 70);
        addView(hintBox, params);
        bottomBar = new LinearLayout(this.context);
        bottomBar.setOrientation(0);
        params = new RelativeParams(Dimens.screenWidth, Dimens.dp(74.0F), false);
        params.addRule(12);
        bottomBar.setBackgroundResource(2130838166);
        bottomBar.setPadding(Dimens.dp(20.0F), 0, Dimens.dp(40.0F), 0);
        addView(bottomBar, params);
        backButton = new LabelButton(this.context);
        backButton.setId(1002);
        backButton.setText(2131362769);
        backButton.setOnClickListener(clickListener);
        // Eight slots are made, but only 0 to 5 are filled below.
        buttons = new LabelButton[8];
        buttons[0] = new LabelButton(this.context);
        buttons[0].setSelected(true);
        buttons[0].setId(1005);
        buttons[0].setOnClickListener(clickListener);
        buttons[0].setBackgroundResource(2130838108);
        LinearLayout listBar = new LinearLayout(this.context);
        listBar.setPadding(Dimens.dp(20.0F), 0, Dimens.dp(20.0F), 0);
        // The list bar takes the screen width less six 64dp buttons. Example: with screenWidth
        // 1280 and dp(64.0F) returning 64, it is 1280 - 384 = 896 wide.
        bottomBar.addView(listBar, Dimens.screenWidth - Dimens.dp(64.0F) * 6, -2);
        ImageView leftArrow = new ImageView(this.getContext());
        leftArrow.setBackgroundResource(2130838234);
        params = new RelativeParams(48, 48);
        params.setMargins(0, 16, 0, 0);
        RelativeLayout leftLayout = new RelativeLayout(this.getContext());
        leftLayout.addView(leftArrow, params);
        listBar.addView(leftLayout);
        HorizontalScrollView scrollView = new HorizontalScrollView(this.getContext());
        scrollView.setSmoothScrollingEnabled(true);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setHorizontalScrollBarEnabled(false);
        listLayout = new LinearLayout(this.getContext());
        scrollView.addView(listLayout);
        RelativeLayout firstSlot = new RelativeLayout(this.getContext());
        ImageView slotBackground = new ImageView(this.getContext());
        if (Dimens.slotBackground != null && !Dimens.slotBackground.isRecycled()) {
            slotBackground.setBackgroundDrawable(new BitmapDrawable(Dimens.slotBackground));
        }

        params = new RelativeParams(62, 62);
        params.setMargins(10, 0, 0, 0);
        firstSlot.addView(slotBackground, params);
        params = new RelativeParams(56, 56);
        params.setMargins(13, 3, 0, 0);
        firstSlot.addView(buttons[0], params);
        listLayout.addView(firstSlot);
        // hintBox and listLayout already exist, as buildList and its refreshHint call need.
        // buildList empties listLayout, so the slot added just above and its buttons[0] are
        // replaced by buildList's own leading slot and a new buttons[0].
        buildList(1);
        listBar.addView(scrollView, Dimens.screenWidth - Dimens.dp(524.0F), Dimens.dp(100.0F));
        ImageView rightArrow = new ImageView(this.getContext());
        rightArrow.setBackgroundResource(2130838235);
        params = new RelativeParams(48, 48);
        params.setMargins(0, 16, 0, 0);
        RelativeLayout rightLayout = new RelativeLayout(this.getContext());
        rightLayout.addView(rightArrow, params);
        listBar.addView(rightLayout);
        buttons[1] = new LabelButton(this.context);
        buttons[1].setId(1006);
        buttons[1].setOnClickListener(clickListener);
        buttons[1].setBackgroundResource(2130837900);
        bottomBar.addView(buttons[1], Dimens.dp(64.0F), Dimens.dp(68.0F));
        buttons[2] = new LabelButton(this.context);
        buttons[2].setId(1007);
        buttons[2].setOnClickListener(clickListener);
        buttons[2].setBackgroundResource(2130837812);
        bottomBar.addView(buttons[2], Dimens.dp(64.0F), Dimens.dp(68.0F));
        // buttons[5] sits between buttons 2 and 3 in the bar, and its image shows whether
        // Settings.isAutoPlan is on. dispatchAction and updateState reset the image when they
        // switch auto-plan off.
        buttons[5] = new LabelButton(this.context);
        buttons[5].setId(1011);
        buttons[5].setOnClickListener(clickListener);
        if (Settings.isAutoPlan) {
            buttons[5].setBackgroundResource(2130838284);
        } else {
            buttons[5].setBackgroundResource(2130838283);
        }

        bottomBar.addView(buttons[5], Dimens.dp(64.0F), Dimens.dp(68.0F));
        buttons[3] = new LabelButton(this.context);
        buttons[3].setId(1008);
        buttons[3].setOnClickListener(clickListener);
        buttons[3].setBackgroundResource(2130838109);
        bottomBar.addView(buttons[3], Dimens.dp(64.0F), Dimens.dp(68.0F));
        buttons[4] = new LabelButton(this.context);
        buttons[4].setId(1009);
        buttons[4].setOnClickListener(clickListener);
        buttons[4].setBackgroundResource(2130837750);
        bottomBar.addView(buttons[4], Dimens.dp(64.0F), Dimens.dp(68.0F));
        LinearLayout portraitLayout;
        // The portrait, badges and partner panel are built only when a player exists, so badgeA to
        // badgeD stay null otherwise.
        if (GameProtocol.currentMap2 != null) {
            portraitLayout = new LinearLayout(this.getContext());
            portraitLayout.setBackgroundResource(2130838017);
            params = new RelativeParams(62, 62);
            params.addRule(11);
            params.setMargins(0, 3, 13, 0);
            addView(portraitLayout, params);
            if (Dimens.playerPortrait != null && !Dimens.playerPortrait.isReleased()) {
                portraitLayout.removeAllViews();
                portraitLayout.setPadding(Dimens.dp(3.0F), Dimens.dp(3.0F), 0, 0);
                ImageView portrait = new ImageView(GameView.appContext);
                portrait.setImageBitmap(Dimens.playerPortrait.getBitmap());
                portraitLayout.addView(portrait);
            }

            ImageView sideDecor = new ImageView(this.getContext());
            sideDecor.setBackgroundResource(2130838169);
            params = new RelativeParams(14, 26);
            params.addRule(11);
            params.setMargins(0, 31, 0, 0);
            addView(sideDecor, params);
            ImageView lowerDecor = new ImageView(this.getContext());
            lowerDecor.setBackgroundResource(2130838168);
            params = new RelativeParams(26, 16);
            params.addRule(11);
            params.setMargins(0, 65, 24, 0);
            addView(lowerDecor, params);
            LinearLayout playerIconLayout = new LinearLayout(this.getContext());
            playerIconLayout.setBackgroundResource(2130837916);
            playerIconLayout.setPadding(Dimens.dp(4.0F), Dimens.dp(6.0F), 0, 0);
            params = new RelativeParams(32, 32);
            params.addRule(11);
            params.setMargins(0, 48, 0, 0);
            addView(playerIconLayout, params);
            BitmapCache cachedImage = HudView.iconFor(GameProtocol.currentMap2.iconIndex);
            if (cachedImage != null && !cachedImage.isReleased()) {
                playerIconLayout.removeAllViews();
                ImageView playerIcon = new ImageView(GameView.appContext);
                playerIcon.setImageBitmap(cachedImage.getBitmap());
                playerIconLayout.addView(playerIcon, Dimens.dp(26.0F), Dimens.dp(18.0F));
            }

            this.badgeD = new LinearLayout(this.getContext());
            this.badgeD.setGravity(5);
            this.badgeD.setPadding(0, Dimens.dp(3.0F), Dimens.dp(3.0F), 0);
            this.badgeD.setBackgroundResource(2130838021);
            params = new RelativeParams(84, 18);
            params.addRule(11);
            params.setMargins(0, 3, 74, 0);
            this.addView(this.badgeD, params);
            this.badgeC = new LinearLayout(this.getContext());
            this.badgeC.setGravity(5);
            this.badgeC.setPadding(0, Dimens.dp(3.0F), Dimens.dp(3.0F), 0);
            this.badgeC.setBackgroundResource(2130838021);
            params = new RelativeParams(84, 18);
            params.addRule(11);
            params.setMargins(0, 21, 74, 0);
            this.addView(this.badgeC, params);
            LinearLayout statLayout = new LinearLayout(this.getContext());
            statLayout.setGravity(5);
            statLayout.setPadding(0, Dimens.dp(3.0F), Dimens.dp(3.0F), 0);
            statLayout.setBackgroundResource(2130838021);
            RelativeParams statParams = new RelativeParams(84, 18);
            statParams.addRule(11);
            statParams.setMargins(0, 39, 74, 0);
            addView(statLayout, statParams);
            // Stat 11 over stat 80 is drawn once here with Dimens.statDigits; onDismiss does not
            // redraw it.
            int statValue = GameProtocol.currentMap2.getStat2((byte) 11);
            int statMax = GameProtocol.currentMap2.getStat2((byte) 80);
            cachedImage = HudView.renderNumbers(Dimens.statDigits, statValue, statMax, 255);
            if (cachedImage != null && !cachedImage.isReleased()) {
                ImageView statImage = new ImageView(this.getContext());
                statImage.setImageBitmap(cachedImage.getBitmap());
                statLayout.addView(statImage);
            }

            ImageView statDecor = new ImageView(this.getContext());
            statDecor.setBackgroundResource(2130838168);
            statParams = new RelativeParams(26, 14);
            statParams.addRule(11);
            statParams.setMargins(0, 57, 74, 0);
            this.addView(statDecor, statParams);
            Character partner = (Character) GameProtocol.currentMap2.pet;
            LinearLayout partnerLayout = new LinearLayout(this.getContext());
            partnerLayout.setBackgroundResource(2130838010);
            RelativeParams partnerParams = new RelativeParams(54, 54);
            partnerParams.addRule(11);
            partnerParams.setMargins(0, 3, 166, 0);
            addView(partnerLayout, partnerParams);
            partnerLayout.setPadding(Dimens.dp(2.0F), Dimens.dp(3.0F), 0, 0);
            // The partner portrait, decorations and icon appear only when isFatigued holds.
            if (partner != null && partner.isFatigued()) {
                LinearLayout petLayout = new LinearLayout(this.getContext());
                petLayout.setBackgroundColor(ParseUtil.borderForLevel(partner.upgradeLevel));
                int petIcon = ParseUtil.iconForPet(partner.element);
                ImageView petImage = new ImageView(this.getContext());
                petImage.setBackgroundResource(petIcon);
                petLayout.addView(petImage, Dimens.dp(48.0F), Dimens.dp(48.0F));
                partnerLayout.addView(petLayout, Dimens.dp(48.0F), Dimens.dp(48.0F));
                ImageView partnerSideDecor = new ImageView(this.getContext());
                partnerSideDecor.setBackgroundResource(2130838169);
                partnerParams = new RelativeParams(14, 26);
                partnerParams.addRule(11);
                partnerParams.setMargins(0, 22, 153, 0);
                this.addView(partnerSideDecor, partnerParams);
                ImageView partnerLowerDecor = new ImageView(this.getContext());
                partnerLowerDecor.setBackgroundResource(2130838168);
                partnerParams = new RelativeParams(26, 14);
                partnerParams.addRule(11);
                partnerParams.setMargins(0, 57, 178, 0);
                this.addView(partnerLowerDecor, partnerParams);
                LinearLayout partnerIconLayout = new LinearLayout(this.getContext());
                partnerIconLayout.setBackgroundResource(2130837916);
                partnerIconLayout.setPadding(Dimens.dp(4.0F), Dimens.dp(6.0F), 0, 0);
                partnerParams = new RelativeParams(32, 32);
                partnerParams.addRule(11);
                partnerParams.setMargins(0, 41, 154, 0);
                this.addView(partnerIconLayout, partnerParams);
                BitmapCache partnerImage = HudView.iconFor(partner.iconIndex);
                if (partnerImage != null && !partnerImage.isReleased()) {
                    ImageView partnerIcon = new ImageView(GameView.appContext);
                    partnerIcon.setImageBitmap(partnerImage.getBitmap());
                    partnerIconLayout.addView(partnerIcon, Dimens.dp(26.0F), Dimens.dp(18.0F));
                }
            }

            this.badgeB = new LinearLayout(this.getContext());
            this.badgeB.setGravity(5);
            this.badgeB.setBackgroundResource(2130838013);
            this.badgeB.setPadding(0, Dimens.dp(3.0F), Dimens.dp(3.0F), 0);
            // The partner badges are always created so the refresh methods can use them. They are
            // hidden with 8, View.GONE, unless the partner panel is shown.
            if (partner == null || !partner.isFatigued()) {
                this.badgeB.setVisibility(8);
            }

            partnerParams = new RelativeParams(56, 18);
            partnerParams.addRule(11);
            partnerParams.setMargins(0, 3, 220, 0);
            this.addView(this.badgeB, partnerParams);
            this.badgeA = new LinearLayout(this.getContext());
            this.badgeA.setGravity(5);
            this.badgeA.setBackgroundResource(2130838013);
            this.badgeA.setPadding(0, Dimens.dp(3.0F), Dimens.dp(3.0F), 0);
            if (partner == null || !partner.isFatigued()) {
                this.badgeA.setVisibility(8);
            }

            partnerParams = new RelativeParams(56, 18);
            partnerParams.addRule(11);
            partnerParams.setMargins(0, 21, 220, 0);
            this.addView(this.badgeA, partnerParams);
            if (partner != null && partner.isFatigued()) {
                sideDecor = new ImageView(this.getContext());
                sideDecor.setBackgroundResource(2130838168);
                params = new RelativeParams(26, 14);
                params.addRule(11);
                params.setMargins(0, 39, 220, 0);
                this.addView(sideDecor, params);
            }
        }

        messageLabel = new HtmlTextView(this.getContext(), "");
        messageLabel.setTextSize(0, ChatCommandHandler.iconSize);
        // The message label spans the screen width less 540dp and starts 260 from the left.
        int messageWidth = Dimens.screenWidth - Dimens.dp(540.0F);
        params = new RelativeParams(messageWidth, -2);
        params.setMargins(260, 0, 0, 0);
        addView(messageLabel, params);
        // updateCode is still 0 here, so this first onDismiss fills all four badges, the round
        // counter and the hint.
        onDismiss();

    }

    private static int[] findSkillSlots(Character unit) {
        int[] slots;
        // Scans the player's equipment slots 20 to 94 inclusive, 75 in all, for item types 52 and
        // 53, and returns the matching slot numbers in ascending order. unit only has to be
        // non-null. A missing player, missing equipment or no match returns null rather than an
        // empty array.
        if (unit == null) {
            slots = null;
        } else if (GameProtocol.currentMap2 == null) {
            slots = null;
        } else if (GameProtocol.currentMap2.equipment == null) {
            slots = null;
        } else {
            ArrayList found = new ArrayList();

            for (int slot = 20; slot <= 94; ++slot) {
                Item item = GameProtocol.currentMap2.equipment.items[slot];
                if (item != null && (item.itemType == 52 || item.itemType == 53)) {
                    found.add(Integer.valueOf(slot));
                }
            }

            int size = found.size();
            if (size <= 0) {
                slots = null;
            } else {
                slots = new int[size];

                for (int index = 0; index < size; ++index) {
                    slots[index] = ((Integer) found.get(index)).intValue();
                }

                return slots;
            }
        }

        return slots;
    }

    private static int[] findItemSlots(Character unit) {
        int[] slots;
        // Returns the indices of type 3 skills in table order, from Unit.bossSlots when
        // unit.isBoss holds and from Unit.reserveSlots otherwise. No table or no match gives null.
        // Example: types 3, 1, 3 at indices 0 to 2 give {0, 2}.
        if (unit == null) {
            slots = null;
        } else {
            Skill[] skillTable = Unit.reserveSlots;
            if (unit.isBoss()) {
                skillTable = Unit.bossSlots;
            }

            if (skillTable == null) {
                slots = null;
            } else {
                ArrayList found = new ArrayList();

                for (int index = 0; index < skillTable.length; ++index) {
                    Skill skill = skillTable[index];
                    if (skill != null && skill.type == 3) {
                        found.add(Integer.valueOf(index));
                    }
                }

                int size = found.size();
                if (size <= 0) {
                    slots = null;
                } else {
                    slots = new int[size];

                    for (int index = 0; index < size; ++index) {
                        slots[index] = ((Integer) found.get(index)).intValue();
                    }

                    return slots;
                }
            }
        }

        return slots;
    }
}
