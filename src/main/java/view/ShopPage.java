/*
 * Builds a tabbed grid of item slots inside an Overlay, and the detail dialog for a single item,
 * and sends the item trades behind buyItem, useItem and equipItem. showPage clears the page and
 * redraws the chosen tab. It draws three stat readouts, then a five-column grid from
 * Inventory.getItemsInRange with badges on each slot, and stores each slot's position and ID in
 * slotIndexes. createItemView lays out an item's icon, text and star rows in a scroll view, then
 * adds buttons chosen by an itemType code and wires them to listeners from the small factory
 * methods here. buyItem, useItem and equipItem check local state, queue a Command on
 * Command.extraQueue and call GameProtocol.sendUpdate. The static pendingCard and pendingMessage
 * let other code queue a dialog or message that the next full render shows once and then clears.
 */
package view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zendarel.game.resources.MainActivity;
import game.ColorTextParser;
import game.Item;
import game.GameProtocol;
import game.ParseUtil;
import game.Inventory;
import game.Dimens;
import game.Settings;
import game.StringTable;
import game.Command;
import game.GameView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each full render in showPage removes every child view and builds them again, so page state lives
 * in the fields below and in the static pending fields, not in the views.
 */
public final class ShopPage extends Overlay {
    /**
     * Set by other code to open a detail dialog on the next full render. showPage passes it to
     * createItemView with selectedSubIndex as the itemType and then sets it to null, so it opens
     * once. A call that returns at showPage's first null check leaves it set.
     */
    public static Item pendingCard = null;
    /**
     * Shown through GameView.appendMessage at the end of the next full render, then set to null so
     * it appears once.
     */
    public static String pendingMessage = null;
    /**
     * Compared with each item's category while rendering, not with the slot index. The matching
     * slot gets an extra marker image. It starts at -1.
     */
    public int selectedIndex6 = -1;

    private static byte pageState = 0;
    /**
     * One row of three labels: the same string with 1, 2 and 3 appended, passed to the Overlay
     * constructor. As a static initializer it calls StringTable.getString when the class is first
     * loaded, so the string table must be ready before ShopPage is first used.
     */
    private static String[][] buttonLabels = new String[][] {
        { StringTable.getString(2131363961) + "1", StringTable.getString(2131363961) + "2", StringTable.getString(2131363961) + "3" }
    };
    // 槽位映射: key为{x坐标, y坐标}, value为槽位ID
    private Map slotIndexes = new HashMap();
    /**
     * Taken from MainActivity.gameView.contentLayer in the constructor. showPage does nothing
     * while it is null. It hosts the notices, the confirm dialog, the close button and the item
     * dialogs that this page opens.
     */
    public HudView dialogHost = null;
    private int lastPage = 0; // 上一次显示的标签页

    public ShopPage(Context context) {
        super(context, (short)23, (short)6, null, buttonLabels, new int[] { 140, 23, 10, 63, 37 }, 0, 0);

        this.dialogHost = MainActivity.gameView.contentLayer;
        // The first render runs before the null check below. With no currentMap2, no equipment or
        // no host, the page stays empty until showPage is called again.
        this.showPage((byte)0);

        if (this.dialogHost != null) {
            // The page is registered with the host only after that first render, and only when a
            // host exists.
            this.dialogHost.addTrackedView(null, this, 2, false);
            // When the host has no primary view, a CharacterView is built for currentMap2. The new
            // object is not stored here.
            if (this.dialogHost.primaryView == null) {
                new CharacterView(context, 1, 0, GameProtocol.currentMap2, 0);
            }
        }
    }

    /**
     * Passes every argument through to ResolveClickListener. The factories below it drop some of
     * their parameters.
     */
    public static View.OnClickListener itemClickListener(Context context, HudView hudView, Overlay overlay, Item item, int itemType, short extra) {
        return new ResolveClickListener(context, overlay, hudView, item, itemType, extra);
    }

    /**
     * overlay is accepted but not passed on; the listener gets only the item, the host and the
     * context.
     */
    private static View.OnClickListener detailClickListener(Context context, Overlay overlay, HudView hudView, Item item) {
        return new OpenItemClickListener(item, hudView, context);
    }

    /**
     * context and overlay are not passed on. isSell is forwarded, and both calls in createItemView
     * pass true.
     */
    public static View.OnClickListener purchaseClickListener(Context context, Overlay overlay, HudView hudView, Item item, boolean isSell) {
        return new ShowListClickListener2(item, hudView, isSell);
    }

    /**
     * createItemView passes its itemType in the last parameter, which is not forwarded. The
     * listener gets the slot index, the item, the host and the overlay.
     */
    private static View.OnClickListener pageClickListener(HudView hudView, Overlay overlay, Item item, byte index, byte sellPrice) {
        return new SkillUseListener(index, item, hudView, overlay);
    }

    /**
     * overlay is not passed on. createItemView passes isSell as true for the ItemGridView button
     * and false for the itemType 20 button.
     */
    private static View.OnClickListener actionClickListener(Overlay overlay, HudView hudView, Item item, boolean isSell) {
        return new BuyOrSellClickListener(item, isSell, hudView);
    }

    /**
     * Returns a two-entry list: the action listener first and HudView's back listener second. This
     * is the order showPage uses when it builds the list for dialogHost.showDialog.
     */
    public static List buildActions(HudView hudView, Item item) {
        List listeners = new ArrayList();
        listeners.add(new TradeClickListener2(hudView, item));
        listeners.add(HudView.createBackListener(hudView));
        return listeners;
    }

    /**
     * Same two-entry shape as buildActions. skillMode is forwarded to TeamJoinClickListener, and
     * the back listener is created before the action but added after it.
     */
    public static List buildSlotActions(HudView hudView, Item item, boolean skillMode) {
        List listeners = new ArrayList();
        View.OnClickListener cancelListener = HudView.createBackListener(hudView);
        listeners.add(new TeamJoinClickListener(item, hudView, skillMode));
        listeners.add(cancelListener);
        return listeners;
    }

    /**
     * Builds the detail dialog for one item, with itemType choosing which buttons appear. A null
     * item yields the bare dialog with no content and no close button. For a non-null item,
     * hudView must be non-null, and for itemType 17 GameProtocol.currentMap2 must be non-null too.
     */
    public static Overlay createItemView(Context context, Overlay overlay, HudView hudView, Item item, int itemType, short extra) {
        // Style 9 is the default. Style 2 is used only for itemType 5 when the host's primary view
        // is a FacilityPanel.
        int dialogStyle = 9;
        if (itemType == 5 && hudView != null && hudView.primaryView != null && hudView.primaryView instanceof FacilityPanel) {
            dialogStyle = 2;
        }

        Overlay dialog = new SimpleDialog(context, (short)dialogStyle);
        int contentBottomMargin;
        ScrollView scrollView;
        // Assigned only in the itemType 5 block.
        HtmlTextView priceLabel;
        HtmlTextView actionLabel;

        if (item != null) {
            // The 200dp preview of the item built onto currentMap2's sprite appears only when
            // isEquippable passes. It is added to the dialog itself, right-aligned with 20 px top
            // and right margins, outside the scroll view, so it does not scroll with the text.
            if (GameProtocol.currentMap2 != null && isEquippable(item, itemType)) {
                int previewSize = Dimens.dp(200.0f);
                int previewBgSize = Dimens.dp(200.0f);
                Bitmap mapImage = Dimens.renderFrame(GameProtocol.buildSprite(GameProtocol.currentMap2, GameProtocol.currentMap2.view, item), previewSize, previewBgSize, 0, 0);
                Bitmap scaledImage = Dimens.scaleBitmap(mapImage, previewSize, previewBgSize, 0, 0);
                ImageView previewImage = new ImageView(context);

                // If scaling gives null or a recycled bitmap, the ImageView is still added but
                // stays empty.
                if (scaledImage != null && !scaledImage.isRecycled()) {
                    previewImage.setImageBitmap(scaledImage);
                }

                RelativeParams previewParams = new RelativeParams(previewSize, previewBgSize, false);
                previewParams.addRule(11);
                previewParams.setMargins(0, 20, 20, 0);
                dialog.addView(previewImage, previewParams);
            }

            RelativeLayout contentLayout = new RelativeLayout(context);
            contentLayout.setPadding(0, 0, Dimens.dp(20.0f), 0);

            // The quality frame and the type icon share these 56 by 56 params. The name at left
            // margin 60 and the description 20 px below it sit just right of that icon.
            RelativeParams iconParams = new RelativeParams(56, 56);
            iconParams.setMargins(0, 10, 0, 0);
            ImageView levelIcon = new ImageView(context);

            // upgradeLevel must be a valid index into Dimens.qualityFrames. This frame sits under the
            // type icon, which shares the same params and so the same position.
            if (Dimens.qualityFrames[item.upgradeLevel] != null && !Dimens.qualityFrames[item.upgradeLevel].isRecycled()) {
                levelIcon.setBackgroundDrawable(new BitmapDrawable(Dimens.qualityFrames[item.upgradeLevel]));
            }

            contentLayout.addView(levelIcon, iconParams);

            ImageView typeIcon = new ImageView(context);
            // iconForItem turns bagIconId into the drawable resource used as the icon background.
            typeIcon.setBackgroundResource(ParseUtil.iconForItem(item.bagIconId));
            contentLayout.addView(typeIcon, iconParams);

            TextView nameView = new TextView(context);
            nameView.setTextColor(-8339457);
            nameView.setTextSize(0, Dimens.scaleText(18.2f));
            nameView.setText(item.itemName);

            RelativeParams nameParams = new RelativeParams(-2, -2);
            nameParams.setMargins(60, 5, 0, 0);
            contentLayout.addView(nameView, nameParams);
            HtmlTextView descView;

            // A description that is null, the literal "0" or empty adds no view, so "0" counts as
            // no description.
            if (item.description != null && !"0".equals(item.description) && !"".equals(item.description)) {
                descView = new HtmlTextView(context, item.description);

                RelativeParams descParams = new RelativeParams(-2, -2);
                descParams.setMargins(60, 25, 0, 0);
                contentLayout.addView(descView, descParams);
            }

            // lineY is the running top margin for the rows below the icon. For a gem with
            // extraFlag above 0 opened as itemType 7: level row at 90, upgrade row at 115, stars
            // at 145, quality label at 170, description at 210. A non-gem with extraFlag 0 gets
            // stars at 90 and its description at 115.
            int lineY;
            if (item.isGem()) {
                int levelColor = 65280;
                // The required level is drawn in the first color, and in the second when
                // currentMap2 is set and its level is below item.requiredLevel. With no
                // currentMap2 the first color stays.
                if (GameProtocol.currentMap2 != null && GameProtocol.currentMap2.level < (int) item.requiredLevel) {
                    levelColor = 16711680;
                }

                String levelText = ColorTextParser.wrapWithColor("(" + StringTable.getString(2131363564) + ")" + (int) item.requiredLevel, levelColor);
                // actionLabel here holds the level text; it is only a local view reference.
                actionLabel = new HtmlTextView(context, levelText, 16.8f, -1);

                RelativeParams levelParams = new RelativeParams(-2, -2);
                levelParams.setMargins(0, 90, 0, 0);
                contentLayout.addView(actionLabel, levelParams);
                lineY = 90 + 25;
            } else {
                lineY = 90;
            }
            // extraFlag above 0 adds an upgrade row. When enhanceLevel is 0 or below it shows a
            // plain text line. Otherwise it shows a label and a bar of enhanceLevel stars, raised
            // 10 px to line up with the label.
            if (item.extraFlag > 0) {
                if ((int) item.enhanceLevel <= 0) {
                    String upgradeText = StringTable.getString(2131364564);
                    HtmlTextView upgradeView = new HtmlTextView(context, upgradeText, 16.8f, -341936);
                    RelativeParams upgradeParams = new RelativeParams(-2, -2);
                    upgradeParams.setMargins(0, lineY, 0, 0);
                    contentLayout.addView(upgradeView, upgradeParams);
                } else {
                    String upgradeText = StringTable.getString(2131364562) + ":";
                    HtmlTextView upgradeView = new HtmlTextView(context, upgradeText, 16.8f, -341936);
                    RelativeParams upgradeParams = new RelativeParams(-2, -2);
                    upgradeParams.setMargins(0, lineY, 0, 0);
                    contentLayout.addView(upgradeView, upgradeParams);

                    int upgradeStars = (int) item.enhanceLevel;
                    RelativeLayout upgradeStarsLayout = CharacterView.buildStarBar(upgradeStars);
                    RelativeParams starsParams = new RelativeParams(260, 35);
                    starsParams.setMargins(75, lineY - 10, 0, 0);
                    contentLayout.addView(upgradeStarsLayout, starsParams);
                }

                // The upgrade button and its animation need a positive baseValue, an enhanceLevel
                // below extraFlag and an itemType other than 19, 20 or -1. For example, extraFlag
                // 5 with enhanceLevel 5 shows five stars but no button.
                if ((int) item.baseValue > 0 && (int) item.enhanceLevel < (int) item.extraFlag
                    && itemType != 19 && itemType != 20 && itemType != -1) {
                    StyledTextView upgradeButton = new StyledTextView(context, 2131363816);
                    RelativeParams upgradeButtonParams = new RelativeParams(upgradeButton.width, upgradeButton.height, false);
                    upgradeButtonParams.addRule(10);
                    upgradeButtonParams.addRule(11);
                    upgradeButtonParams.setMargins(0, 70, 4, 0);
                    contentLayout.addView(upgradeButton, upgradeButtonParams);
                    upgradeButton.setOnClickListener(new DetailClickListener(context, item));

                    ImageView upgradeEffect = new ImageView(context);
                    upgradeEffect.setBackgroundResource(2130968580);
                    // The background resource must load as an AnimationDrawable for this cast to
                    // succeed. Starting the animation is left to DrawableAnimationStarter on the
                    // pre-draw pass.
                    AnimationDrawable effectAnim = (AnimationDrawable)upgradeEffect.getBackground();
                    upgradeEffect.getViewTreeObserver().addOnPreDrawListener(new DrawableAnimationStarter(effectAnim));

                    RelativeParams effectParams = new RelativeParams(112, 72);
                    effectParams.addRule(10);
                    effectParams.addRule(11);
                    effectParams.setMargins(0, 44, 0, 0);
                    contentLayout.addView(upgradeEffect, effectParams);
                }

                // The upgrade row takes 30 px, whether it showed the text line or the star bar.
                lineY += 30;
            }

            String starLabelText = StringTable.getString(2131363518) + ":";
            HtmlTextView starLabelView = new HtmlTextView(context, starLabelText, 16.8f, -341936);
            RelativeParams starLabelParams = new RelativeParams(-2, -2);
            starLabelParams.setMargins(0, lineY, 0, 0);
            contentLayout.addView(starLabelView, starLabelParams);

            RelativeParams starsParams = new RelativeParams(-2, -2);
            starsParams.setMargins(40, lineY, 0, 0);
            // These stars come from upgradeLevel, the same value that picks the quality frame. The
            // bar above uses enhanceLevel instead.
            contentLayout.addView((View)(ItemDetailPanel2.buildStars((int) item.upgradeLevel)), starsParams);
            lineY += 25;
            if (item.isGem() && itemType == 7) {
                // Square brackets in the string become angle brackets so HtmlTextView reads them
                // as tags. replaceAll takes a regex, so the bracket is escaped.
                String qualityLabelText = (StringTable.getString(2131363565) + ":").replaceAll("\\[", "<").replaceAll("\\]", ">");
                HtmlTextView qualityLabelView = new HtmlTextView(context, qualityLabelText, 16.8f, -367566);
                RelativeParams qualityLabelParams = new RelativeParams(-2, -2);
                qualityLabelParams.setMargins(0, lineY, 0, 0);
                contentLayout.addView(qualityLabelView, qualityLabelParams);
                lineY += 40;
            }

            // The body text depends on itemType, narrowed to a byte for Item.getDescription.
            String descriptionText = item.getDescription((byte) itemType);
            HtmlTextView descriptionView = new HtmlTextView(context, descriptionText, 16.8f, -1);
            RelativeParams descriptionParams = new RelativeParams(-2, -2);
            descriptionParams.setMargins(0, lineY, 0, 0);
            contentLayout.addView(descriptionView, descriptionParams);

            // The scroll area leaves 100dp at the bottom for one row of buttons. itemType 0 to 2
            // leave 130dp, because they add a second row at bottom margin 60.
            contentBottomMargin = Dimens.dp(100.0f);
            if (itemType == 0 || itemType == 1 || itemType == 2) {
                contentBottomMargin = Dimens.dp(130.0f);
            }

            // The same params object sizes the content inside the scroll view and the scroll view
            // inside the dialog: dialog.width - 50 wide, dialog.height minus contentBottomMargin
            // tall.
            RelativeParams scrollParams = new RelativeParams(dialog.width - 50, dialog.height - contentBottomMargin, false);
            scrollParams.setMargins(30, 30, 0, 0);

            scrollView = new ScrollView(context);
            scrollView.setSmoothScrollingEnabled(true);
            scrollView.setVerticalScrollBarEnabled(false);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.addView(contentLayout, scrollParams);
            dialog.addView(scrollView, scrollParams);

            hudView.addCloseButton(dialog, -1);

            // The buttons below form a bottom row 15 px above the edge, plus a second row at 60 px
            // for itemType 0 to 2. Columns sit at left 25, 140 and 255, or are pinned right with a
            // 35 px margin. For itemType 4: a use button, then for items with charges a detail
            // button whose label depends on effect1Type being 112, and a purchase button stacked
            // above it only while currentCharge is positive.
            if (itemType == 4) {
                StyledTextView useButton = new StyledTextView(context, 2131363917);
                RelativeParams useButtonParams = new RelativeParams(useButton.width, useButton.height, false);
                useButtonParams.addRule(12);
                useButtonParams.setMargins(25, 0, 0, 15);
                dialog.addView((View)useButton, useButtonParams);
                useButton.setOnClickListener(new ItemActionClickListener3(hudView, item));

                if (item.hasCharges()) {
                    StyledTextView detailButton = new StyledTextView(context, (int) item.effect1Type == 112 ? 2131363840 : 2131363836);
                    RelativeParams detailButtonParams = new RelativeParams(detailButton.width, detailButton.height, false);
                    detailButtonParams.addRule(12);
                    detailButtonParams.addRule(11);
                    detailButtonParams.setMargins(0, 0, 35, 15);
                    dialog.addView((View)detailButton, detailButtonParams);
                    detailButton.setOnClickListener(detailClickListener(context, overlay, hudView, item));

                    if ((int) item.currentCharge > 0) {
                        StyledTextView purchaseButton = new StyledTextView(context, 2131363867);
                        RelativeParams purchaseParams = new RelativeParams(purchaseButton.width, purchaseButton.height, false);
                        purchaseParams.addRule(12);
                        purchaseParams.addRule(11);
                        purchaseParams.setMargins(0, 0, 35, 60);
                        dialog.addView((View)purchaseButton, purchaseParams);
                        purchaseButton.setOnClickListener(purchaseClickListener(context, overlay, hudView, item, true));
                    }
                }
            }

            // itemType 18 adds these two buttons only for equipment; other items get just the
            // close button.
            if (itemType == 18 && item.isEquipment()) {
                StyledTextView confirmButton = new StyledTextView(context, 2131363919);
                RelativeParams confirmButtonParams = new RelativeParams(confirmButton.width, confirmButton.height, false);
                confirmButtonParams.addRule(12);
                confirmButtonParams.setMargins(25, 0, 0, 15);
                dialog.addView((View)confirmButton, confirmButtonParams);
                confirmButton.setOnClickListener(new PageOpenListener(item, hudView));

                StyledTextView packButton = new StyledTextView(context, 2131363924);
                RelativeParams packButtonParams = new RelativeParams(packButton.width, packButton.height, false);
                packButtonParams.addRule(12);
                packButtonParams.addRule(11);
                packButtonParams.setMargins(0, 0, 35, 15);
                dialog.addView((View)packButton, packButtonParams);
                packButton.setOnClickListener(new ListClickListener(hudView));
            }

            // The itemType 20 button goes in the third column and calls actionClickListener with
            // isSell false.
            if (itemType == 20) {
                StyledTextView moveButton = new StyledTextView(context, 2131363946);
                RelativeParams moveButtonParams = new RelativeParams(moveButton.width, moveButton.height, false);
                moveButtonParams.addRule(12);
                moveButtonParams.setMargins(255, 0, 0, 15);
                dialog.addView((View)moveButton, moveButtonParams);
                moveButton.setOnClickListener(actionClickListener(overlay, hudView, item, false));
            }

            // The two slot buttons are the two slots other than itemType. itemType 0 gives slots 1
            // and 2, 1 gives 0 and 2, and 2 gives 0 and 1. Each label shows the slot plus 1, so
            // itemType 0 shows 2 and 3.
            if (itemType == 0 || itemType == 1 || itemType == 2) {
                int slot1Index = 0;
                int slot2Index = 1;
                if (itemType == 1) {
                    slot2Index = 2;
                } else if (itemType == 0) {
                    slot1Index = 1;
                    slot2Index = 2;
                }

                StyledTextView slot1Button = new StyledTextView(context, StringTable.getStyledString(2131363944, 0) + (slot1Index + 1));
                RelativeParams slot1ButtonParams = new RelativeParams(slot1Button.width, slot1Button.height, false);
                slot1ButtonParams.addRule(12);
                slot1ButtonParams.setMargins(25, 0, 0, 15);
                dialog.addView((View)slot1Button, slot1ButtonParams);
                slot1Button.setOnClickListener(pageClickListener(hudView, overlay, item, (byte)slot1Index, (byte)itemType));

                StyledTextView slot2Button = new StyledTextView(context, StringTable.getStyledString(2131363944, 0) + (slot2Index + 1));
                RelativeParams slot2ButtonParams = new RelativeParams(slot2Button.width, slot2Button.height, false);
                slot2ButtonParams.addRule(12);
                slot2ButtonParams.setMargins(140, 0, 0, 15);
                dialog.addView((View)slot2Button, slot2ButtonParams);
                slot2Button.setOnClickListener(pageClickListener(hudView, overlay, item, (byte)slot2Index, (byte)itemType));

                // The third bottom button depends on the host's primary view. An ItemGridView gets
                // actionClickListener with isSell true; any other view gets
                // ItemInfoClickListener2.
                boolean isShopView = hudView.primaryView != null && hudView.primaryView instanceof ItemGridView;
                if (isShopView) {
                    StyledTextView separateButton = new StyledTextView(context, 2131363945);
                    RelativeParams separateButtonParams = new RelativeParams(separateButton.width, separateButton.height, false);
                    separateButtonParams.addRule(12);
                    separateButtonParams.setMargins(255, 0, 0, 15);
                    dialog.addView((View)separateButton, separateButtonParams);
                    separateButton.setOnClickListener(actionClickListener(overlay, hudView, item, true));
                } else {
                    StyledTextView buyButton = new StyledTextView(context, 2131363513);
                    RelativeParams buyButtonParams = new RelativeParams(buyButton.width, buyButton.height, false);
                    buyButtonParams.addRule(12);
                    buyButtonParams.setMargins(255, 0, 0, 15);
                    dialog.addView((View)buyButton, buyButtonParams);
                    buyButton.setOnClickListener(new ItemInfoClickListener2(item, hudView, overlay));
                }

                // In the second row, equipment and gems get a use button at 25; if they have
                // charges, a detail button follows at 140 and, while currentCharge is positive, a
                // purchase button at 255. Otherwise a showsExtra item gets one button at 25.
                // Failing that, an item with charges gets its detail button at 25.
                if (item.isEquipment() || item.isGem()) {
                    StyledTextView useButton = new StyledTextView(context, 2131363918);
                    RelativeParams useButtonParams = new RelativeParams(useButton.width, useButton.height, false);
                    useButtonParams.addRule(12);
                    useButtonParams.setMargins(25, 0, 0, 60);
                    dialog.addView((View)useButton, useButtonParams);
                    useButton.setOnClickListener(new ActionClickListener7(hudView, item, overlay));

                    if (item.hasCharges()) {
                        StyledTextView detailButton = new StyledTextView(context, (int) item.effect1Type == 112 ? 2131363840 : 2131363836);
                        RelativeParams detailButtonParams = new RelativeParams(detailButton.width, detailButton.height, false);
                        detailButtonParams.addRule(12);
                        detailButtonParams.setMargins(140, 0, 0, 60);
                        dialog.addView((View)detailButton, detailButtonParams);
                        detailButton.setOnClickListener(detailClickListener(context, overlay, hudView, item));

                        if ((int) item.currentCharge > 0) {
                            StyledTextView purchaseButton = new StyledTextView(context, 2131363867);
                            RelativeParams purchaseParams = new RelativeParams(purchaseButton.width, purchaseButton.height, false);
                            purchaseParams.addRule(12);
                            purchaseParams.setMargins(255, 0, 0, 60);
                            dialog.addView((View)purchaseButton, purchaseParams);
                            purchaseButton.setOnClickListener(purchaseClickListener(context, overlay, hudView, item, true));
                        }
                    }
                } else if (item.showsExtra()) {
                    StyledTextView dismantleButton = new StyledTextView(context, 2131363932);
                    RelativeParams dismantleButtonParams = new RelativeParams(dismantleButton.width, dismantleButton.height, false);
                    dismantleButtonParams.addRule(12);
                    dismantleButtonParams.setMargins(25, 0, 0, 60);
                    dialog.addView((View)dismantleButton, dismantleButtonParams);
                    dismantleButton.setOnClickListener(new ConfirmExchangeListener(hudView, item));
                } else if (item.hasCharges()) {
                    StyledTextView detailButton = new StyledTextView(context, (int) item.effect1Type == 112 ? 2131363840 : 2131363836);
                    RelativeParams detailButtonParams = new RelativeParams(detailButton.width, detailButton.height, false);
                    detailButtonParams.addRule(12);
                    detailButtonParams.setMargins(25, 0, 0, 60);
                    dialog.addView((View)detailButton, detailButtonParams);
                    detailButton.setOnClickListener(detailClickListener(context, overlay, hudView, item));
                }
            }

            // The label and amount field are added only for wearable items. The field is still
            // created for every item and passed to FacilityPanel.createUnitListener, so for other
            // items the listener reads a field that holds its initial "1" and is never shown.
            if (itemType == 5) {
                priceLabel = new HtmlTextView(context, StringTable.getString(2131363519) + ":", 18.2f, -1);

                RelativeParams priceLabelParams = new RelativeParams(-2, -2);
                priceLabelParams.addRule(12);
                priceLabelParams.setMargins(150, 0, 0, 25);
                if (item.isWearable()) {
                    dialog.addView((View)priceLabel, priceLabelParams);
                }

                InputField amountField = new InputField(context);
                amountField.setBackgroundResource(2130838038);
                amountField.setPadding(Dimens.dp(5.0f), Dimens.dp(5.0f), 0, 0);
                amountField.setTextSize(0, Dimens.scaleText(22.0f));
                amountField.setText("1");
                // DigitsKeyListener(false, false) accepts digits only, with no sign and no decimal
                // point. A typed amount can be empty but never negative or fractional.
                amountField.setKeyListener(new DigitsKeyListener(false, false));

                RelativeParams amountParams = new RelativeParams(100, 40);
                amountParams.addRule(12);
                amountParams.setMargins(200, 0, 0, 20);
                if (item.isWearable()) {
                    dialog.addView((View)amountField, amountParams);
                }

                StyledTextView createButton = new StyledTextView(context, 2131363512);
                RelativeParams createButtonParams = new RelativeParams(createButton.width, createButton.height, false);
                createButtonParams.addRule(12);
                createButtonParams.setMargins(25, 0, 0, 15);
                dialog.addView((View)createButton, createButtonParams);
                createButton.setOnClickListener(FacilityPanel.createUnitListener(hudView, amountField, item, extra));
            }

            // itemType 14 adds one right-aligned button, wired to ItemPurchaseListener2.
            if (itemType == 14) {
                StyledTextView purchaseButtonA = new StyledTextView(context, 2131363932);
                RelativeParams purchaseButtonAParams = new RelativeParams(purchaseButtonA.width, purchaseButtonA.height, false);
                purchaseButtonAParams.addRule(12);
                purchaseButtonAParams.addRule(11);
                purchaseButtonAParams.setMargins(0, 0, 35, 15);
                dialog.addView((View)purchaseButtonA, purchaseButtonAParams);
                purchaseButtonA.setOnClickListener(new ItemPurchaseListener2(hudView, item));
            }

            // itemType 7 adds a buy button on the left and a right-aligned button 5dp wider than
            // its text. A gem also gets a third button at right margin 155, to the left of it.
            if (itemType == 7) {
                StyledTextView purchaseButtonB = new StyledTextView(context, 2131363512);
                RelativeParams purchaseButtonBParams = new RelativeParams(purchaseButtonB.width, purchaseButtonB.height, false);
                purchaseButtonBParams.addRule(12);
                purchaseButtonBParams.setMargins(25, 0, 0, 15);
                dialog.addView((View)purchaseButtonB, purchaseButtonBParams);
                purchaseButtonB.setOnClickListener(new BuyClickListener5(item, hudView));

                StyledTextView leaveButton = new StyledTextView(context, 2131363230);
                RelativeParams leaveButtonParams = new RelativeParams(leaveButton.width + Dimens.dp(5.0f), leaveButton.height, false);
                leaveButtonParams.addRule(12);
                leaveButtonParams.addRule(11);
                leaveButtonParams.setMargins(0, 0, 35, 15);
                dialog.addView((View)leaveButton, leaveButtonParams);
                leaveButton.setOnClickListener(new ShowInviteClick(hudView, item, context));

                if (item.isGem() && itemType == 7) {
                    StyledTextView startButton = new StyledTextView(context, 2131363231);
                    RelativeParams startButtonParams = new RelativeParams(startButton.width + Dimens.dp(5.0f), startButton.height, false);
                    startButtonParams.addRule(12);
                    startButtonParams.addRule(11);
                    startButtonParams.setMargins(0, 0, 155, 15);
                    dialog.addView((View)startButton, startButtonParams);
                    startButton.setOnClickListener(new StartClickListener(hudView, context, item));
                }
            }

            // itemType 8 adds one right-aligned button, 5dp wider than its text, wired to
            // InviteClickListener.
            if (itemType == 8) {
                StyledTextView inviteButton = new StyledTextView(context, 2131363234);
                RelativeParams inviteButtonParams = new RelativeParams(inviteButton.width + Dimens.dp(5.0f), inviteButton.height, false);
                inviteButtonParams.addRule(12);
                inviteButtonParams.addRule(11);
                inviteButtonParams.setMargins(0, 0, 25, 15);
                dialog.addView((View)inviteButton, inviteButtonParams);
                inviteButton.setOnClickListener(new InviteClickListener(hudView, item));
            }

            // itemType 17 gets a select button only while currentMap2.isOwnerReady() is false.
            // itemType 19 never reaches that test.
            if (itemType != 19) {
                if (itemType == 17 && !GameProtocol.currentMap2.isOwnerReady()) {
                    StyledTextView selectButton = new StyledTextView(context, 2131363327);
                    RelativeParams selectButtonParams = new RelativeParams(selectButton.width, selectButton.height, false);
                    selectButtonParams.addRule(12);
                    selectButtonParams.setMargins(25, 0, 0, 15);
                    dialog.addView((View)selectButton, selectButtonParams);
                    selectButton.setOnClickListener(new SelectItemListener(hudView, item, overlay));
                }
            }
        }

        return dialog;
    }

    /**
     * The itemType argument is the dialog's code, while item.itemType is the item's own kind. The
     * check rules out null items, codes 4 and 18, non-equipment, and kinds 6, 7, 8, 10, 12 and 15.
     * Only the remaining items get the rendered preview in createItemView.
     */
    public static boolean isEquippable(Item item, int itemType) {
        if (item != null &&
            itemType != 4 &&
            itemType != 18 &&
            item.isEquipment())
            return ((item.itemType != 6) &&
                    (item.itemType != 7) &&
                    (item.itemType != 8) &&
                    (item.itemType != 10) &&
                    (item.itemType != 15) &&
                    (item.itemType != 12));
        return false;
    }

    public static List buildUseActions(HudView hudView, Item item) {
        List listeners = new ArrayList();
        listeners.add(new CancelClickListener2(hudView, item));
        listeners.add(HudView.createBackListener(hudView));
        return listeners;
    }

    public static List buildSellActions(HudView hudView, Item item) {
        List listeners = new ArrayList();
        listeners.add(new SubmitClickListener3(item, hudView));
        listeners.add(HudView.createBackListener(hudView));
        return listeners;
    }

    public static List buildDetailActions(HudView hudView, Item item) {
        List listeners = new ArrayList();
        View.OnClickListener cancelListener = HudView.createBackListener(hudView);
        listeners.add(new ConfirmClickListener(item, hudView));
        listeners.add(cancelListener);
        return listeners;
    }

    /**
     * Returns -3 when nothing is sent. 0 only means the trade was queued and sendUpdate was
     * called. GameProtocol.currentMap2 must be non-null once the checks pass.
     */
    public static int buyItem(HudView hudView, Item item) {

        // A null host returns -3 with no message. A null item, or one with currentCharge at 0 or
        // below, shows a notice before returning -3.
        if (hudView == null) {
            return -3;
        }

        if (item == null) {
            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362641), (byte)-1);
            return -3;
        }

        if (item.currentCharge <= 0) {
            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363868), (byte)-1);
            return -3;
        }

        // The trade carries the item's category narrowed to a byte and currentMap2's id. The
        // loading indicator is shown before the trade is queued and sent with sendUpdate(false).
        Command trade = Command.createGem((byte)3, (byte)item.category, (byte)0, (byte)0, (short)0, GameProtocol.currentMap2.id);
        hudView.showLoadingWithBackground(15, true, false, true, "");
        Command.extraQueue.addElement(trade);
        GameProtocol.sendUpdate(false, (byte)4);
        return 0;
    }

    /**
     * Unequips the item from the slot named by its category into the bag. It returns the first
     * empty bag slot, or -1. A missing host, item, holder or equipment returns -1 without a
     * notice.
     */
    public static int useItem(HudView hudView, Item item) {
        if (hudView == null)
            return -1;

        if (item == null)
            return -1;

        if (GameProtocol.currentMap2 == null || GameProtocol.currentMap2.equipment == null)
            return -1;

        Inventory roster = GameProtocol.currentMap2.equipment;
        // A full bag shows a notice and stops before anything is changed or sent.
        short emptySlot = roster.findEmptyBagSlot();
        if (emptySlot < 0) {
            GameView.appendNotice(StringTable.getString(2131362803), StringTable.getStyledString(2131362643, 0) + ":" + StringTable.getStyledString(2131362656, 0), true, (byte)-1);
            return -1;
        }

        // category is narrowed through byte first, so 0 to 127 pass unchanged but 200 becomes slot
        // -56.
        short newSlot = (short)((byte)item.category);
        // When the local unequip fails, the method shows a notice and calls hudView.popAndAdd().
        // Nothing has been sent at that point.
        if (roster.unequipToBag(newSlot) < 0) {
            GameView.appendNotice(StringTable.getString(2131362803), StringTable.getString(2131362643), true, (byte)-1);
            hudView.popAndAdd();
            return -1;
        }

        // The trade names the category slot and the item id. The bag slot found above is not part
        // of it.
        Command trade = Command.createBag((byte)3, (byte)0, (byte)newSlot, GameProtocol.currentMap2.id, item.itemId);
        Command.extraQueue.addElement(trade);
        GameProtocol.sendUpdate(true, (byte)4);

        // For a gem the trade has already been sent. With no pendingRemove the method returns -1
        // and skips the two refreshes. Otherwise it cancels the delayed removal for currentMap2's
        // id and clears pendingRemove.
        if (item.isGem()) {
            if (GameProtocol.currentMap2.pendingRemove == null) {
                return -1;
            }
            Command.removeDelayed(GameProtocol.currentMap2.id);
            GameProtocol.currentMap2.pendingRemove = null;
        }

        // The refreshes run only after a successful local unequip and a sent trade. The returned
        // emptySlot, 0 or higher, marks success.
        GameProtocol.updateFlags();
        GameProtocol.currentMap2.refreshItemBonus();
        return emptySlot;
    }

    /**
     * Returns 0 after a non-gem is equipped and the holder refreshed. It returns -1 in every other
     * case, including a gem whose trade was sent.
     */
    public static int equipItem(HudView hudView, Item item) {
        if (GameProtocol.currentMap2 == null || GameProtocol.currentMap2.equipment == null) {
            return -1;
        }

        if (item == null) {
            GameView.appendNotice(StringTable.getString(2131362803), StringTable.getString(2131362641), true, (byte)-1);
            return -1;
        }

        // canEquip writes its reason into this buffer, which the notice shows after a <br> line
        // break.
        StringBuffer reason = new StringBuffer();
        if (!Item.canEquip(GameProtocol.currentMap2, item, reason)) {
            GameView.appendNotice(StringTable.getString(2131362803), StringTable.getString(2131362644) + "<br>" + reason.toString(), true, (byte)-1);
            return -1;
        }

        // An item that passes all four tests first gets a type-8 trade, executed locally, queued
        // and sent. This happens before checkUse, so that trade is sent even when the slot check
        // below fails.
        if (item.isNotGem() && !item.isBound() && !item.isProtected() && !item.isGem()) {
            Command trade = Command.createBag((byte)8, (byte)0, (byte)item.category, GameProtocol.currentMap2.id, item.itemId);
            trade.execute();
            Command.extraQueue.addElement(trade);
            GameProtocol.sendUpdate(true, (byte)4);
        }

        // 装备到角色具体槽位
        short slotIndex = (short)((byte)item.category);
        // A negative checkUse result stops here with a notice. The type-2 trade is queued only
        // after this check passes.
        if (GameProtocol.currentMap2.equipment.checkUse(slotIndex) < 0) {
            GameView.appendNotice(StringTable.getString(2131362803), StringTable.getString(2131362642), true, (byte)-1);
            return -1;
        }

        Command trade = Command.createBag((byte)2, (byte)0, (byte)slotIndex, GameProtocol.currentMap2.id, item.itemId);
        Command.extraQueue.addElement(trade);

        // In buyItem, useItem and equipItem, sendUpdate gets false exactly where a loading
        // indicator is shown, and true otherwise. Gems end here with -1 and skip the flag and
        // bonus refresh.
        if (item.isGem()) {
            hudView.showLoadingWithBackground(15, true, false, true, "");
            GameProtocol.sendUpdate(false, (byte)4);
            return -1;
        }

        GameProtocol.sendUpdate(true, (byte)4);
        GameProtocol.updateFlags();
        GameProtocol.currentMap2.refreshItemBonus();
        return 0;
    }

    /**
     * Does nothing per update; all content is built in showPage.
     */
    @Override
    public final void update() {
    }

    /**
     * Returns without changing anything when currentMap2, its equipment or dialogHost is null.
     */
    public final void showPage(byte page) {
        if (GameProtocol.currentMap2 == null || GameProtocol.currentMap2.equipment == null || this.dialogHost == null) {
            return;
        }

        // Tab 2 is refused until the third bag page is opened (mapLayerA 3). The previous tab is re-rendered through
        // onDismiss, then a notice is shown if the stat is below the required value, otherwise a
        // confirm dialog.
        if (page == 2 && GameProtocol.currentMap2.mapLayerA < 3) {
            // lastPage is set only at the end of a full render, and no render of tab 2 gets that
            // far while mapLayerA has stayed below 3. So onDismiss redraws an allowed tab instead
            // of coming back here.
            this.selectedSubIndex = this.lastPage;
            this.onDismiss();

            // rangeB[0] picks the stat read through getStat2 and the color tier, and rangeB[1] is
            // the required value. For example, a stat value of 25 against 30 shows the notice; a
            // value of 30 or more shows the confirm dialog.
            short lockSkill = (short) ParseUtil.rangeB[0];
            int requireLevel = ParseUtil.rangeB[1];
            if (GameProtocol.currentMap2.getStat2((byte)lockSkill) < requireLevel) {
                String msg = StringTable.getStyledString(2131362660, 0) + "," 
                            + StringTable.getStyledString(2131363070, 0) 
                            + ParseUtil.colorize(ParseUtil.rangeB[1] + StringTable.getEventName(ParseUtil.rangeB[0]), ParseUtil.colorForTier((byte)lockSkill)) + "," + StringTable.getStyledString(2131364012, 0);
                this.dialogHost.showMessage(msg);
            } else {
                String msg = StringTable.getStyledString(2131363070, 0) 
                            + ParseUtil.colorize(ParseUtil.rangeB[1] + StringTable.getEventName(ParseUtil.rangeB[0]), ParseUtil.colorForTier((byte)lockSkill)) 
                            + "," + StringTable.getStyledString(2131363071, 0);
                // The dialog's buttons are ConfirmClickListener5 for this page, then the host's
                // back listener.
                List buttons = new ArrayList();
                buttons.add(new ConfirmClickListener5(this));
                View.OnClickListener cancel = HudView.createBackListener(this.dialogHost);
                buttons.add(cancel);
                this.dialogHost.showDialog((View)null, msg, buttons, (short)-1, true);
            }
            return;
        }

        // From here the whole page is rebuilt, so no view from the previous tab remains.
        this.removeAllViews();
        RelativeParams actionParams;
        ImageView previewImage;
        HtmlTextView goldView;
        HtmlTextView energyView;
        TextView nameView;
        // The 330 by 330 bordered area starts at 26, 62. The first slot frame, at 34, 70, lies
        // inside it.
        BorderLayout mapLayout = new BorderLayout(this.getContext(), Dimens.dp(330.0f), Dimens.dp(330.0f));
        RelativeParams mapParams = new RelativeParams(330, 330);
        mapParams.setMargins(26, 62, 0, 0);
        this.addView((View)mapLayout, mapParams);

        // Three stat readouts run along the bottom edge, from getStat2 with 15, 17 and 16. Each is
        // an 80 by 28 box at left 53, 167 and 273, with a 26 by 26 icon to its left at 23, 137 and
        // 247.
        goldView = new HtmlTextView(this.getContext(), ParseUtil.colorize(String.valueOf(GameProtocol.currentMap2.getStat2((byte)15)), 15790120));
        goldView.setBackgroundResource(2130838224);
        goldView.setPadding(Dimens.dp(5.0f), Dimens.dp(5.0f), 0, 0);

        RelativeParams resourceParams = new RelativeParams(80, 28);
        resourceParams.addRule(12);
        resourceParams.setMargins(53, 0, 0, 8);
        this.addView((View)goldView, resourceParams);
        previewImage = new ImageView(this.getContext());
        previewImage.setBackgroundResource(2130837889);

        mapParams = new RelativeParams(26, 26);
        mapParams.addRule(12);
        mapParams.setMargins(23, 0, 0, 9);
        this.addView((View)previewImage, mapParams);

        goldView = new HtmlTextView(this.getContext(), ParseUtil.colorize(String.valueOf(GameProtocol.currentMap2.getStat2((byte)17)), 15759420));
        goldView.setBackgroundResource(2130838224);
        goldView.setPadding(Dimens.dp(5.0f), Dimens.dp(5.0f), 0, 0);

        resourceParams = new RelativeParams(80, 28);
        resourceParams.addRule(12);
        resourceParams.setMargins(167, 0, 0, 8);
        this.addView((View)goldView, resourceParams);
        previewImage = new ImageView(this.getContext());
        previewImage.setBackgroundResource(2130838144);

        mapParams = new RelativeParams(26, 26);
        mapParams.addRule(12);
        mapParams.setMargins(137, 0, 0, 9);
        this.addView((View)previewImage, mapParams);

        energyView = new HtmlTextView(this.getContext(), ParseUtil.colorize(String.valueOf(GameProtocol.currentMap2.getStat2((byte)16)), 9231580));
        energyView.setBackgroundResource(2130838224);
        energyView.setPadding(Dimens.dp(5.0f), Dimens.dp(5.0f), 0, 0);

        resourceParams = new RelativeParams(80, 28);
        resourceParams.addRule(12);
        resourceParams.setMargins(273, 0, 0, 8);
        this.addView((View)energyView, resourceParams);
        previewImage = new ImageView(this.getContext());
        previewImage.setBackgroundResource(2130837784);

        mapParams = new RelativeParams(26, 26);
        mapParams.addRule(12);
        mapParams.setMargins(247, 0, 0, 9);
        this.addView((View)previewImage, mapParams);

        // The map is cleared first, so it holds entries for this tab only.
        this.slotIndexes.clear();
        // Stored positions are shifted by where the page sits within Dimens.contentWidth and by
        // topOffset. This places them in content coordinates rather than page coordinates.
        int contentLeft = Dimens.contentWidth - this.width - this.rightOffset;
        int contentTop = this.topOffset;
        List slotCategories = Inventory.getItemsInRange(page);

        // 各标签页的槽位ID起始值
        int baseIndex = 20;
        int index;
        // Tab 0 numbers slots from 20, tab 1 from 45 and tab 2 from 70, 25 apart, which fits a
        // full 5 by 5 grid per tab. Any other page value keeps 20.
        if (page == 1) {
            baseIndex = 20 + 25;
        } else if (page == 2) {
            baseIndex = 20 + 50;
        }

        // 渲染每个槽位
        for (index = 0; index < slotCategories.size(); index++) {
            // Five columns 63 px apart starting at x 37, and rows 63 px apart starting at y 73.
            // Index 7 is column 2, row 1, so slotX is 163 and slotY is 136; on tab 1 it is stored
            // as slot 52.
            int slotX = index % 5 * 63 + 37;
            int slotY = index / 5 * 63 + 73;

            // The 62-px slot frame sits 3 px up and left of the 56-px icon, so it surrounds it.
            ImageView itemImage = new ImageView(this.getContext());
            if (Dimens.slotBackground != null && !Dimens.slotBackground.isRecycled()) {
                itemImage.setBackgroundDrawable(new BitmapDrawable(Dimens.slotBackground));
            }

            mapParams = new RelativeParams(62, 62);
            mapParams.setMargins(slotX - 3, slotY - 3, 0, 0);
            this.addView((View)itemImage, mapParams);

            // Every index gets a position and an ID, including indexes whose item is null.
            int[] pos = { contentLeft + slotX, contentTop + slotY };
            this.slotIndexes.put(pos, (short)(baseIndex + index));
            mapParams = new RelativeParams(56, 56);
            mapParams.setMargins(slotX, slotY, 0, 0);

            // 渲染物品图标
            Item item = (Item)slotCategories.get(index);
            // The icon view is added only for a non-null item, so an empty index shows just the
            // slot frame.
            itemImage = new ImageView(this.getContext());
            if (item != null) {
                this.addView((View)itemImage, mapParams);
                if (item.category == this.selectedIndex6) {
                    mapParams = new RelativeParams(56, 56);
                    mapParams.setMargins(slotX, slotY, 0, 0);
                    previewImage = new ImageView(this.getContext());
                    previewImage.setBackgroundResource(2130837735);
                    this.addView((View)previewImage, mapParams);
                }

                // Bound or protected items get an 18-px badge at the icon's bottom-left corner.
                if (item.isBound() || item.isProtected()) {
                    mapParams = new RelativeParams(18, 18);
                    mapParams.setMargins(slotX, slotY + 39, 0, 0);
                    previewImage = new ImageView(this.getContext());
                    previewImage.setBackgroundResource(2130838222);
                    this.addView((View)previewImage, mapParams);
                }

                // The full icon, with badges and a click listener, is drawn only when three things
                // hold: the item is not hidden, it is not a locked item whose quantity equals
                // baseDamage, and currentMap2 cannot equip it. Any other item keeps an empty icon
                // view filled with a flat color and no listener.
                if (!item.hidden && (!item.locked || item.quantity != item.baseDamage) && (GameProtocol.currentMap2 == null || !GameProtocol.currentMap2.canEquip(item))) {
                    if (item.isWearable()) {
                        nameView = new TextView(this.getContext());
                        nameView.setTextSize(0, Dimens.scaleText(16.0f));

                        mapParams = new RelativeParams(56, 56);
                        // The count is quantity minus baseDamage. From 10 up the label starts at
                        // +35 instead of +44 to leave room for two digits; quantity 15 with
                        // baseDamage 3 shows 12 at +35.
                        int offsetX = item.quantity - item.baseDamage >= 10 ? 35 : 44;
                        mapParams.setMargins(slotX + offsetX, slotY + 35, 0, 0);
                        nameView.setText(Html.fromHtml(ParseUtil.colorTeal(String.valueOf(item.quantity - item.baseDamage))));
                        this.addView((View)nameView, mapParams);
                    } else if ((int) item.enhanceLevel < (int) item.extraFlag) {
                        previewImage = new ImageView(this.getContext());
                        previewImage.setBackgroundResource(2130838214);

                        mapParams = new RelativeParams(18, 18);
                        mapParams.setMargins(slotX + 38, slotY + 38, 0, 0);
                        this.addView((View)previewImage, mapParams);
                    }

                    // When Settings.isDrawItemName is on, the name is drawn over the top 38 px of
                    // the slot.
                    if (Settings.isDrawItemName) {
                        nameView = new TextView(this.getContext());
                        nameView.setTextSize(0, Dimens.scaleText(16.0f));

                        mapParams = new RelativeParams(56, 38);
                        mapParams.setMargins(slotX, slotY, 0, 0);
                        nameView.setText(Html.fromHtml(ParseUtil.colorize(item.itemName, 16777215)));
                        this.addView((View)nameView, mapParams);
                    }

                    // The quality frame is the background and the icon is the image of the same
                    // view, so the frame sits behind the icon. upgradeLevel must be a valid index
                    // into qualityFrames.
                    if (Dimens.qualityFrames[(int) item.upgradeLevel] != null && !Dimens.qualityFrames[(int) item.upgradeLevel].isRecycled()) {
                        itemImage.setBackgroundDrawable(new BitmapDrawable(Dimens.qualityFrames[(int) item.upgradeLevel]));
                    }

                    itemImage.setImageBitmap(Dimens.loadBitmap(MainActivity.resources, ParseUtil.iconForItem(item.bagIconId)));
                    // This page is passed to the listener twice, once in each of its first two
                    // parameters.
                    itemImage.setOnClickListener((View.OnClickListener)(new OpenPanelClickListener2(this, this, item)));
                } else {
                    itemImage.setBackgroundColor(1883041932);
                }
            }
        }

        // A label at 26, 22 opens ActionSendClickListener for the tab just drawn.
        NameLabelView actionLabel = new NameLabelView(this.getContext(), StringTable.getString(2131363920));
        actionParams = new RelativeParams(actionLabel.width, actionLabel.height, false);
        actionParams.setMargins(26, 22, 0, 0);
        this.addView((View)actionLabel, actionParams);
        actionLabel.setOnClickListener((View.OnClickListener)(new ActionSendClickListener(this, page)));
        this.dialogHost.addCloseButton(this, 2);

        // The pending dialog uses this.selectedSubIndex as its itemType code, with extra -1, and
        // is attached to the host above this page.
        Item pending = pendingCard;
        if (pending != null) {
            Overlay menu = createItemView(this.getContext(), this, this.dialogHost, pending, this.selectedSubIndex, (short)-1);
            if (menu != null) {
                this.dialogHost.addViewAt(this, menu, true);
            }
            pendingCard = null;
        }

        if (pendingMessage != null) {
            GameView.appendMessage(StringTable.getString(2131362803), pendingMessage, (byte)-1);
            pendingMessage = null;
        }

        // Set only after a full render; the tab-2 refusal path reads it to return to this tab.
        this.lastPage = page;
    }

    /**
     * No custom drawing; the page is made entirely of child views.
     */
    @Override
    public final void onDrawOverlay(Canvas canvas, Paint paint) {
    }

    /**
     * Clears the slot map without touching the views; the next showPage fills it again.
     */
    @Override
    public final void reset() {
        this.slotIndexes.clear();
    }

    /**
     * Redraws whichever tab selectedSubIndex holds. The tab-2 refusal sets it to lastPage just
     * before calling this.
     */
    @Override
    public final void onDismiss() {
        this.showPage((byte)this.selectedSubIndex);
    }
}
