/*
 * Builds and rebuilds the character window, an overlay whose content is chosen by a page index and
 * a tab index given to refreshPage. Each refreshPage call clears the children and builds one page.
 * Page 0 holds the attribute sheet, where point changes are staged in the pending fields and later
 * sent by commitPending, and a table of the stats listed in statIds. Page 1 holds the equipment
 * slots and three item lists, which can open popups registered with the content layer. Listeners
 * created here keep a reference to this view and use its public adders and getters, so the base,
 * bonus and pending fields are state shared between the page and those listeners.
 */
package view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.zendarel.game.resources.MainActivity;
import game.Character;
import game.Command;
import game.Dimens;
import game.GameProtocol;
import game.GameView;
import game.Inventory;
import game.Item;
import game.StringTable;
import game.ParseUtil;
import app.data.model.UpgradeRule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Inherits width, height, selectedIndex and selectedSubIndex from Overlay. The pages below size
 * and position their content against these values.
 */
public final class CharacterView extends Overlay {
   /**
    * Resolved once, when the class is initialised, so StringTable must already answer these
    * lookups the first time the class is touched. The two entries are the page titles handed to
    * the Overlay constructor.
    */
   private static String[] tabTitles = {StringTable.getString(2131362787), StringTable.getString(2131363918)};
   /**
    * One label array per page: two tabs for page 0 and four for page 1. These counts match the tab
    * indexes that refreshPage handles on each page.
    */
   private static String[][] tabLabels = {{StringTable.getString(2131362788), StringTable.getString(2131362789)},
         {StringTable.getString(2131363918), StringTable.getString(2131363840), StringTable.getString(2131363836), StringTable.getString(2131363816)}};
   /**
    * The 21 stat ids shown by the stat table, the summary page and the detail dialog. readStats
    * and statLabels both walk this array in order, so entry i of either list always belongs to
    * statIds[i]. Reordering or extending the array moves both lists together.
    */
   public static int[] statIds = {2, 3, 48, 75, 76, 41, 49, 50, 51, 52, 53, 58, 59, 56, 72, 73, 55, 57, 61, 62, 74};
   private List items = new ArrayList<>();
   /**
    * The character being shown, which may be the local player or someone else. refreshPage
    * compares its id with GameProtocol.playerId and its reference with GameProtocol.currentMap2 to
    * decide which pages are built and which controls are clickable.
    */
   public Character player = null;
   /**
    * Taken from MainActivity.gameView.contentLayer in the constructor. When it is null,
    * refreshPage only clears the children and builds no page.
    */
   public HudView controller = null;
   /**
    * The portrait bitmap from the last build of the equipment page. It is recycled before the next
    * portrait replaces it, so at most one rendered portrait is held here at a time.
    */
   private Bitmap cachedBitmap = null;
   /**
    * True until the stackable-item tab has sent its first query. The first build of that tab only
    * starts loading and asks for data. Every later build draws the list and the upgrade popup.
    */
   public boolean firstVisit = true;
   /**
    * Upgrade rule for the item selected on the stackable-item tab, assigned from outside this
    * class. When it is null, the popup shows the maxLevelText string and builds no requirement
    * text, upgrade button, missing-items button or cancel button.
    */
   public UpgradeRule equipment = null;
   /**
    * Selected row on page 1 tab 3. It is set by the constructor when that tab is opened with an
    * initial index, and it must lie inside the current list for the popup to appear.
    */
   public int inventoryIndex = 0;
   /**
    * Each scroll view below is replaced on every rebuild. The old instance is kept only long
    * enough to read its scroll offset.
    */
   private ScrollView inventoryScroll = null;
   /**
    * Selected row on page 1 tab 2, preset by the constructor in the same way.
    */
   public int skillIndex = 0;
   private ScrollView skillScroll = null;
   private ScrollView statScroll = null;
   /**
    * Selected row on page 1 tab 1. It decides both the highlighted row and the item whose detail
    * popup opens.
    */
   int selectedIndex4 = 0;
   /**
    * Together with pendingValue, names an item subtype that is acted on during the next page 1 tab
    * 1 build with flag true. A value of -1 marks nothing pending, and the check in
    * buildSkillTableLayout needs both values above 0.
    */
   public byte pendingStat = -1;
   public short pendingValue = -1;
   /**
    * Staged point changes for stats 4 to 9, signed: positive for points added, negative for points
    * removed. They are reset to 0 each time page 0 tab 0 is built, and commitPending turns them
    * into commands.
    */
   private int pendingStat4 = 0;
   private int pendingStat5 = 0;
   private int pendingStat8 = 0;
   private int pendingStat9 = 0;
   private int pendingStat6 = 0;
   private int pendingStat7 = 0;
   /**
    * Base values copied from the player each time page 0 tab 0 is built, and changed afterwards
    * only through addBaseStat.
    */
   private int baseStat4 = 0;
   private int baseStat5 = 0;
   private int baseStat8 = 0;
   private int baseStat9 = 0;
   private int baseStat6 = 0;
   private int baseStat7 = 0;
   /**
    * Free point count, stat 79, read while the attribute sheet is built.
    */
   public int baseStat79 = 0;
   /**
    * Bonus part of each stat: the total from getStat2 minus the base value copied in the same
    * build. For example, a total of 57 and a base of 40 give 17, which is shown in brackets after
    * the base.
    */
   private int bonusStat4 = 0;
   private int bonusStat5 = 0;
   private int bonusStat8 = 0;
   private int bonusStat9 = 0;
   private int bonusStat6 = 0;
   private int bonusStat7 = 0;
   private int unusedCounter = 0;
   /**
    * Points drawn from the free pool by the staged changes. fillStatText and commitPending apply
    * it to stat 79 with its sign reversed.
    */
   public int pendingStat79 = 0;
   public byte pendingFlag = -1;

   /**
    * layoutType is the page and selectedTab the tab, both passed on to refreshPage.
    * initialSelectedIndex preselects a row on tab 1, 2 or 3 only when the page is 1 and the index
    * is 0 or more; any other combination ignores it.
    */
   public CharacterView(Context context, int layoutType, int selectedTab, Character playerChar, int initialSelectedIndex) {
      // Passes the shared title and label arrays to Overlay, together with the page and tab. The
      // remaining arguments are handed on unchanged.
      super(context, (short)-1, (short)8, tabTitles, tabLabels, new int[]{62, 22, 10, 70, 37}, layoutType, selectedTab);
      this.player = playerChar;
      this.controller = MainActivity.gameView.contentLayer;
      // The overlay is registered with the content layer at level 1 before the first build.
      // Without a controller the view is still created, but refreshPage adds nothing to it.
      if(this.controller != null) {
         this.controller.addTrackedView(null, this, 1, false);
      }

      if(layoutType == 1 && initialSelectedIndex >= 0) {
         if(selectedTab == 1) {
            this.selectedIndex4 = initialSelectedIndex;
         } else if(selectedTab == 2) {
            this.skillIndex = initialSelectedIndex;
         } else if(selectedTab == 3) {
            this.inventoryIndex = initialSelectedIndex;
         }
      }

      // The first build passes flag false, so the pending-subtype step of page 1 tab 1 never runs
      // during construction.
      this.refreshPage(layoutType, selectedTab, false);
   }

   /**
    * Puts the label for stat b into the shared map before the listener is created. Every listener
    * made for the same page therefore sees the labels of all six stats once the page is built, not
    * only its own.
    */
   private View.OnClickListener buildButtonListener(byte b, HtmlTextView statLabel, HtmlTextView confirmLabel, Map map) {
      map.put(b, statLabel);
      return new TabSelectListener(this, b, confirmLabel, statLabel, map);
   }

   /**
    * The boolean sets the step direction: refreshPage passes false for the minus button and true
    * for the plus button. The same shared map goes to both.
    */
   private View.OnClickListener buildAdjustListener(HtmlTextView pointsLabel, HtmlTextView confirmLabel, boolean statIndex, Map viewMap) {
      return new StepClickListener(this, viewMap, statIndex, pointsLabel, confirmLabel);
   }

   /**
    * Draws a level as a row of 26 by 32 icons of three kinds: one per full 16 levels, one per 4 of
    * the remainder, and one per level left over. For 37 that gives 2 of the first kind (32), 1 of
    * the second (4) and 1 of the third (1), placed at left margins 0, 26, 52 and 78. A level of 0
    * or below gives an empty layout, because every loop count is then 0 or negative.
    */
   public static RelativeLayout buildStarBar(int baseLevel) {
      RelativeLayout layout = new RelativeLayout(GameView.appContext);
      new RelativeParams(26, 32);
      int fullStars = baseLevel / 16;
      // Running x offset shared by all three loops, so the icon kinds follow one another on a
      // single line.
      int leftMargin = 0;
      for(int i = 0; i < fullStars; i++) {
         ImageView star = new ImageView(GameView.appContext);
         star.setBackgroundResource(2130837884);
         RelativeParams params = new RelativeParams(26, 32);
         params.setMargins(leftMargin, 0, 0, 0);
         layout.addView(star, params);
         leftMargin += 26;
      }

      int remainder = baseLevel % 16;
      int halfStars = remainder / 4;
      for(int i = 0; i < halfStars; i++) {
         ImageView star = new ImageView(GameView.appContext);
         star.setBackgroundResource(2130837883);
         RelativeParams params = new RelativeParams(26, 32);
         params.setMargins(leftMargin, 0, 0, 0);
         layout.addView(star, params);
         leftMargin += 26;
      }

      int smallStars = remainder % 4;
      for(int i = 0; i < smallStars; i++) {
         ImageView star = new ImageView(GameView.appContext);
         star.setBackgroundResource(2130837882);
         RelativeParams params = new RelativeParams(26, 32);
         params.setMargins(leftMargin, 0, 0, 0);
         layout.addView(star, params);
         leftMargin += 26;
      }

      return layout;
   }

   /**
    * Lists the items from getSpecialItems with their charges, highlights the selected row and
    * opens its detail popup. When flag is true and a subtype is pending, it also tries to send a
    * command for that subtype. Only onDismiss passes true.
    */
   private RelativeLayout buildSkillTableLayout(boolean flag) {
      RelativeLayout layout = new RelativeLayout(this.getContext());
      // Nothing is drawn unless a player is set and the current map object has equipment; in that
      // case the returned layout is empty.
      if(this.player != null && (GameProtocol.currentMap2 != null && GameProtocol.currentMap2.equipment != null)) {
         BorderLayout container = new BorderLayout(this.getContext(), Dimens.dp(328.0F), Dimens.dp(356.0F));
         RelativeParams containerParams = new RelativeParams(328, 356);
         containerParams.setMargins(54, 64, 0, 0);
         layout.addView(container, containerParams);
         // An empty or null list takes the else branch, which shows a message and a clickable help
         // text instead of rows.
         List items = GameProtocol.currentMap2.equipment.getSpecialItems();
         if(items != null && items.size() != 0) {
            RelativeLayout list = new RelativeLayout(this.getContext());
            // Rows are placed absolutely, 80 px tall and 82 px apart, leaving a 2 px gap. The
            // offset comes from i rather than from a count of drawn rows, so a null entry leaves a
            // blank gap in the list.
            for(int i = 0; i < items.size(); i++) {
               Item item = (Item)items.get(i);
               if(item != null) {
                  RelativeLayout row = new RelativeLayout(this.getContext());
                  // The row at selectedIndex4 gets the highlight colour. Every other row gets the
                  // common row colour used throughout this class.
                  row.setBackgroundColor(i == this.selectedIndex4 ? 1879301869 : -1878835392);
                  RelativeParams rowParams = new RelativeParams(346, 80);
                  rowParams.setMargins(0, i * 82, 0, 0);
                  list.addView(row, rowParams);
                  String name = ParseUtil.colorGreen(item.itemName) + "<BR>";
                  // Each row is one HTML string built from the name, the formatted charge
                  // attribute, the count pair currentCharge/effect1Value and a percentage, with
                  // HTML line breaks between the parts.
                  String chargeText = name + StringTable.getStyledString(2131363852, 16435280) + ":&nbsp;" + ParseUtil.formatTextAttr(item.chargeBase, item.chargeBonus) + "<BR>";
                  String countText = chargeText + StringTable.getStyledString(2131363970, 16435280) + ":&nbsp;" + (int)item.currentCharge + "/" + (int)item.effect1Value
                        + "&nbsp;&nbsp;&nbsp;&nbsp;";
                  // The last field shows one of two fixed percentages, chosen by whether
                  // currentCharge is 0 or below.
                  String rowText = new StringBuilder().append(countText).append(StringTable.getStyledString(2131363855, 16435280))
                        .append(":&nbsp;").append(item.currentCharge <= 0 ? ParseUtil.colorTeal("100%") : ParseUtil.colorBlue("50%")).toString();
                  HtmlTextView skillText = new HtmlTextView(this.getContext(), rowText, 20.0F, -1);
                  RelativeParams textParams = new RelativeParams(-2, -2);
                  textParams.setMargins(4, 4, 0, 0);
                  row.addView(skillText, textParams);
                  // Each row listener receives its own index i along with this view.
                  row.setOnClickListener(new SlotSelectListener(this, i));
               }
            }

            // The offset of the old scroll view is read before the view is replaced, so the list
            // does not jump back to the top on every rebuild.
            int scrollY;
            if(this.statScroll == null) {
               scrollY = 0;
            } else {
               scrollY = this.statScroll.getScrollY();
            }

            // The scroll area is 320 by 350, inset 4 px from the 328 by 356 frame placed at 54,64.
            RelativeParams scrollParams = new RelativeParams(320, 350);
            scrollParams.setMargins(58, 68, 0, 0);
            this.statScroll = new ScrollView(this.getContext());
            this.statScroll.setSmoothScrollingEnabled(true);
            this.statScroll.setVerticalScrollBarEnabled(false);
            this.statScroll.setHorizontalScrollBarEnabled(false);
            this.statScroll.addView(list);
            // The delayed post restores the offset after the new view exists. A newly constructed
            // ScrollView reports a height of 0 until it has been laid out, so the value posted is
            // normally the old offset itself.
            if(scrollY > 0) {
               int newScrollY = scrollY - this.statScroll.getHeight();
               GameView.postDelayedView(this.statScroll, newScrollY);
            }

            layout.addView(this.statScroll, scrollParams);
            // The popup opens only when the stored index falls inside the current list. An index
            // left over from a longer list opens nothing and triggers no pending action.
            if(this.selectedIndex4 >= 0 && this.selectedIndex4 < items.size()) {
               Item selected = (Item)items.get(this.selectedIndex4);
               if(selected != null) {
                  this.showEquipDetail(selected);
                  // Pending-subtype handling. If the selected item's currentCharge has already
                  // reached effect1Value, the pending pair is cleared and a notice is shown.
                  // Otherwise the first item of the pending subtype is looked up and used.
                  if(flag && this.pendingStat > 0 && this.pendingValue > 0) {
                     if(selected.currentCharge >= selected.effect1Value) {
                        this.pendingStat = -1;
                        this.pendingValue = -1;
                        GameView.showNotice(StringTable.getString(2131362803), StringTable.getString(2131363862), (byte)-1);
                     } else {
                        // A null or empty list, or a null first entry, clears the pending pair and
                        // shows a notice instead of sending anything.
                        List gems = GameProtocol.currentMap2.equipment.getItemsOfSubtype(this.pendingStat, this.pendingValue);
                        if(gems != null && gems.size() != 0) {
                           Item gem = (Item)gems.get(0);
                           if(gem == null) {
                              this.pendingStat = -1;
                              this.pendingValue = -1;
                              GameView.showNotice(StringTable.getString(2131362803), StringTable.getString(2131363863), (byte)-1);
                           } else {
                              // The loading overlay is shown before the command is queued, and
                              // only if the content layer exists.
                              if(MainActivity.gameView.contentLayer != null) {
                                 MainActivity.gameView.contentLayer.showLoadingWithBackground(15, true, false, true, "");
                              }

                              // The command carries the selected item's category, the found item's
                              // category, the pending pair and the current map object's id. It is
                              // appended to the extra queue and sendUpdate is called with type 4.
                              // On this path the pending pair keeps its values.
                              Command command = Command.createGem((byte)0, (byte)selected.category, (byte)gem.category, this.pendingStat, this.pendingValue, GameProtocol.currentMap2.id);
                              Command.extraQueue.addElement(command);
                              GameProtocol.sendUpdate(false, (byte)4);
                           }
                        } else {
                           this.pendingStat = -1;
                           this.pendingValue = -1;
                           GameView.showNotice(StringTable.getString(2131362803), StringTable.getString(2131363863), (byte)-1);
                        }
                     }
                  }
               }
            }
         } else {
            // Empty list: a message plus a centred clickable text. Rules 14 and 15 are
            // RelativeLayout's horizontal and vertical centring rules.
            HtmlTextView emptyText = new HtmlTextView(this.getContext(), StringTable.getString(2131363844), 20.0F, -1);
            emptyText.setPadding(0, 0, 30, 0);
            RelativeParams emptyParams = new RelativeParams(-2, -2);
            emptyParams.setMargins(70, 70, 0, 0);
            layout.addView(emptyText, emptyParams);
            HtmlTextView helpText = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363838, 16435280), 20.0F, -1);
            RelativeParams helpParams = new RelativeParams(-2, -2);
            helpParams.addRule(14);
            helpParams.addRule(15);
            layout.addView(helpText, helpParams);
            helpText.setOnClickListener(new HelpClickListener2(this));
         }
      }

      return layout;
   }

   /**
    * Formats one effect line. The left value is bonusValue after item.applyEnhance. When a rule is
    * given, the right value is applyPercent of the raw bonusValue with rule.upgrade, joined to the
    * left value by an arrow. A null item returns an empty string.
    */
   private static String describeBonus(Item item, UpgradeRule rule, byte effectType, int bonusValue, boolean includeRate) {
      String bonusLabel;
      if(item == null) {
         bonusLabel = "";
      } else {
         String base = ParseUtil.formatTextAttr(effectType, item.applyEnhance(bonusValue));
         // The boosted value starts from the unenhanced bonusValue, not from the enhanced value
         // shown on the left.
         int boostedValue = rule == null ? 0 : Item.applyPercent(bonusValue, rule.upgrade);
         String boosted;
         if(rule == null) {
            boosted = "";
         } else {
            boosted = ParseUtil.formatTextAttr(effectType, boostedValue);
         }

         // A side whose formatted text comes back with length 0 is replaced by a bracketed
         // placeholder string. The right side gets the placeholder only when a rule exists;
         // without a rule it stays empty and no arrow is added.
         String baseText = base.length() == 0 ? "(" + StringTable.getStyledString(2131363873, 16435280) + ")" : base;
         String boostedText = boosted.length() == 0 && rule != null ? "(" + StringTable.getStyledString(2131363873, 16435280) + ")" : boosted;
         String baseLabel = StringTable.getStyledString(2131363872, 16435280) + ":&nbsp;";
         // includeRate chooses between the two label texts. Callers pass false for effects 1 and 2
         // and true for effects 3 and 4.
         String valueLabel = includeRate ? StringTable.getStyledString(2131363874, 16435280) + ":&nbsp;" : baseLabel;
         bonusLabel = new StringBuilder().append(valueLabel).append(baseText).append(rule == null ? "" : " -> " + boostedText).toString();
      }

      return bonusLabel;
   }

   /**
    * Reads getStat2 for every id in statIds, in array order. A null character gives an empty list,
    * which callers keep from being indexed through their own player checks or size checks.
    */
   public static List readStats(Character character) {
      List values = new ArrayList<>();
      if(character != null) {
         for(int i = 0; i < statIds.length; i++) {
            values.add(Integer.valueOf(character.getStat2((byte)statIds[i])));
         }
      }

      return values;
   }

   /**
    * Builds a popup of getStoreItems entries for the given item, with two buttons on each row
    * whose listeners receive both the equipped item and the candidate. The popup is filled and
    * registered only when the map, its equipment and the item are all present and the content
    * layer exists; otherwise it is built and never shown.
    */
   private void showEquipDetail(Item equippedItem) {
      SimpleDialog popup = new SimpleDialog(this.getContext(), (short)67);
      RelativeParams popupParams = new RelativeParams(336, 386);
      BorderLayout border = new BorderLayout(this.getContext(), Dimens.dp(336.0F), Dimens.dp(386.0F));
      popupParams.setMargins(16, 30, 0, 0);
      popup.addView(border, popupParams);
      if(GameProtocol.currentMap2 != null && GameProtocol.currentMap2.equipment != null && equippedItem != null) {
         List gems = GameProtocol.currentMap2.equipment.getStoreItems();
         if(gems != null && gems.size() != 0) {
            RelativeLayout rows = new RelativeLayout(this.getContext());
            for(int i = 0; i < gems.size(); i++) {
               Item candidate = (Item)gems.get(i);
               if(candidate != null) {
                  RelativeLayout row = new RelativeLayout(this.getContext());
                  row.setBackgroundColor(-1878835392);
                  RelativeParams rowParams = new RelativeParams(330, 80);
                  rowParams.setMargins(0, i * 82, 0, 0);
                  rows.addView(row, rowParams);
                  // Name and quantity first. The second effect is appended only when its type is
                  // positive and its value non-zero.
                  String itemName = ParseUtil.colorGreen(candidate.itemName) + "&nbsp;X&nbsp;" + (int)candidate.quantity + "<BR>";
                  if(candidate.effect2Type > 0 && candidate.effect2Value != 0) {
                     itemName = itemName + ParseUtil.formatTextAttr(candidate.effect2Type, candidate.effect2Value);
                  }

                  HtmlTextView itemText = new HtmlTextView(this.getContext(), itemName, 20.0F, -1);
                  RelativeParams textParams = new RelativeParams(-2, -2);
                  textParams.setMargins(4, 4, 0, 0);
                  row.addView(itemText, textParams);
                  StyledTextView buyButton = new StyledTextView(this.getContext(), 2131363840);
                  // Button size comes from the StyledTextView itself, reduced by 10 dp in width
                  // and 4 dp in height. Rules 12 and 11 align it to the row's bottom right corner.
                  RelativeParams buyParams = new RelativeParams(buyButton.width - Dimens.dp(10.0F), buyButton.height - Dimens.dp(4.0F),
                        false);
                  buyParams.addRule(12);
                  buyParams.addRule(11);
                  row.addView(buyButton, buyParams);
                  // Both listeners receive the equipped item and the candidate, in opposite
                  // argument orders.
                  buyButton.setOnClickListener(new BuyClickListener2(this, equippedItem, candidate));
                  StyledTextView shareButton = new StyledTextView(this.getContext(), 2131363841);
                  RelativeParams shareParams = new RelativeParams(shareButton.width - Dimens.dp(10.0F), shareButton.height - Dimens.dp(4.0F),
                        false);
                  shareParams.addRule(12);
                  shareParams.addRule(11);
                  // The second button shares the bottom-right anchor and is pushed 90 px left so
                  // the two do not overlap.
                  shareParams.setMargins(0, 0, 90, 0);
                  row.addView(shareButton, shareParams);
                  shareButton.setOnClickListener(new ShareClickListener(this, candidate, equippedItem));
               }
            }

            // The list scroll sits inside the popup's 336 by 386 border and is 330 by 380.
            RelativeParams scrollParams = new RelativeParams(330, 380);
            scrollParams.setMargins(20, 34, 0, 0);
            ScrollView scrollView = new ScrollView(this.getContext());
            scrollView.setSmoothScrollingEnabled(true);
            scrollView.setVerticalScrollBarEnabled(false);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.addView(rows);
            popup.addView(scrollView, scrollParams);
         } else {
            HtmlTextView emptyText = new HtmlTextView(this.getContext(), StringTable.getString(2131363842), 20.0F, -1);
            emptyText.setPadding(0, 0, 30, 0);
            RelativeParams emptyParams = new RelativeParams(-2, -2);
            emptyParams.setMargins(20, 36, 0, 0);
            popup.addView(emptyText, emptyParams);
            HtmlTextView linkText = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363839, 16435280), 20.0F, -1);
            RelativeParams linkParams = new RelativeParams(-2, -2);
            linkParams.addRule(14);
            linkParams.addRule(15);
            popup.addView(linkText, linkParams);
            linkText.setOnClickListener(new NewGameClickListener(this));
         }

         // The close button is attached before the popup is tracked at level 2, the level used for
         // every popup opened over this overlay.
         if(MainActivity.gameView.contentLayer != null) {
            MainActivity.gameView.contentLayer.addCloseButton(popup, 2);
            MainActivity.gameView.contentLayer.addTrackedView(this, popup, 2, false);
         }
      }
   }

   /**
    * Fills three parallel HTML columns: stat names, current values and the values after the staged
    * changes. The later values come from applying every staged change to the player, reading all
    * stats, then applying the opposite changes, so the player ends unchanged. The two blocks must
    * stay mirror images; a change applied in one but not the other would leave the character's
    * stats altered.
    */
   private void fillStatText(StringBuffer labels, StringBuffer current, StringBuffer updated) {
      if(this.player != null) {
         List statNames = statLabels();
         List baseValues = readStats(this.player);
         this.player.applyChange((byte)4, this.pendingStat4);
         this.player.applyChange((byte)5, this.pendingStat5);
         this.player.applyChange((byte)8, this.pendingStat8);
         this.player.applyChange((byte)9, this.pendingStat9);
         this.player.applyChange((byte)6, this.pendingStat6);
         this.player.applyChange((byte)7, this.pendingStat7);
         // Free points move in the other direction: the amount drawn from the pool is subtracted
         // here and added back further down.
         this.player.applyChange((byte)79, -this.pendingStat79);
         List updatedValues = readStats(this.player);
         this.player.applyChange((byte)4, -this.pendingStat4);
         this.player.applyChange((byte)5, -this.pendingStat5);
         this.player.applyChange((byte)8, -this.pendingStat8);
         this.player.applyChange((byte)9, -this.pendingStat9);
         this.player.applyChange((byte)6, -this.pendingStat6);
         this.player.applyChange((byte)7, -this.pendingStat7);
         this.player.applyChange((byte)79, this.pendingStat79);
         // Rows are written only when all three lists have one entry per stat id.
         if(statNames.size() == baseValues.size() && statNames.size() == updatedValues.size()) {
            for(int i = 0; i < statNames.size(); i++) {
               int curVal = (Integer)baseValues.get(i);
               int newVal = (Integer)updatedValues.get(i);
               String statName = (String)statNames.get(i);
               // The colour reflects the direction of change: one for unchanged, one for raised,
               // one for lowered. For example, a current value of 40 and a new value of 43 take
               // the raised colour.
               int color = curVal == newVal ? 16448200 : curVal < newVal ? 5289211 : 15749160;
               labels.append(statName + "<br>");
               current.append(ParseUtil.colorHighlight(String.valueOf(curVal)) + "<br>");
               updated.append("->&nbsp;&nbsp;&nbsp;&nbsp;" + ParseUtil.colorize(String.valueOf(newVal), color) + "<br>");
            }
         }
      }
   }

   /**
    * Same popup layout and registration rules as showEquipDetail, but listing getPotionItems with
    * their charges. Each row has one button whose listener receives the selected item and the
    * candidate.
    */
   private void showItemDetail(Item selected) {
      SimpleDialog popup = new SimpleDialog(this.getContext(), (short)67);
      RelativeParams popupParams = new RelativeParams(336, 386);
      BorderLayout border = new BorderLayout(this.getContext(), Dimens.dp(336.0F), Dimens.dp(386.0F));
      popupParams.setMargins(16, 30, 0, 0);
      popup.addView(border, popupParams);
      if(GameProtocol.currentMap2 != null && GameProtocol.currentMap2.equipment != null && selected != null) {
         // An empty or null list shows a message and a centred clickable text that leads to
         // HomeButtonListener.
         List bagSlots = GameProtocol.currentMap2.equipment.getPotionItems();
         if(bagSlots != null && bagSlots.size() != 0) {
            RelativeLayout rows = new RelativeLayout(this.getContext());
            for(int i = 0; i < bagSlots.size(); i++) {
               Item candidate = (Item)bagSlots.get(i);
               if(candidate != null) {
                  RelativeLayout row = new RelativeLayout(this.getContext());
                  row.setBackgroundColor(-1878835392);
                  RelativeParams rowParams = new RelativeParams(330, 80);
                  rowParams.setMargins(0, i * 82, 0, 0);
                  rows.addView(row, rowParams);
                  String itemName = ParseUtil.colorGreen(candidate.itemName) + "<BR>";
                  String chargeText = itemName + StringTable.getStyledString(2131363972, 16435280) + ":&nbsp;" + ParseUtil.formatTextAttr(candidate.chargeBase, candidate.chargeBonus) + "<BR>";
                  String rowText = chargeText + StringTable.getStyledString(2131363970, 16435280) + "&nbsp;" + (int)candidate.currentCharge + "/" + (int)candidate.effect1Value
                        + "&nbsp;&nbsp;&nbsp;&nbsp;";
                  HtmlTextView itemText = new HtmlTextView(this.getContext(), rowText, 20.0F, -1);
                  RelativeParams textParams = new RelativeParams(-2, -2);
                  textParams.setMargins(4, 4, 0, 0);
                  row.addView(itemText, textParams);
                  StyledTextView buyButton = new StyledTextView(this.getContext(), 2131363836);
                  RelativeParams buyParams = new RelativeParams(buyButton.width - Dimens.dp(10.0F), buyButton.height - Dimens.dp(4.0F),
                        false);
                  buyParams.addRule(12);
                  buyParams.addRule(11);
                  row.addView(buyButton, buyParams);
                  // Argument order here is the selected item, then the candidate.
                  buyButton.setOnClickListener(new PurchaseClickListener(this, selected, candidate));
               }
            }

            RelativeParams scrollParams = new RelativeParams(330, 380);
            scrollParams.setMargins(20, 34, 0, 0);
            ScrollView scrollView = new ScrollView(this.getContext());
            scrollView.setSmoothScrollingEnabled(true);
            scrollView.setVerticalScrollBarEnabled(false);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.addView(rows);
            popup.addView(scrollView, scrollParams);
         } else {
            HtmlTextView emptyText = new HtmlTextView(this.getContext(), StringTable.getString(2131363844), 20.0F, -1);
            emptyText.setPadding(0, 0, 30, 0);
            RelativeParams emptyParams = new RelativeParams(-2, -2);
            emptyParams.setMargins(20, 36, 0, 0);
            popup.addView(emptyText, emptyParams);
            HtmlTextView linkText = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363837, 16435280), 20.0F, -1);
            RelativeParams linkParams = new RelativeParams(-2, -2);
            linkParams.addRule(14);
            linkParams.addRule(15);
            popup.addView(linkText, linkParams);
            linkText.setOnClickListener(new HomeButtonListener(this));
         }

         if(MainActivity.gameView.contentLayer != null) {
            MainActivity.gameView.contentLayer.addCloseButton(popup, 2);
            MainActivity.gameView.contentLayer.addTrackedView(this, popup, 2, false);
         }
      }
   }

   public static List statLabels() {
      List labels = new ArrayList<>();
      for(int i = 0; i < statIds.length; i++) {
         // Each label is the stat's event name coloured orange, followed by a fixed colon
         // character. The list lines up entry for entry with readStats.
         labels.add(ParseUtil.colorOrange(StringTable.getEventName(statIds[i])) + "\uff1a");
      }

      return labels;
   }

   /**
    * Builds the stackable-item tab. On the first visit with a valid selection it only starts
    * loading and sends a query for the selected item. Later builds draw the list and a popup
    * showing the selected item's current level, the level and rate from equipment, the effect
    * lines, the requirements and the action buttons.
    */
   private RelativeLayout buildInventoryPage() {
      RelativeLayout layout = new RelativeLayout(this.getContext());
      if(this.player != null && (GameProtocol.currentMap2 != null && GameProtocol.currentMap2.equipment != null)) {
         List pouches = GameProtocol.currentMap2.equipment.getStackableItems();
         if(pouches != null && pouches.size() != 0) {
            // With an index outside the list nothing is built at all, not even the frame, and no
            // query is sent.
            if(this.inventoryIndex >= 0 && this.inventoryIndex < pouches.size()) {
               Item item = (Item)pouches.get(this.inventoryIndex);
               if(item != null) {
                  if(this.firstVisit) {
                     // the first visit only requests the upgrade data; the page is built once it arrives
                     this.showLoading(111, true, false, true, "");
                     GameView.queueText(GameProtocol.buildPositionQuery(item.category));
                     // Cleared after queuing, so the next refresh builds the full page. Nothing
                     // here checks whether an answer has arrived.
                     this.firstVisit = false;
                  } else {
                     BorderLayout container = new BorderLayout(this.getContext(), Dimens.dp(328.0F), Dimens.dp(356.0F));
                     RelativeParams containerParams = new RelativeParams(328, 356);
                     containerParams.setMargins(54, 64, 0, 0);
                     layout.addView(container, containerParams);
                     RelativeLayout rows = new RelativeLayout(this.getContext());
                     // Rows follow the same 82 px spacing and highlight rule as the other lists,
                     // keyed on inventoryIndex.
                     for(int i = 0; i < pouches.size(); i++) {
                        Item entry = (Item)pouches.get(i);
                        if(entry != null) {
                           RelativeLayout row = new RelativeLayout(this.getContext());
                           row.setBackgroundColor(i == this.inventoryIndex ? 1879301869 : -1878835392);
                           RelativeParams rowParams = new RelativeParams(346, 80);
                           rowParams.setMargins(0, i * 82, 0, 0);
                           rows.addView(row, rowParams);
                           String subTitle = ParseUtil.colorGreen(entry.itemName) + "&nbsp;&nbsp;" + StringTable.getCategoryName(entry.itemType);
                           HtmlTextView titleText = new HtmlTextView(this.getContext(), subTitle, 20.0F, -1);
                           RelativeParams titleParams = new RelativeParams(-2, -2);
                           titleParams.setMargins(4, 4, 0, 0);
                           row.addView(titleText, titleParams);
                           // Items with enhanceLevel 0 or below show a plain zero. Any other item
                           // shows the icon bar from buildStarBar, placed to the right of a label.
                           if(entry.enhanceLevel <= 0) {
                              HtmlTextView levelText = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131364558, 16435280) + ":&nbsp;0", 20.0F,
                                    -1);
                              RelativeParams levelParams = new RelativeParams(-2, -2);
                              levelParams.setMargins(4, 40, 0, 0);
                              row.addView(levelText, levelParams);
                           } else {
                              HtmlTextView levelText = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131364562, 16435280) + ":", 20.0F, -1);
                              RelativeParams levelParams = new RelativeParams(-2, -2);
                              levelParams.setMargins(4, 44, 0, 0);
                              row.addView(levelText, levelParams);
                              RelativeParams badgeParams = new RelativeParams(260, 35);
                              badgeParams.setMargins(100, 34, 0, 0);
                              row.addView(buildStarBar(entry.enhanceLevel), badgeParams);
                           }
                           // Each row listener receives its own index.
                           row.setOnClickListener(new ModeSelectListener(this, i));
                        }
                     }

                     // The scroll offset is kept across rebuilds in the same way as on the other
                     // tabs.
                     int scrollY;
                     if(this.inventoryScroll == null) {
                        scrollY = 0;
                     } else {
                        scrollY = this.inventoryScroll.getScrollY();
                     }

                     RelativeParams scrollParams = new RelativeParams(320, 350);
                     scrollParams.setMargins(58, 68, 0, 0);
                     this.inventoryScroll = new ScrollView(this.getContext());
                     this.inventoryScroll.setSmoothScrollingEnabled(true);
                     this.inventoryScroll.setVerticalScrollBarEnabled(false);
                     this.inventoryScroll.setHorizontalScrollBarEnabled(false);
                     this.inventoryScroll.addView(rows);
                     if(scrollY > 0) {
                        int newScrollY = scrollY - this.inventoryScroll.getHeight();
                        GameView.postDelayedView(this.inventoryScroll, newScrollY);
                     }

                     layout.addView(this.inventoryScroll, scrollParams);
                     // Every rule-dependent line of the popup reads the rule through this local,
                     // and each one checks it for null.
                     UpgradeRule equipRule = this.equipment;
                     SimpleDialog popup = new SimpleDialog(this.getContext(), (short)67);
                     // These checks repeat those at the top of the method. The popup is filled and
                     // registered only while they hold.
                     if(GameProtocol.currentMap2 != null && GameProtocol.currentMap2.equipment != null && item != null) {
                        ImageView frameView = new ImageView(this.getContext());
                        // The frame is picked from the shared quality-frame array by upgradeLevel.
                        // A missing or recycled bitmap leaves the frame blank; drawing a recycled
                        // bitmap would throw at draw time.
                        if(Dimens.qualityFrames[item.upgradeLevel] != null && !Dimens.qualityFrames[item.upgradeLevel].isRecycled()) {
                           frameView.setBackgroundDrawable(new BitmapDrawable(Dimens.qualityFrames[item.upgradeLevel]));
                        }

                        RelativeParams iconParams = new RelativeParams(56, 56);
                        iconParams.setMargins(15, 25, 0, 0);
                        popup.addView(frameView, iconParams);
                        ImageView iconView = new ImageView(this.getContext());
                        iconView.setBackgroundResource(ParseUtil.iconForItem(item.bagIconId));
                        // Icon and frame share one parameter object, so the icon sits exactly over
                        // its frame.
                        popup.addView(iconView, iconParams);
                        String itemName = item.itemName;
                        HtmlTextView nameText = new HtmlTextView(this.getContext(), itemName);
                        nameText.setTextColor(-8339457);
                        nameText.setTextSize(0, Dimens.scaleText(18.2F));
                        RelativeParams nameParams = new RelativeParams(-2, -2);
                        nameParams.setMargins(75, 25, 0, 0);
                        popup.addView(nameText, nameParams);
                        RelativeParams starParams = new RelativeParams(260, 35);
                        starParams.setMargins(75, 50, 0, 0);
                        popup.addView(buildStarBar(item.enhanceLevel), starParams);
                        // Vertical cursor for the text lines. Without a rule, an extra line is
                        // placed at 85 and everything below moves down 20: level at 105, rate at
                        // 135, effects at 160. With a rule they sit at 85, 115 and 140.
                        int top = 25 + 60;
                        if(equipRule == null) {
                           String maxLevelText = StringTable.getString(2131364557);
                           HtmlTextView maxLevelView = new HtmlTextView(this.getContext(), maxLevelText);
                           maxLevelView.setTextColor(-8339457);
                           maxLevelView.setTextSize(0, Dimens.scaleText(18.2F));
                           RelativeParams maxLevelParams = new RelativeParams(-2, -2);
                           maxLevelParams.setMargins(15, 85, 0, 0);
                           popup.addView(maxLevelView, maxLevelParams);
                           top += 20;
                        }

                        String levelLabel = StringTable.getStyledString(2131364562, 16435280);
                        // The current level, followed by an arrow and the rule's target level when
                        // a rule exists.
                        String levelText = new StringBuilder().append(levelLabel).append(":").append(item.enhanceLevel)
                              .append(equipRule == null ? "" : " -> " + (int)equipRule.level).toString();
                        HtmlTextView levelView = new HtmlTextView(this.getContext(), levelText);
                        levelView.setTextSize(0, Dimens.scaleText(18.2F));
                        RelativeParams levelParams = new RelativeParams(-2, -2);
                        levelParams.setMargins(15, top, 0, 0);
                        popup.addView(levelView, levelParams);
                        top += 30;
                        // The label string itself depends on whether a rule exists. Only with a
                        // rule is its rate appended with a percent sign.
                        String rateLabel = StringTable.getStyledString(equipRule == null ? 2131364563 : 2131364560, 16435280);
                        String rateText = new StringBuilder().append(rateLabel).append(":")
                              .append(equipRule == null ? "" : (int)equipRule.rate + "%").toString();
                        HtmlTextView rateView = new HtmlTextView(this.getContext(), rateText);
                        rateView.setTextSize(0, Dimens.scaleText(18.2F));
                        RelativeParams rateParams = new RelativeParams(-2, -2);
                        rateParams.setMargins(15, top, 0, 0);
                        popup.addView(rateView, rateParams);
                        top += 25;
                        StringBuffer bonusText = new StringBuffer();
                        // Damage line: the enhanced current value, then, with a rule, the
                        // applyPercent result on the raw bonusDamage. The line is skipped when
                        // bonusDamage is 0 or less.
                        if(item.bonusDamage > 0) {
                           bonusText.append(StringTable.getStyledString(2131363207, 16435280) + ":");
                           bonusText.append(new StringBuilder().append(item.applyEnhance(item.bonusDamage)).append(equipRule == null ? "" : " -> ")
                                 .toString());
                           bonusText.append(equipRule == null ? "" : (Object)Integer.valueOf(Item.applyPercent(item.bonusDamage, equipRule.upgrade)));
                        }

                        // An effect line is added only for a positive type and a non-zero value,
                        // and each line is preceded by an HTML break.
                        if(item.effect1Type > 0 && item.effect1Value != 0) {
                           bonusText.append("<br/>");
                           bonusText.append(describeBonus(item, equipRule, item.effect1Type, item.effect1Value, false));
                        }

                        if(item.effect2Type > 0 && item.effect2Value != 0) {
                           bonusText.append("<br/>");
                           bonusText.append(describeBonus(item, equipRule, item.effect2Type, item.effect2Value, false));
                        }

                        if(item.effect3Type > 0 && item.effect3Value != 0) {
                           bonusText.append("<br/>");
                           bonusText.append(describeBonus(item, equipRule, item.effect3Type, item.effect3Value, true));
                        }

                        if(item.effect4Type > 0 && item.effect4Value != 0) {
                           bonusText.append("<br/>");
                           bonusText.append(describeBonus(item, equipRule, item.effect4Type, item.effect4Value, true));
                        }

                        String bonusString = bonusText.toString();
                        HtmlTextView bonusView = new HtmlTextView(this.getContext(), bonusString, 18.0F, -1);
                        // Both scroll areas are 50 dp narrower than this overlay and 110 dp tall.
                        RelativeParams itemParams = new RelativeParams(this.width - Dimens.dp(50.0F), Dimens.dp(110.0F), false);
                        itemParams.setMargins(15, top, 0, 0);
                        ScrollView itemDescScroll = new ScrollView(this.getContext());
                        // The id lets the requirement area be anchored to this view. Rule 3 is
                        // RelativeLayout's below rule, and 10001 is the id set here.
                        itemDescScroll.setId(10001);
                        itemDescScroll.setSmoothScrollingEnabled(true);
                        itemDescScroll.setVerticalScrollBarEnabled(false);
                        itemDescScroll.setHorizontalScrollBarEnabled(false);
                        itemDescScroll.addView(bonusView);
                        popup.addView(itemDescScroll, itemParams);
                        ScrollView requirementScroll = new ScrollView(this.getContext());
                        requirementScroll.setSmoothScrollingEnabled(true);
                        requirementScroll.setVerticalScrollBarEnabled(false);
                        requirementScroll.setHorizontalScrollBarEnabled(false);
                        RelativeParams scrollParams2 = new RelativeParams(this.width - Dimens.dp(50.0F), Dimens.dp(110.0F), false);
                        scrollParams2.addRule(3, 10001);
                        scrollParams2.setMargins(15, 0, 0, 0);
                        popup.addView(requirementScroll, scrollParams2);
                        // Requirement text: an item line appears only for a positive id and a
                        // positive count. The owned amount from lookupCost is coloured teal when
                        // it meets the count and another colour when it falls short.
                        if(equipRule != null) {
                           StringBuffer requirements = new StringBuffer();
                           requirements.append(StringTable.getStyledString(2131364561, 16435280) + ":<br/>");
                           if(equipRule.reqItem1 > 0 && equipRule.reqCount1 > 0) {
                              requirements.append(equipRule.reqName1 + " x " + (int)equipRule.reqCount1);
                              requirements.append("(" + StringTable.getString(2131363265) + ":");
                              int owned = UpgradeRule.lookupCost(equipRule.reqItem1);
                              requirements.append((owned >= equipRule.reqCount1 ? ParseUtil.colorTeal(String.valueOf(owned))
                                    : ParseUtil.colorize(String.valueOf(owned), -377836)) + ")<br/>");
                           }

                           if(equipRule.reqItem2 > 0 && equipRule.reqCount2 > 0) {
                              requirements.append(equipRule.reqName2 + " x " + (int)equipRule.reqCount2);
                              requirements.append("(" + StringTable.getString(2131363265) + ":");
                              int owned = UpgradeRule.lookupCost(equipRule.reqItem2);
                              requirements.append((owned >= equipRule.reqCount2 ? ParseUtil.colorTeal(String.valueOf(owned))
                                    : ParseUtil.colorize(String.valueOf(owned), -377836)) + ")<br/>");
                           }

                           if(equipRule.reqItem3 > 0 && equipRule.reqCount3 > 0) {
                              requirements.append(equipRule.reqName3 + " x " + (int)equipRule.reqCount3);
                              requirements.append("(" + StringTable.getString(2131363265) + ":");
                              int owned = UpgradeRule.lookupCost(equipRule.reqItem3);
                              requirements.append((owned >= equipRule.reqCount3 ? ParseUtil.colorTeal(String.valueOf(owned))
                                    : ParseUtil.colorize(String.valueOf(owned), -377836)) + ")<br/>");
                           }

                           // The three money requirements read stats 15, 16 and 17 through
                           // lookupRate.
                           if(equipRule.reqMoney1 > 0) {
                              requirements.append(StringTable.getString(2131363507) + " : " + equipRule.reqMoney1);
                              requirements.append("(" + StringTable.getString(2131363265) + ":");
                              int owned = UpgradeRule.lookupRate((byte)15);
                              requirements.append((owned >= equipRule.reqMoney1 ? ParseUtil.colorTeal(String.valueOf(owned))
                                    : ParseUtil.colorize(String.valueOf(owned), -377836)) + ")<br/>");
                           }

                           if(equipRule.reqMoney2 > 0) {
                              requirements.append(StringTable.getString(2131363508) + " : " + equipRule.reqMoney2);
                              requirements.append("(" + StringTable.getString(2131363265) + ":");
                              int owned = UpgradeRule.lookupRate((byte)16);
                              requirements.append((owned >= equipRule.reqMoney2 ? ParseUtil.colorTeal(String.valueOf(owned))
                                    : ParseUtil.colorize(String.valueOf(owned), -377836)) + ")<br/>");
                           }

                           if(equipRule.reqMoney3 > 0) {
                              requirements.append(StringTable.getString(2131363509) + " : " + equipRule.reqMoney3);
                              requirements.append("(" + StringTable.getString(2131363265) + ":");
                              int owned = UpgradeRule.lookupRate((byte)17);
                              requirements.append((owned >= equipRule.reqMoney3 ? ParseUtil.colorTeal(String.valueOf(owned))
                                    : ParseUtil.colorize(String.valueOf(owned), -377836)) + ")");
                           }

                           String requirementText = requirements.toString();
                           // With no rule the requirement scroll is still added, but it stays
                           // empty.
                           requirementScroll.addView(new HtmlTextView(this.getContext(), requirementText, 18.0F, -1));
                        }

                        // Buttons exist only when there is a rule: upgrade at the bottom left, an
                        // animated image, an optional missing-items button and cancel at the
                        // bottom right.
                        if(equipRule != null) {
                           StyledTextView upgradeButton = new StyledTextView(this.getContext(), 2131363816);
                           RelativeParams upgradeParams = new RelativeParams(upgradeButton.width, upgradeButton.height, false);
                           upgradeParams.addRule(12);
                           upgradeParams.setMargins(35, 0, 0, 15);
                           // The upgrade listener receives the selected item and the rule shown in
                           // the popup.
                           upgradeButton.setOnClickListener(new ValidateClickListener(this, item, equipRule));
                           popup.addView(upgradeButton, upgradeParams);
                           ImageView loadingView = new ImageView(this.getContext());
                           loadingView.setBackgroundResource(2130968580);
                           AnimationDrawable animation = (AnimationDrawable)loadingView.getBackground();
                           // The animation object is handed to a pre-draw listener on its own view
                           // instead of being started here.
                           loadingView.getViewTreeObserver().addOnPreDrawListener(new PreDrawAnimationStarter(this, animation));
                           RelativeParams loadingParams = new RelativeParams(112, 72);
                           loadingParams.addRule(12);
                           loadingParams.addRule(9);
                           loadingParams.setMargins(15, 0, 0, 8);
                           popup.addView(loadingView, loadingParams);
                           // Collects the id of each required item owned below its count, each
                           // followed by a bar. For example, items 12 and 40 both short give the
                           // text 12|40|.
                           StringBuffer missingItems = new StringBuffer();
                           if(UpgradeRule.lookupCost(equipRule.reqItem1) < equipRule.reqCount1) {
                              missingItems.append(equipRule.reqItem1 + "|");
                           }

                           if(UpgradeRule.lookupCost(equipRule.reqItem2) < equipRule.reqCount2) {
                              missingItems.append(equipRule.reqItem2 + "|");
                           }

                           if(UpgradeRule.lookupCost(equipRule.reqItem3) < equipRule.reqCount3) {
                              missingItems.append(equipRule.reqItem3 + "|");
                           }

                           String missingText = missingItems.toString();
                           // A single entry is at least two characters long, so a length above 1
                           // means at least one item is short.
                           if(missingText != null && missingText.length() > 1) {
                              StyledTextView missingButton = new StyledTextView(this.getContext(), 2131363512);
                              RelativeParams missingParams = new RelativeParams(missingButton.width, missingButton.height, false);
                              missingParams.addRule(12);
                              missingParams.setMargins(145, 0, 0, 15);
                              // The listener receives the bar-separated id text built above.
                              missingButton.setOnClickListener(new OpenDialogListener2(this, missingText));
                              popup.addView(missingButton, missingParams);
                           }

                           StyledTextView cancelButton = new StyledTextView(this.getContext(), 2131362773);
                           RelativeParams cancelParams = new RelativeParams(cancelButton.width, cancelButton.height, false);
                           cancelParams.addRule(12);
                           cancelParams.addRule(11);
                           cancelParams.setMargins(0, 0, 30, 15);
                           // Cancel uses the controller-level listener from HudView, not a
                           // listener tied to this popup.
                           cancelButton.setOnClickListener(HudView.createCancelListener(this.controller));
                           popup.addView(cancelButton, cancelParams);
                        }

                        if(MainActivity.gameView.contentLayer != null) {
                           MainActivity.gameView.contentLayer.addCloseButton(popup, 2);
                           MainActivity.gameView.contentLayer.addTrackedView(this, popup, 2, false);
                        }
                     }
                  }
               }
            }
         } else {
            // Empty list: the frame and a message, with no popup and no query.
            BorderLayout container = new BorderLayout(this.getContext(), Dimens.dp(328.0F), Dimens.dp(356.0F));
            RelativeParams containerParams = new RelativeParams(328, 356);
            containerParams.setMargins(54, 64, 0, 0);
            layout.addView(container, containerParams);
            HtmlTextView emptyText = new HtmlTextView(this.getContext(), StringTable.getString(2131363849), 20.0F, -1);
            emptyText.setPadding(0, 0, 30, 0);
            RelativeParams emptyParams = new RelativeParams(-2, -2);
            emptyParams.setMargins(70, 70, 0, 0);
            layout.addView(emptyText, emptyParams);
         }
      }

      return layout;
   }

   /**
    * Usable-item tab: lists getUsableItems with their charges. Rows whose currentCharge is above 0
    * get a button from ShopPage.purchaseClickListener. The row at skillIndex is highlighted, and
    * its popup from showItemDetail opens on every build.
    */
   private RelativeLayout buildSkillPage() {
      RelativeLayout layout = new RelativeLayout(this.getContext());
      if(this.player != null && (GameProtocol.currentMap2 != null && GameProtocol.currentMap2.equipment != null)) {
         BorderLayout container = new BorderLayout(this.getContext(), Dimens.dp(328.0F), Dimens.dp(356.0F));
         RelativeParams containerParams = new RelativeParams(328, 356);
         containerParams.setMargins(54, 64, 0, 0);
         layout.addView(container, containerParams);
         List skills = GameProtocol.currentMap2.equipment.getUsableItems();
         if(skills != null && skills.size() != 0) {
            RelativeLayout rows = new RelativeLayout(this.getContext());
            for(int i = 0; i < skills.size(); i++) {
               Item skill = (Item)skills.get(i);
               if(skill != null) {
                  RelativeLayout row = new RelativeLayout(this.getContext());
                  // Same spacing, colours and scroll handling as the other list tabs, keyed on
                  // skillIndex.
                  row.setBackgroundColor(i == this.skillIndex ? 1879301869 : -1878835392);
                  RelativeParams rowParams = new RelativeParams(346, 80);
                  rowParams.setMargins(0, i * 82, 0, 0);
                  rows.addView(row, rowParams);
                  String itemName = ParseUtil.colorGreen(skill.itemName) + "&nbsp;&nbsp;" + StringTable.getCategoryName(skill.itemType) + "<BR>";
                  String chargeText = itemName + StringTable.getStyledString(2131363972, 16435280) + ":&nbsp;" + ParseUtil.formatTextAttr(skill.chargeBase, skill.chargeBonus) + "<BR>";
                  String countText = chargeText + StringTable.getStyledString(2131363970, 16435280) + ":&nbsp;" + (int)skill.currentCharge + "/" + (int)skill.maxCharge
                        + "&nbsp;&nbsp;&nbsp;&nbsp;";
                  String rowText = countText + StringTable.getStyledString(2131363855, 16435280) + ":&nbsp;" + ParseUtil.colorTeal("100%");
                  HtmlTextView skillText = new HtmlTextView(this.getContext(), rowText, 20.0F, -1);
                  RelativeParams textParams = new RelativeParams(-2, -2);
                  textParams.setMargins(4, 4, 0, 0);
                  row.addView(skillText, textParams);
                  row.setOnClickListener(new FilterSelectListener(this, i));
                  // The button is added only while the item has a current charge above 0, and it
                  // is placed at the row's top right through rules 11 and 10.
                  if(skill.currentCharge > 0) {
                     StyledTextView buyButton = new StyledTextView(this.getContext(), 2131363867);
                     RelativeParams buyParams = new RelativeParams(buyButton.width - Dimens.dp(10.0F), buyButton.height - Dimens.dp(4.0F),
                           false);
                     buyParams.addRule(11);
                     buyParams.addRule(10);
                     row.addView(buyButton, buyParams);
                     // Null and false are passed through to ShopPage; this view supplies only the
                     // context, the controller and the item.
                     buyButton.setOnClickListener(ShopPage.purchaseClickListener(this.getContext(), null, this.controller, skill, false));
                  }
               }
            }

            int scrollY;
            if(this.skillScroll == null) {
               scrollY = 0;
            } else {
               scrollY = this.skillScroll.getScrollY();
            }

            RelativeParams scrollParams = new RelativeParams(320, 350);
            scrollParams.setMargins(58, 68, 0, 0);
            this.skillScroll = new ScrollView(this.getContext());
            this.skillScroll.setSmoothScrollingEnabled(true);
            this.skillScroll.setVerticalScrollBarEnabled(false);
            this.skillScroll.setHorizontalScrollBarEnabled(false);
            this.skillScroll.addView(rows);
            if(scrollY > 0) {
               int newScrollY = scrollY - this.skillScroll.getHeight();
               GameView.postDelayedView(this.skillScroll, newScrollY);
            }

            layout.addView(this.skillScroll, scrollParams);
            // As on tab 1, an out-of-range skillIndex opens no popup.
            if(this.skillIndex >= 0 && this.skillIndex < skills.size()) {
               Item selected = (Item)skills.get(this.skillIndex);
               if(selected != null) {
                  this.showItemDetail(selected);
               }
            }
         } else {
            HtmlTextView emptyText = new HtmlTextView(this.getContext(), StringTable.getString(2131363848), 20.0F, -1);
            emptyText.setPadding(0, 0, 30, 0);
            RelativeParams params = new RelativeParams(-2, -2);
            params.setMargins(70, 70, 0, 0);
            layout.addView(emptyText, params);
         }
      }

      return layout;
   }

   /**
    * Equipment page: a rendered portrait in the middle, a 59 by 59 label tile for each of slots 0
    * to 17, and a button for any equipment or gem item in a slot.
    */
   private RelativeLayout buildCharacterPage() {
      RelativeLayout layout = new RelativeLayout(this.getContext());
      if(this.player != null) {
         int portraitWidth = Dimens.dp(200.0F);
         int portraitHeight = Dimens.dp(200.0F);
         // The head move command is registered once per character. equipViewState set to 1 records
         // that it was sent, so rebuilds do not repeat it.
         if(this.player.equipViewState != 1) {
            Command.registerCommand(Command.createHeadMove((byte)1, this.player.id));
            this.player.equipViewState = 1;
            this.player.equipViewFlag = 1;
         }

         BorderLayout container = new BorderLayout(this.getContext(), Dimens.dp(328.0F), Dimens.dp(356.0F));
         RelativeParams containerParams = new RelativeParams(328, 356);
         containerParams.setMargins(54, 64, 0, 0);
         layout.addView(container, containerParams);
         // renderFrame draws the character's view into a bitmap 200 dp square. A null or recycled
         // result leaves the image empty.
         Bitmap portrait = Dimens.renderFrame(this.player.view, portraitWidth, portraitHeight, 0, 0);
         ImageView portraitView = new ImageView(this.getContext());
         if(portrait != null && !portrait.isRecycled()) {
            portraitView.setImageBitmap(portrait);
         }

         RelativeParams faceParams = new RelativeParams(portraitWidth, portraitHeight, false);
         faceParams.setMargins(115, 115, 0, 0);
         layout.addView(portraitView, faceParams);
         // The previous portrait is recycled and dropped before the new result is stored, so only
         // one is held.
         if(this.cachedBitmap != null && !this.cachedBitmap.isRecycled()) {
            this.cachedBitmap.recycle();
            this.cachedBitmap = null;
         }

         this.cachedBitmap = portrait;
         Inventory inventory = this.player.equipment;
         // Slots 0 to 19 are read, but only 0 to 17 have a label position and a button position
         // below. Items in slots 18 and 19 are fetched and not drawn.
         for(short slot = 0; slot <= 19; slot++) {
            Item item = inventory.getSlot(slot);
            // Each label tile takes its text from menuLabels at the slot index, with a shared
            // background bitmap when one is loaded. The button for the same slot is placed 3 or 4
            // px inside the tile.
            if(slot == 0) {
               TextView slotLabel = new TextView(this.getContext());
               slotLabel.setTextColor(-15217836);
               slotLabel.setTextSize(0, Dimens.scaleText(21.0F));
               slotLabel.setPadding(Dimens.dp(8.0F), Dimens.dp(14.0F), 0, 0);
               slotLabel.setText(StringTable.menuLabels[slot]);
               if(Dimens.slotBackground != null && !Dimens.slotBackground.isRecycled()) {
                  slotLabel.setBackgroundDrawable(new BitmapDrawable(Dimens.slotBackground));
               }
               RelativeParams labelParams = new RelativeParams(59, 59);
               labelParams.setMargins(251, 67, 0, 0);
               layout.addView(slotLabel, labelParams);
            }

            if(slot == 1) {
               TextView slotLabel = new TextView(this.getContext());
               slotLabel.setTextColor(-15217836);
               slotLabel.setTextSize(0, Dimens.scaleText(21.0F));
               slotLabel.setPadding(Dimens.dp(8.0F), Dimens.dp(14.0F), 0, 0);
               slotLabel.setText(StringTable.menuLabels[slot]);
               if(Dimens.slotBackground != null && !Dimens.slotBackground.isRecycled()) {
                  slotLabel.setBackgroundDrawable(new BitmapDrawable(Dimens.slotBackground));
               }
               RelativeParams labelParams = new RelativeParams(59, 59);
               labelParams.setMargins(186, 67, 0, 0);
               layout.addView(slotLabel, labelParams);
            }

            if(slot == 2) {
               TextView slotLabel = new TextView(this.getContext());
               slotLabel.setTextColor(-15217836);
               slotLabel.setTextSize(0, Dimens.scaleText(21.0F));
               slotLabel.setPadding(Dimens.dp(8.0F), Dimens.dp(14.0F), 0, 0);
               slotLabel.setText(StringTable.menuLabels[slot]);
               if(Dimens.slotBackground != null && !Dimens.slotBackground.isRecycled()) {
                  slotLabel.setBackgroundDrawable(new BitmapDrawable(Dimens.slotBackground));
               }
               RelativeParams labelParams = new RelativeParams(59, 59);
               labelParams.setMargins(56, 89, 0, 0);
               layout.addView(slotLabel, labelParams);
            }

            if(slot == 3) {
               TextView slotLabel = new TextView(this.getContext());
               slotLabel.setTextColor(-15217836);
               slotLabel.setTextSize(0, Dimens.scaleText(21.0F));
               slotLabel.setPadding(Dimens.dp(8.0F), Dimens.dp(14.0F), 0, 0);
               slotLabel.setText(StringTable.menuLabels[slot]);
               if(Dimens.slotBackground != null && !Dimens.slotBackground.isRecycled()) {
                  slotLabel.setBackgroundDrawable(new BitmapDrawable(Dimens.slotBackground));
               }
               RelativeParams labelParams = new RelativeParams(59, 59);
               labelParams.setMargins(56, 155, 0, 0);
               layout.addView(slotLabel, labelParams);
            }

            if(slot == 4) {
               TextView slotLabel = new TextView(this.getContext());
               slotLabel.setTextColor(-15217836);
               slotLabel.setTextSize(0, Dimens.scaleText(21.0F));
               slotLabel.setPadding(Dimens.dp(8.0F), Dimens.dp(14.0F), 0, 0);
               slotLabel.setText(StringTable.menuLabels[slot]);
               if(Dimens.slotBackground != null && !Dimens.slotBackground.isRecycled()) {
                  slotLabel.setBackgroundDrawable(new BitmapDrawable(Dimens.slotBackground));
               }
               RelativeParams labelParams = new RelativeParams(59, 59);
               labelParams.setMargins(316, 155, 0, 0);
               layout.addView(slotLabel, labelParams);
            }

            if(slot == 5) {
               TextView slotLabel = new TextView(this.getContext());
               slotLabel.setTextColor(-15217836);
               slotLabel.setTextSize(0, Dimens.scaleText(21.0F));
               slotLabel.setPadding(Dimens.dp(8.0F), Dimens.dp(14.0F), 0, 0);
               slotLabel.setText(StringTable.menuLabels[slot]);
               if(Dimens.slotBackground != null && !Dimens.slotBackground.isRecycled()) {
                  slotLabel.setBackgroundDrawable(new BitmapDrawable(Dimens.slotBackground));
               }
               RelativeParams labelParams = new RelativeParams(59, 59);
               labelParams.setMargins(56, 221, 0, 0);
               layout.addView(slotLabel, labelParams);
            }

            if(slot == 6) {
               TextView slotLabel = new TextView(this.getContext());
               slotLabel.setTextColor(-15217836);
               slotLabel.setTextSize(0, Dimens.scaleText(21.0F));
               slotLabel.setPadding(Dimens.dp(8.0F), Dimens.dp(14.0F), 0, 0);
               slotLabel.setText(StringTable.menuLabels[slot]);
               if(Dimens.slotBackground != null && !Dimens.slotBackground.isRecycled()) {
                  slotLabel.setBackgroundDrawable(new BitmapDrawable(Dimens.slotBackground));
               }
               RelativeParams labelParams = new RelativeParams(59, 59);
               labelParams.setMargins(316, 221, 0, 0);
               layout.addView(slotLabel, labelParams);
            }

            if(slot == 7) {
               TextView slotLabel = new TextView(this.getContext());
               slotLabel.setTextColor(-15217836);
               slotLabel.setTextSize(0, Dimens.scaleText(21.0F));
               slotLabel.setPadding(Dimens.dp(8.0F), Dimens.dp(14.0F), 0, 0);
               slotLabel.setText(StringTable.menuLabels[slot]);
               if(Dimens.slotBackground != null && !Dimens.slotBackground.isRecycled()) {
                  slotLabel.setBackgroundDrawable(new BitmapDrawable(Dimens.slotBackground));
               }
               RelativeParams labelParams = new RelativeParams(59, 59);
               labelParams.setMargins(186, 287, 0, 0);
               layout.addView(slotLabel, labelParams);
            }

            if(slot == 8) {
               TextView slotLabel = new TextView(this.getContext());
               slotLabel.setTextColor(-15217836);
               slotLabel.setTextSize(0, Dimens.scaleText(21.0F));
               slotLabel.setPadding(Dimens.dp(8.0F), Dimens.dp(14.0F), 0, 0);
               slotLabel.setText(StringTable.menuLabels[slot]);
               if(Dimens.slotBackground != null && !Dimens.slotBackground.isRecycled()) {
                  slotLabel.setBackgroundDrawable(new BitmapDrawable(Dimens.slotBackground));
               }
               RelativeParams labelParams = new RelativeParams(59, 59);
               labelParams.setMargins(251, 287, 0, 0);
               layout.addView(slotLabel, labelParams);
            }

            if(slot == 9) {
               TextView slotLabel = new TextView(this.getContext());
               slotLabel.setTextColor(-15217836);
               slotLabel.setTextSize(0, Dimens.scaleText(21.0F));
               slotLabel.setPadding(Dimens.dp(8.0F), Dimens.dp(14.0F), 0, 0);
               slotLabel.setText(StringTable.menuLabels[slot]);
               if(Dimens.slotBackground != null && !Dimens.slotBackground.isRecycled()) {
                  slotLabel.setBackgroundDrawable(new BitmapDrawable(Dimens.slotBackground));
               }
               RelativeParams labelParams = new RelativeParams(59, 59);
               labelParams.setMargins(316, 287, 0, 0);
               layout.addView(slotLabel, labelParams);
            }

            if(slot == 10) {
               TextView slotLabel = new TextView(this.getContext());
               slotLabel.setTextColor(-15217836);
               slotLabel.setTextSize(0, Dimens.scaleText(21.0F));
               slotLabel.setPadding(Dimens.dp(8.0F), Dimens.dp(14.0F), 0, 0);
               slotLabel.setText(StringTable.menuLabels[slot]);
               if(Dimens.slotBackground != null && !Dimens.slotBackground.isRecycled()) {
                  slotLabel.setBackgroundDrawable(new BitmapDrawable(Dimens.slotBackground));
               }
               RelativeParams labelParams = new RelativeParams(59, 59);
               labelParams.setMargins(121, 67, 0, 0);
               layout.addView(slotLabel, labelParams);
            }

            if(slot == 11) {
               TextView slotLabel = new TextView(this.getContext());
               slotLabel.setTextColor(-15217836);
               slotLabel.setTextSize(0, Dimens.scaleText(21.0F));
               slotLabel.setPadding(Dimens.dp(8.0F), Dimens.dp(14.0F), 0, 0);
               slotLabel.setText(StringTable.menuLabels[slot]);
               if(Dimens.slotBackground != null && !Dimens.slotBackground.isRecycled()) {
                  slotLabel.setBackgroundDrawable(new BitmapDrawable(Dimens.slotBackground));
               }
               RelativeParams labelParams = new RelativeParams(59, 59);
               labelParams.setMargins(56, 287, 0, 0);
               layout.addView(slotLabel, labelParams);
            }

            if(slot == 12) {
               TextView slotLabel = new TextView(this.getContext());
               slotLabel.setTextColor(-15217836);
               slotLabel.setTextSize(0, Dimens.scaleText(21.0F));
               slotLabel.setPadding(Dimens.dp(8.0F), Dimens.dp(14.0F), 0, 0);
               slotLabel.setText(StringTable.menuLabels[slot]);
               if(Dimens.slotBackground != null && !Dimens.slotBackground.isRecycled()) {
                  slotLabel.setBackgroundDrawable(new BitmapDrawable(Dimens.slotBackground));
               }
               RelativeParams labelParams = new RelativeParams(59, 59);
               labelParams.setMargins(121, 287, 0, 0);
               layout.addView(slotLabel, labelParams);
            }

            if(slot == 13) {
               TextView slotLabel = new TextView(this.getContext());
               slotLabel.setTextColor(-15217836);
               slotLabel.setTextSize(0, Dimens.scaleText(21.0F));
               slotLabel.setPadding(Dimens.dp(8.0F), Dimens.dp(14.0F), 0, 0);
               slotLabel.setText(StringTable.menuLabels[slot]);
               if(Dimens.slotBackground != null && !Dimens.slotBackground.isRecycled()) {
                  slotLabel.setBackgroundDrawable(new BitmapDrawable(Dimens.slotBackground));
               }
               RelativeParams labelParams = new RelativeParams(59, 59);
               labelParams.setMargins(316, 89, 0, 0);
               layout.addView(slotLabel, labelParams);
            }

            if(slot == 14) {
               TextView slotLabel = new TextView(this.getContext());
               slotLabel.setTextColor(-15217836);
               slotLabel.setTextSize(0, Dimens.scaleText(21.0F));
               slotLabel.setPadding(Dimens.dp(8.0F), Dimens.dp(14.0F), 0, 0);
               slotLabel.setText(StringTable.menuLabels[slot]);
               if(Dimens.slotBackground != null && !Dimens.slotBackground.isRecycled()) {
                  slotLabel.setBackgroundDrawable(new BitmapDrawable(Dimens.slotBackground));
               }
               RelativeParams labelParams = new RelativeParams(59, 59);
               labelParams.setMargins(121, 357, 0, 0);
               layout.addView(slotLabel, labelParams);
            }

            if(slot == 15) {
               TextView slotLabel = new TextView(this.getContext());
               slotLabel.setTextColor(-15217836);
               slotLabel.setTextSize(0, Dimens.scaleText(21.0F));
               slotLabel.setPadding(Dimens.dp(8.0F), Dimens.dp(14.0F), 0, 0);
               slotLabel.setText(StringTable.menuLabels[slot]);
               if(Dimens.slotBackground != null && !Dimens.slotBackground.isRecycled()) {
                  slotLabel.setBackgroundDrawable(new BitmapDrawable(Dimens.slotBackground));
               }
               RelativeParams labelParams = new RelativeParams(59, 59);
               labelParams.setMargins(56, 357, 0, 0);
               layout.addView(slotLabel, labelParams);
            }

            if(slot == 16) {
               TextView slotLabel = new TextView(this.getContext());
               slotLabel.setTextColor(-15217836);
               slotLabel.setTextSize(0, Dimens.scaleText(21.0F));
               slotLabel.setPadding(Dimens.dp(8.0F), Dimens.dp(14.0F), 0, 0);
               slotLabel.setText(StringTable.menuLabels[slot]);
               if(Dimens.slotBackground != null && !Dimens.slotBackground.isRecycled()) {
                  slotLabel.setBackgroundDrawable(new BitmapDrawable(Dimens.slotBackground));
               }
               RelativeParams labelParams = new RelativeParams(59, 59);
               labelParams.setMargins(251, 357, 0, 0);
               layout.addView(slotLabel, labelParams);
            }

            // Slot 17 uses 12 dp of left padding instead of 8.
            if(slot == 17) {
               TextView slotLabel = new TextView(this.getContext());
               slotLabel.setTextColor(-15217836);
               slotLabel.setTextSize(0, Dimens.scaleText(21.0F));
               slotLabel.setPadding(Dimens.dp(12.0F), Dimens.dp(14.0F), 0, 0);
               slotLabel.setText(StringTable.menuLabels[slot]);
               if(Dimens.slotBackground != null && !Dimens.slotBackground.isRecycled()) {
                  slotLabel.setBackgroundDrawable(new BitmapDrawable(Dimens.slotBackground));
               }
               RelativeParams labelParams = new RelativeParams(59, 59);
               labelParams.setMargins(316, 357, 0, 0);
               layout.addView(slotLabel, labelParams);
            }

            // Only equipment and gem items get a button; any other item leaves just the label
            // tile.
            if(item != null && (item.isEquipment() || item.isGem())) {
               ImageButton slotButton = new ImageButton(this.getContext());
               // The frame comes from upgradeLevel, as in the inventory popup, and is skipped when
               // missing or recycled.
               if(Dimens.qualityFrames[item.upgradeLevel] != null && !Dimens.qualityFrames[item.upgradeLevel].isRecycled()) {
                  slotButton.setBackgroundDrawable(new BitmapDrawable(Dimens.qualityFrames[item.upgradeLevel]));
               }

               int iconResId = ParseUtil.iconForItem(item.bagIconId);
               // The icon bitmap is loaded from resources on every build.
               slotButton.setImageBitmap(Dimens.loadBitmap(MainActivity.resources, iconResId));
               // The listener receives this view twice, once as each of its first two arguments,
               // plus the item.
               slotButton.setOnClickListener(new OpenDetailClickListener2(this, this, item));
               // The small overlay is 18 px square and sits at the button's position plus 36 on
               // each axis, its lower right corner. It is added only when enhanceLevel is below
               // extraFlag.
               ImageView plusOverlay = new ImageView(this.getContext());
               plusOverlay.setBackgroundResource(2130838214);
               RelativeParams plusParams = new RelativeParams(18, 18);
               new RelativeParams(53, 53);
               if(slot == 0) {
                  RelativeParams params = new RelativeParams(53, 53);
                  params.setMargins(254, 70, 0, 0);
                  layout.addView(slotButton, params);
                  if(item.enhanceLevel < item.extraFlag) {
                     plusParams.setMargins(290, 106, 0, 0);
                     layout.addView(plusOverlay, plusParams);
                  }
               } else if(slot == 1) {
                  RelativeParams params = new RelativeParams(53, 53);
                  params.setMargins(189, 70, 0, 0);
                  layout.addView(slotButton, params);
                  if(item.enhanceLevel < item.extraFlag) {
                     plusParams.setMargins(225, 106, 0, 0);
                     layout.addView(plusOverlay, plusParams);
                  }
               } else if(slot == 2) {
                  RelativeParams params = new RelativeParams(53, 53);
                  params.setMargins(59, 92, 0, 0);
                  layout.addView(slotButton, params);
                  if(item.enhanceLevel < item.extraFlag) {
                     plusParams.setMargins(95, 128, 0, 0);
                     layout.addView(plusOverlay, plusParams);
                  }
               } else if(slot == 3) {
                  RelativeParams params = new RelativeParams(53, 53);
                  params.setMargins(59, 158, 0, 0);
                  layout.addView(slotButton, params);
                  if(item.enhanceLevel < item.extraFlag) {
                     plusParams.setMargins(95, 194, 0, 0);
                     layout.addView(plusOverlay, plusParams);
                  }
               } else if(slot == 4) {
                  RelativeParams params = new RelativeParams(53, 53);
                  params.setMargins(319, 158, 0, 0);
                  layout.addView(slotButton, params);
                  if(item.enhanceLevel < item.extraFlag) {
                     plusParams.setMargins(355, 194, 0, 0);
                     layout.addView(plusOverlay, plusParams);
                  }
               } else if(slot == 5) {
                  RelativeParams params = new RelativeParams(53, 53);
                  params.setMargins(59, 224, 0, 0);
                  layout.addView(slotButton, params);
                  if(item.enhanceLevel < item.extraFlag) {
                     plusParams.setMargins(95, 260, 0, 0);
                     layout.addView(plusOverlay, plusParams);
                  }
               } else if(slot == 6) {
                  RelativeParams params = new RelativeParams(53, 53);
                  params.setMargins(319, 224, 0, 0);
                  layout.addView(slotButton, params);
                  if(item.enhanceLevel < item.extraFlag) {
                     plusParams.setMargins(355, 260, 0, 0);
                     layout.addView(plusOverlay, plusParams);
                  }
               } else if(slot == 7) {
                  RelativeParams params = new RelativeParams(53, 53);
                  params.setMargins(189, 290, 0, 0);
                  layout.addView(slotButton, params);
                  if(item.enhanceLevel < item.extraFlag) {
                     plusParams.setMargins(225, 326, 0, 0);
                     layout.addView(plusOverlay, plusParams);
                  }
               } else if(slot == 8) {
                  RelativeParams params = new RelativeParams(53, 53);
                  params.setMargins(254, 291, 0, 0);
                  layout.addView(slotButton, params);
                  if(item.enhanceLevel < item.extraFlag) {
                     plusParams.setMargins(290, 327, 0, 0);
                     layout.addView(plusOverlay, plusParams);
                  }
               } else if(slot == 9) {
                  RelativeParams params = new RelativeParams(53, 53);
                  params.setMargins(319, 290, 0, 0);
                  layout.addView(slotButton, params);
                  if(item.enhanceLevel < item.extraFlag) {
                     plusParams.setMargins(355, 326, 0, 0);
                     layout.addView(plusOverlay, plusParams);
                  }
               } else if(slot == 10) {
                  RelativeParams params = new RelativeParams(53, 53);
                  params.setMargins(124, 70, 0, 0);
                  layout.addView(slotButton, params);
                  if(item.enhanceLevel < item.extraFlag) {
                     plusParams.setMargins(160, 106, 0, 0);
                     layout.addView(plusOverlay, plusParams);
                  }
               } else if(slot == 11) {
                  RelativeParams params = new RelativeParams(53, 53);
                  params.setMargins(59, 290, 0, 0);
                  layout.addView(slotButton, params);
                  if(item.enhanceLevel < item.extraFlag) {
                     plusParams.setMargins(95, 326, 0, 0);
                     layout.addView(plusOverlay, plusParams);
                  }
               } else if(slot == 12) {
                  RelativeParams params = new RelativeParams(53, 53);
                  params.setMargins(124, 290, 0, 0);
                  layout.addView(slotButton, params);
                  if(item.enhanceLevel < item.extraFlag) {
                     plusParams.setMargins(160, 326, 0, 0);
                     layout.addView(plusOverlay, plusParams);
                  }
               } else if(slot == 13) {
                  RelativeParams params = new RelativeParams(53, 53);
                  params.setMargins(319, 92, 0, 0);
                  layout.addView(slotButton, params);
                  if(item.enhanceLevel < item.extraFlag) {
                     plusParams.setMargins(355, 128, 0, 0);
                     layout.addView(plusOverlay, plusParams);
                  }
               } else if(slot == 14) {
                  // Slots 14 and 17 get a button but never the overlay.
                  RelativeParams params = new RelativeParams(53, 53);
                  params.setMargins(124, 360, 0, 0);
                  layout.addView(slotButton, params);
               } else if(slot == 15) {
                  RelativeParams params = new RelativeParams(53, 53);
                  params.setMargins(59, 360, 0, 0);
                  layout.addView(slotButton, params);
                  if(item.enhanceLevel < item.extraFlag) {
                     plusParams.setMargins(95, 396, 0, 0);
                     layout.addView(plusOverlay, plusParams);
                  }
               } else if(slot == 16) {
                  RelativeParams params = new RelativeParams(53, 53);
                  params.setMargins(254, 360, 0, 0);
                  layout.addView(slotButton, params);
                  if(item.enhanceLevel < item.extraFlag) {
                     plusParams.setMargins(290, 396, 0, 0);
                     layout.addView(plusOverlay, plusParams);
                  }
               } else if(slot == 17) {
                  RelativeParams params = new RelativeParams(53, 53);
                  params.setMargins(319, 360, 0, 0);
                  layout.addView(slotButton, params);
               }
            }
         }
      }

      return layout;
   }

   /**
    * One row per stat id, holding the name and value in one text, a click listener that carries
    * the row index, and a 1 dp divider after the row. The index i lines up with statIds, which
    * buildDetailDialog relies on.
    */
   private TableLayout buildStatTable() {
      TableLayout layout = new TableLayout(this.getContext());
      if(this.player != null) {
         List labels = statLabels();
         List values = readStats(this.player);
         for(int i = 0; i < statIds.length; i++) {
            TableRow statRow = new TableRow(this.getContext());
            statRow.setPadding(Dimens.dp(6.0F), Dimens.dp(14.0F), Dimens.dp(6.0F), Dimens.dp(14.0F));
            statRow.setBackgroundColor(-1878835392);
            // Rows and dividers are both added directly to the table, so dividers count among its
            // children.
            layout.addView(statRow, Dimens.dp(308.0F), -2);
            HtmlTextView statText = new HtmlTextView(this.getContext(), (String)labels.get(i) + values.get(i));
            statText.setTextSize(0, Dimens.scaleText(20.0F));
            statRow.addView(statText, Dimens.dp(295.0F), -2);
            // The listener receives the row index and this view twice.
            statRow.setOnClickListener(new SwapClickListener(this, i, this));
            ImageView divider = new ImageView(this.getContext());
            divider.setBackgroundColor(-329016);
            layout.addView(divider, Dimens.dp(308.0F), Dimens.dp(1.0F));
         }
      }

      return layout;
   }

   /**
    * Builds the confirmation view for staged changes: the three columns from fillStatText inside a
    * scroll view, a first button whose listener receives parent, and a cancel button.
    */
   public final RelativeLayout buildSummaryPage(Overlay parent) {
      RelativeLayout layout = new RelativeLayout(this.getContext());
      LinearLayout scrollContent = new LinearLayout(this.getContext());
      StringBuffer labels = new StringBuffer();
      StringBuffer currents = new StringBuffer();
      StringBuffer updated = new StringBuffer();
      this.fillStatText(labels, currents, updated);
      scrollContent.addView(new HtmlTextView(this.getContext(), labels.toString(), 16.8F, -1));
      scrollContent.addView(new HtmlTextView(this.getContext(), currents.toString(), 16.8F, -1));
      scrollContent.addView(new HtmlTextView(this.getContext(), updated.toString(), 16.8F, -1));
      ScrollView scrollView = new ScrollView(this.getContext());
      scrollView.setSmoothScrollingEnabled(true);
      scrollView.setVerticalScrollBarEnabled(false);
      scrollView.setHorizontalScrollBarEnabled(false);
      // Content width is this overlay's width. The scroll area's height is this overlay's height
      // minus 100 dp.
      scrollView.addView(scrollContent, this.width, -2);
      RelativeParams scrollParams = new RelativeParams(-2, this.height - Dimens.dp(100.0F), false);
      scrollParams.setMargins(25, 30, 0, 0);
      layout.addView(scrollView, scrollParams);
      StyledTextView btn1 = new StyledTextView(this.getContext(), 2131362768);
      RelativeParams btn1Params = new RelativeParams(btn1.width, btn1.height, false);
      btn1Params.addRule(12);
      btn1Params.setMargins(25, 0, 0, 15);
      layout.addView(btn1, btn1Params);
      // parent is the dialog that holds this page, as passed by buildSummaryDialog.
      btn1.setOnClickListener(new ShowDialogListener(this, parent));
      StyledTextView btn2 = new StyledTextView(this.getContext(), 2131362773);
      RelativeParams btn2Params = new RelativeParams(btn2.width, btn2.height, false);
      btn2Params.addRule(11);
      btn2Params.addRule(12);
      btn2Params.setMargins(0, 0, 35, 15);
      layout.addView(btn2, btn2Params);
      btn2.setOnClickListener(HudView.createCancelListener(this.controller));
      return layout;
   }

   /**
    * Two listeners in a fixed order: confirm first, back second. The back listener is built from
    * MainActivity's content layer, not from this.controller.
    */
   public final List buildEquipButtons(Item item1, Item item2) {
      List list = new ArrayList<>();
      list.add(new ConfirmClickListener8(this, item1, item2));
      list.add(HudView.createBackListener(MainActivity.gameView.contentLayer));
      return list;
   }

   /**
    * Return listener first, back listener second, both built around the given controller.
    */
   public final List buildBackButtons(HudView controller) {
      List buttons = new ArrayList<>();
      View.OnClickListener back = HudView.createBackListener(controller);
      buttons.add(new ReturnListener(this, controller));
      buttons.add(back);
      return buttons;
   }

   /**
    * Confirm listener first, back listener second.
    */
   public final List buildUseButtons(HudView controller, Item selected) {
      List list = new ArrayList<>();
      View.OnClickListener cancelListener = HudView.createBackListener(controller);
      list.add(new ConfirmClickListener2(this, selected, controller));
      list.add(cancelListener);
      return list;
   }

   @Override
   public final void update() {
   }

   /**
    * Adds to the base value of stats 4 to 9; any other id is ignored. Each condition is tested in
    * turn, but only one can match.
    */
   public final void addBaseStat(int statType, int amount) {
      if(statType == 4) {
         this.baseStat4 += amount;
      }

      if(statType == 5) {
         this.baseStat5 += amount;
      }

      if(statType == 9) {
         this.baseStat9 += amount;
      }

      if(statType == 8) {
         this.baseStat8 += amount;
      }

      if(statType == 6) {
         this.baseStat6 += amount;
      }

      if(statType == 7) {
         this.baseStat7 += amount;
      }
   }

   /**
    * Clears all children and rebuilds one page. The first argument picks the page (0 or 1), the
    * second the tab, and flag is used only by page 1 tab 1. Without a controller or a player
    * nothing is built.
    */
   public final void refreshPage(int selectedIndex3, int selectedIndex2, boolean subTitle) {
      this.removeAllViews();
      if(this.controller != null) {
         // The close button is added first, before any page content.
         this.controller.addCloseButton(this, 1);
         if(this.player != null) {
            // Page 0 tab 1 for another character is refused with a notice and no page. Page 0 tab
            // 0 and page 1 tab 0 still open for other characters.
            if(this.player.id != GameProtocol.playerId && selectedIndex2 == 1 && selectedIndex3 == 0) {
               GameView.showNotice(StringTable.getString(2131362803), StringTable.getString(2131362669), (byte)-1);
            } else {
               RelativeLayout currentPage = null;
               if(selectedIndex3 == 0) {
                  // Every build of the attribute sheet takes a fresh snapshot of the base values,
                  // recomputes the bonus and drops every staged change. Switching away and back
                  // therefore discards unsent points.
                  if(selectedIndex2 == 0) {
                     if(this.player != null) {
                        this.baseStat4 = this.player.strengthBase;
                        this.baseStat5 = this.player.dexterityBase;
                        this.baseStat8 = this.player.spiritBase2;
                        this.baseStat9 = this.player.wisdomBase;
                        this.baseStat6 = this.player.vitalityBase;
                        this.baseStat7 = this.player.intelligenceBase;
                        // The bonus is the total from getStat2 minus the base just copied. For
                        // example, 57 and 40 give 17.
                        this.bonusStat4 = this.player.getStat2((byte)4) - this.baseStat4;
                        this.bonusStat5 = this.player.getStat2((byte)5) - this.baseStat5;
                        this.bonusStat8 = this.player.getStat2((byte)8) - this.baseStat8;
                        this.bonusStat9 = this.player.getStat2((byte)9) - this.baseStat9;
                        this.bonusStat6 = this.player.getStat2((byte)6) - this.baseStat6;
                        this.bonusStat7 = this.player.getStat2((byte)7) - this.baseStat7;
                        this.pendingStat4 = 0;
                        this.pendingStat5 = 0;
                        this.pendingStat8 = 0;
                        this.pendingStat9 = 0;
                        this.pendingStat6 = 0;
                        this.pendingStat7 = 0;
                        this.baseStat79 = 0;
                        this.pendingStat79 = 0;
                     }

                     // The sheet uses absolute margins: a 317 by 348 frame at 62,70, with rows
                     // starting near y 87.
                     currentPage = new RelativeLayout(this.getContext());
                     if(this.player != null) {
                        BorderLayout statBg = new BorderLayout(this.getContext(), Dimens.dp(317.0F), Dimens.dp(348.0F));
                        RelativeParams statBgParams = new RelativeParams(317, 348);
                        statBgParams.setMargins(62, 70, 0, 0);
                        currentPage.addView(statBg, statBgParams);
                        LinearLayout statInner = new LinearLayout(this.getContext());
                        RelativeParams innerParams = new RelativeParams(309, 334);
                        innerParams.setMargins(67, 75, 0, 0);
                        currentPage.addView(statInner, innerParams);
                        ImageView statHeader = new ImageView(this.getContext());
                        statHeader.setBackgroundColor(-1878835392);
                        RelativeParams headerParams = new RelativeParams(290, 25);
                        headerParams.setMargins(70, 87, 0, 0);
                        currentPage.addView(statHeader, headerParams);
                        // Name, band, id, level, quality, partner and guild form a block of rows
                        // about 26 px apart, from y 89 down to 193.
                        HtmlTextView nameLabel = new HtmlTextView(this.getContext(), StringTable.getString(2131363095) + ":", -15992067);
                        RelativeParams nameLabelParams = new RelativeParams(-2, -2);
                        nameLabelParams.setMargins(75, 89, 0, 0);
                        currentPage.addView(nameLabel, nameLabelParams);
                        HtmlTextView nameValue = new HtmlTextView(this.getContext(), this.player.name);
                        RelativeParams nameValueParams = new RelativeParams(-2, -2);
                        nameValueParams.setMargins(120, 89, 0, 0);
                        currentPage.addView(nameValue, nameValueParams);
                        // The band line appears when bandScore is at least 10000 or bandCode has
                        // 18 or more characters.
                        if(this.player.bandScore >= 10000 || this.player.bandCode != null && this.player.bandCode.length() >= 18) {
                           HtmlTextView bandLabelView = new HtmlTextView(this.getContext(), StringTable.getString(2131363126) + ":", -341936);
                           RelativeParams bandLabelParams = new RelativeParams(-2, -2);
                           bandLabelParams.setMargins(200, 89, 0, 0);
                           currentPage.addView(bandLabelView, bandLabelParams);
                           // Time left until bandExpiry in whole seconds. For example, 90500 ms
                           // gives 90. A null or empty formatted result is replaced by a fixed
                           // string.
                           String bandTimeText = ParseUtil.formatDuration((int)((this.player.bandExpiry - System.currentTimeMillis()) / 1000L));
                           String bandTimeShown = bandTimeText == null || "".equals(bandTimeText) ? StringTable.getString(2131363822) : bandTimeText;
                           String bandValueText = this.player.bandScore < 10000 && (this.player.bandCode == null || this.player.bandCode.length() < 18)
                                 ? StringTable.getString(2131363873) : bandTimeShown;
                           HtmlTextView bandValueView = new HtmlTextView(this.getContext(), bandValueText);
                           RelativeParams bandValueParams = new RelativeParams(-2, -2);
                           bandValueParams.setMargins(280, 89, 0, 0);
                           currentPage.addView(bandValueView, bandValueParams);
                        }

                        // The id value is the raw numeric id of the character.
                        HtmlTextView statIdRow = new HtmlTextView(this.getContext(), "ID:", -341936);
                        RelativeParams idRowParams = new RelativeParams(-2, -2);
                        idRowParams.setMargins(75, 115, 0, 0);
                        currentPage.addView(statIdRow, idRowParams);
                        HtmlTextView statIdValue = new HtmlTextView(this.getContext(), String.valueOf(this.player.id));
                        RelativeParams idValueParams = new RelativeParams(-2, -2);
                        idValueParams.setMargins(120, 115, 0, 0);
                        currentPage.addView(statIdValue, idValueParams);
                        HtmlTextView statLevelRow = new HtmlTextView(this.getContext(), StringTable.getEventName(10) + ":", -341936);
                        RelativeParams levelRowParams = new RelativeParams(-2, -2);
                        levelRowParams.setMargins(75, 141, 0, 0);
                        currentPage.addView(statLevelRow, levelRowParams);
                        HtmlTextView statLevelValue = new HtmlTextView(this.getContext(), String.valueOf(this.player.getStat2((byte)10)));
                        RelativeParams levelValueParams = new RelativeParams(-2, -2);
                        levelValueParams.setMargins(120, 141, 0, 0);
                        currentPage.addView(statLevelValue, levelValueParams);
                        HtmlTextView qualityRow = new HtmlTextView(this.getContext(), StringTable.getEventName(13) + ":", -341936);
                        RelativeParams qualityRowParams = new RelativeParams(-2, -2);
                        qualityRowParams.setMargins(75, 167, 0, 0);
                        currentPage.addView(qualityRow, qualityRowParams);
                        // The quality name is looked up from the character's level field.
                        HtmlTextView qualityValue = new HtmlTextView(this.getContext(), StringTable.getQualityName(this.player.level));
                        RelativeParams qualityValueParams = new RelativeParams(-2, -2);
                        qualityValueParams.setMargins(120, 167, 0, 0);
                        currentPage.addView(qualityValue, qualityValueParams);
                        HtmlTextView partnerRow = new HtmlTextView(this.getContext(), StringTable.getString(2131364595) + ":", -341936);
                        RelativeParams partnerRowParams = new RelativeParams(-2, -2);
                        partnerRowParams.setMargins(75, 193, 0, 0);
                        currentPage.addView(partnerRow, partnerRowParams);
                        String partnerName = this.player.iconUrl;
                        // A partner index of 0 or less shows a fixed string instead of the name. The
                        // guild line below uses the same rule.
                        String partnerText = this.player.index <= 0 ? StringTable.getString(2131364596) : partnerName;
                        HtmlTextView partnerValue = new HtmlTextView(this.getContext(), partnerText);
                        RelativeParams partnerValueParams = new RelativeParams(-2, -2);
                        partnerValueParams.setMargins(120, 193, 0, 0);
                        currentPage.addView(partnerValue, partnerValueParams);
                        HtmlTextView guildLabelView = new HtmlTextView(this.getContext(), StringTable.getString(2131363103) + ":", -341936);
                        RelativeParams guildLabelParams = new RelativeParams(-2, -2);
                        guildLabelParams.setMargins(210, 193, 0, 0);
                        currentPage.addView(guildLabelView, guildLabelParams);
                        String guildName = this.player.guildName;
                        String guildText = this.player.guildId <= 0 ? StringTable.getString(2131363104) : guildName;
                        HtmlTextView guildNameView = new HtmlTextView(this.getContext(), guildText);
                        RelativeParams guildNameParams = new RelativeParams(-2, -2);
                        guildNameParams.setMargins(250, 193, 0, 0);
                        currentPage.addView(guildNameView, guildNameParams);
                        // Reads stat 79 once and stores it in both the local and baseStat79.
                        int freePoints = this.baseStat79 = this.player.getStat2((byte)79);
                        ImageView pointsHeader = new ImageView(this.getContext());
                        pointsHeader.setBackgroundColor(-1878835392);
                        RelativeParams pointsHeaderParams = new RelativeParams(290, 25);
                        pointsHeaderParams.setMargins(70, 221, 0, 0);
                        currentPage.addView(pointsHeader, pointsHeaderParams);
                        HtmlTextView pointsLabel = new HtmlTextView(this.getContext(), StringTable.getEventName(79) + ":", -15992067);
                        RelativeParams pointsLabelParams = new RelativeParams(-2, -2);
                        pointsLabelParams.setMargins(75, 223, 0, 0);
                        currentPage.addView(pointsLabel, pointsLabelParams);
                        HtmlTextView pointsValue = new HtmlTextView(this.getContext(), String.valueOf(freePoints), -12783476);
                        RelativeParams pointsValueParams = new RelativeParams(-2, -2);
                        pointsValueParams.setMargins(130, 223, 0, 0);
                        currentPage.addView(pointsValue, pointsValueParams);
                        // An extra note is shown only for the local player with a positive skillId
                        // and skillLevel: the formatted attribute followed by the minutes left.
                        if(this.player.id == GameProtocol.playerId && this.player.skillId > 0 && this.player.skillLevel > 0) {
                           String levelBonusText = ParseUtil.formatTextAttr((byte)this.player.skillId, this.player.skillLevel);
                           // Minutes left are measured from deadlineTime when it is positive,
                           // otherwise from the clock, and truncated. For example, 150000 ms gives
                           // 2. A result of 0 or less shows a fixed string instead of a count.
                           int minutesLeft = (int)((this.player.goldGained - (GameProtocol.deadlineTime > 0L ? GameProtocol.deadlineTime : System.currentTimeMillis()))
                                 / 60000L);
                           String bonusDisplay = minutesLeft <= 0 ? levelBonusText + "," + StringTable.getString(2131363822)
                                 : levelBonusText + "," + StringTable.getString(2131363707) + minutesLeft + StringTable.getString(2131363714);
                           HtmlTextView bonusView = new HtmlTextView(this.getContext(), "(" + bonusDisplay + ")");
                           RelativeParams bonusParams = new RelativeParams(350, 30);
                           bonusParams.setMargins(150, 223, 0, 0);
                           currentPage.addView(bonusView, bonusParams);
                        }

                        // The centre text is handed to every stat and step listener as their
                        // confirm label, even when it is not added.
                        HtmlTextView centerEffect = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363116, 16435280));
                        centerEffect.setGravity(17);
                        centerEffect.setBackgroundResource(2130838162);
                        RelativeParams centerParams = new RelativeParams(190, 25);
                        centerParams.setMargins(125, 377, 0, 0);
                        // Reference comparison: only the character object that is
                        // GameProtocol.currentMap2 gets the centre text and the clickable stat and
                        // step buttons. Other characters see the values without controls.
                        if(this.player == GameProtocol.currentMap2) {
                           currentPage.addView(centerEffect, centerParams);
                        }

                        // Shared by all six stat listeners and both step listeners.
                        // buildButtonListener fills it with each stat id mapped to its label.
                        HashMap viewMap = new HashMap<>();
                        // Each stat label shows the base, then the bonus in brackets, for example
                        // 40(17).
                        HtmlTextView statLabel4 = new HtmlTextView(this.getContext(), ParseUtil.colorOrange(StringTable.getEventName(4) + ":&nbsp;") + this.baseStat4 + "(" + this.bonusStat4 + ")");
                        statLabel4.setPadding(Dimens.dp(5.0F), 0, 0, 0);
                        statLabel4.setBackgroundResource(2130838162);
                        RelativeParams statLabel4Params = new RelativeParams(140, 28);
                        statLabel4Params.setMargins(70, 258, 0, 0);
                        currentPage.addView(statLabel4, statLabel4Params);
                        // A transparent click target over the label. It is 50 px tall against the
                        // label's 28 and starts 10 px higher, which widens the touch area around
                        // the label.
                        ImageView statButton4 = new ImageView(this.getContext());
                        if(this.player == GameProtocol.currentMap2) {
                           statButton4.setOnClickListener(this.buildButtonListener((byte)4, statLabel4, centerEffect, viewMap));
                        }
                        RelativeParams statButton4Params = new RelativeParams(140, 50);
                        statButton4Params.setMargins(70, 248, 0, 0);
                        currentPage.addView(statButton4, statButton4Params);
                        HtmlTextView statLabel5 = new HtmlTextView(this.getContext(), ParseUtil.colorOrange(StringTable.getEventName(5) + ":&nbsp;") + this.baseStat5 + "(" + this.bonusStat5 + ")");
                        statLabel5.setPadding(Dimens.dp(5.0F), 0, 0, 0);
                        statLabel5.setBackgroundResource(2130838162);
                        RelativeParams statLabel5Params = new RelativeParams(140, 28);
                        statLabel5Params.setMargins(220, 258, 0, 0);
                        currentPage.addView(statLabel5, statLabel5Params);
                        ImageView statButton5 = new ImageView(this.getContext());
                        if(this.player == GameProtocol.currentMap2) {
                           statButton5.setOnClickListener(this.buildButtonListener((byte)5, statLabel5, centerEffect, viewMap));
                        }
                        RelativeParams statButton5Params = new RelativeParams(140, 50);
                        statButton5Params.setMargins(220, 248, 0, 0);
                        currentPage.addView(statButton5, statButton5Params);
                        HtmlTextView statLabel8 = new HtmlTextView(this.getContext(), ParseUtil.colorOrange(StringTable.getEventName(8) + ":&nbsp;") + this.baseStat8 + "(" + this.bonusStat8 + ")");
                        statLabel8.setPadding(Dimens.dp(5.0F), 0, 0, 0);
                        statLabel8.setBackgroundResource(2130838162);
                        RelativeParams statLabel8Params = new RelativeParams(140, 28);
                        statLabel8Params.setMargins(70, 295, 0, 0);
                        currentPage.addView(statLabel8, statLabel8Params);
                        ImageView statButton8 = new ImageView(this.getContext());
                        if(this.player == GameProtocol.currentMap2) {
                           statButton8.setOnClickListener(this.buildButtonListener((byte)8, statLabel8, centerEffect, viewMap));
                        }
                        RelativeParams statButton8Params = new RelativeParams(140, 50);
                        statButton8Params.setMargins(70, 285, 0, 0);
                        currentPage.addView(statButton8, statButton8Params);
                        HtmlTextView statLabel9 = new HtmlTextView(this.getContext(), ParseUtil.colorOrange(StringTable.getEventName(9) + ":&nbsp;") + this.baseStat9 + "(" + this.bonusStat9 + ")");
                        statLabel9.setPadding(Dimens.dp(5.0F), 0, 0, 0);
                        statLabel9.setBackgroundResource(2130838162);
                        RelativeParams statLabel9Params = new RelativeParams(140, 28);
                        statLabel9Params.setMargins(220, 295, 0, 0);
                        currentPage.addView(statLabel9, statLabel9Params);
                        ImageView statButton9 = new ImageView(this.getContext());
                        if(this.player == GameProtocol.currentMap2) {
                           statButton9.setOnClickListener(this.buildButtonListener((byte)9, statLabel9, centerEffect, viewMap));
                        }
                        RelativeParams statButton9Params = new RelativeParams(140, 50);
                        statButton9Params.setMargins(220, 285, 0, 0);
                        currentPage.addView(statButton9, statButton9Params);
                        HtmlTextView statLabel6 = new HtmlTextView(this.getContext(), ParseUtil.colorOrange(StringTable.getEventName(6) + ":&nbsp;") + this.baseStat6 + "(" + this.bonusStat6 + ")");
                        statLabel6.setPadding(Dimens.dp(5.0F), 0, 0, 0);
                        statLabel6.setBackgroundResource(2130838162);
                        RelativeParams statLabel6Params = new RelativeParams(140, 28);
                        statLabel6Params.setMargins(70, 332, 0, 0);
                        currentPage.addView(statLabel6, statLabel6Params);
                        ImageView statButton6 = new ImageView(this.getContext());
                        if(this.player == GameProtocol.currentMap2) {
                           statButton6.setOnClickListener(this.buildButtonListener((byte)6, statLabel6, centerEffect, viewMap));
                        }
                        RelativeParams statButton6Params = new RelativeParams(140, 50);
                        statButton6Params.setMargins(70, 322, 0, 0);
                        currentPage.addView(statButton6, statButton6Params);
                        HtmlTextView statLabel7 = new HtmlTextView(this.getContext(), ParseUtil.colorOrange(StringTable.getEventName(7) + ":&nbsp;") + this.baseStat7 + "(" + this.bonusStat7 + ")");
                        statLabel7.setPadding(Dimens.dp(5.0F), 0, 0, 0);
                        statLabel7.setBackgroundResource(2130838162);
                        RelativeParams statLabel7Params = new RelativeParams(140, 28);
                        statLabel7Params.setMargins(220, 332, 0, 0);
                        currentPage.addView(statLabel7, statLabel7Params);
                        ImageView statButton7 = new ImageView(this.getContext());
                        if(this.player == GameProtocol.currentMap2) {
                           statButton7.setOnClickListener(this.buildButtonListener((byte)7, statLabel7, centerEffect, viewMap));
                        }
                        RelativeParams statButton7Params = new RelativeParams(140, 50);
                        statButton7Params.setMargins(220, 322, 0, 0);
                        currentPage.addView(statButton7, statButton7Params);
                        // The minus and plus buttons are added and wired only for currentMap2.
                        // Both receive the free-point label to update.
                        ImageView minusButton = new ImageView(this.getContext());
                        minusButton.setBackgroundResource(2130837887);
                        RelativeParams minusParams = new RelativeParams(54, 54);
                        minusParams.setMargins(70, 362, 0, 0);
                        if(this.player == GameProtocol.currentMap2) {
                           currentPage.addView(minusButton, minusParams);
                           // false marks the minus direction; the plus button below passes true.
                           minusButton.setOnClickListener(this.buildAdjustListener(pointsValue, centerEffect, false, viewMap));
                        }

                        ImageView plusButton = new ImageView(this.getContext());
                        plusButton.setBackgroundResource(2130837885);
                        RelativeParams plusParams = new RelativeParams(54, 54);
                        plusParams.setMargins(317, 362, 0, 0);
                        if(this.player == GameProtocol.currentMap2) {
                           currentPage.addView(plusButton, plusParams);
                           plusButton.setOnClickListener(this.buildAdjustListener(pointsValue, centerEffect, true, viewMap));
                        }

                        HtmlTextView stat0Row = new HtmlTextView(this.getContext(), StringTable.getEventName(0) + ":", -341936);
                        RelativeParams stat0RowParams = new RelativeParams(-2, -2);
                        stat0RowParams.setMargins(210, 116, 0, 0);
                        currentPage.addView(stat0Row, stat0RowParams);
                        String ownStat0Text = this.player.getStat2((byte)0) + "/" + this.player.getStat2((byte)2);
                        // For other characters the maximum shown is varHpMax rather than stat 2.
                        // The next pair does the same with varMpMax instead of stat 3.
                        String stat0Text = this.player != GameProtocol.currentMap2 ? this.player.getStat2((byte)0) + "/" + this.player.varHpMax : ownStat0Text;
                        HtmlTextView stat0Value = new HtmlTextView(this.getContext(), stat0Text);
                        RelativeParams stat0ValueParams = new RelativeParams(-2, -2);
                        stat0ValueParams.setMargins(250, 116, 0, 0);
                        currentPage.addView(stat0Value, stat0ValueParams);
                        HtmlTextView stat1Row = new HtmlTextView(this.getContext(), StringTable.getEventName(1) + ":", -341936);
                        RelativeParams stat1RowParams = new RelativeParams(-2, -2);
                        stat1RowParams.setMargins(210, 142, 0, 0);
                        currentPage.addView(stat1Row, stat1RowParams);
                        String ownStat1Text = this.player.getStat2((byte)1) + "/" + this.player.getStat2((byte)3);
                        String stat1Text = this.player != GameProtocol.currentMap2 ? this.player.getStat2((byte)1) + "/" + (int)this.player.varMpMax : ownStat1Text;
                        HtmlTextView stat1Value = new HtmlTextView(this.getContext(), stat1Text);
                        RelativeParams stat1ValueParams = new RelativeParams(-2, -2);
                        stat1ValueParams.setMargins(250, 142, 0, 0);
                        currentPage.addView(stat1Value, stat1ValueParams);
                        HtmlTextView stat11Row = new HtmlTextView(this.getContext(), StringTable.getEventName(11) + ":", -341936);
                        RelativeParams stat11RowParams = new RelativeParams(-2, -2);
                        stat11RowParams.setMargins(210, 168, 0, 0);
                        currentPage.addView(stat11Row, stat11RowParams);
                        // Stat 11 over stat 80 is shown the same way for every character.
                        String stat11Text = this.player.getStat2((byte)11) + "/" + this.player.getStat2((byte)80);
                        HtmlTextView stat11Value = new HtmlTextView(this.getContext(), stat11Text);
                        RelativeParams stat11ValueParams = new RelativeParams(-2, -2);
                        stat11ValueParams.setMargins(250, 168, 0, 0);
                        currentPage.addView(stat11Value, stat11ValueParams);
                     }
                  } else if(selectedIndex2 == 1) {
                     currentPage = new RelativeLayout(this.getContext());
                     BorderLayout statBg2 = new BorderLayout(this.getContext(), Dimens.dp(317.0F), Dimens.dp(348.0F));
                     RelativeParams statBg2Params = new RelativeParams(317, 348);
                     statBg2Params.setMargins(62, 70, 0, 0);
                     currentPage.addView(statBg2, statBg2Params);
                     // The stat table is built only for currentMap2. For anyone else this tab
                     // shows just the empty frame.
                     if(this.player == GameProtocol.currentMap2) {
                        TableLayout statTable = this.buildStatTable();
                        ScrollView statScrollView = new ScrollView(this.getContext());
                        statScrollView.setSmoothScrollingEnabled(true);
                        statScrollView.setVerticalScrollBarEnabled(false);
                        statScrollView.setHorizontalScrollBarEnabled(false);
                        statScrollView.addView(statTable);
                        RelativeParams tableParams = new RelativeParams(-2, this.height - Dimens.dp(100.0F), false);
                        tableParams.setMargins(67, 75, 0, 0);
                        currentPage.addView(statScrollView, tableParams);
                     }
                  } else {
                     currentPage = null;
                  }
               }

               // Page 1: tab 0 and the value -9999 build the equipment page for any character.
               // Tabs 1 to 3 need the local player, and any other value builds nothing.
               if(selectedIndex3 == 1) {
                  if(selectedIndex2 != 0 && selectedIndex2 != -9999) {
                     if(this.player.id == GameProtocol.playerId) {
                        if(selectedIndex2 == 1) {
                           currentPage = this.buildSkillTableLayout(subTitle);
                        } else if(selectedIndex2 == 2) {
                           currentPage = this.buildSkillPage();
                        } else if(selectedIndex2 == 3) {
                           currentPage = this.buildInventoryPage();
                        } else {
                           currentPage = null;
                        }
                     } else {
                        // Another character's item tabs are refused with a notice, and the close
                        // button is added a second time.
                        GameView.showNotice(StringTable.getString(2131362803), StringTable.getString(2131362675), (byte)-1);
                        if(this.controller != null) {
                           this.controller.addCloseButton(this, 1);
                        }
                        currentPage = null;
                     }
                  } else {
                     currentPage = this.buildCharacterPage();
                  }

                  // The pending item and message held by ShopPage are consumed once. They are shown
                  // on the next page-1 refresh and then set to null.
                  if(ShopPage.pendingCard != null && ShopPage.pendingCard.isRestricted()) {
                     // Only a restricted pending card opens the item view. A card that is not
                     // restricted stays in place and is not cleared.
                     Overlay layer = ShopPage.createItemView(this.getContext(), this, this.controller, ShopPage.pendingCard, 4, (short)-1);
                     if(layer != null && this.controller != null) {
                        this.controller.addViewAt(this, layer, true);
                     }
                     ShopPage.pendingCard = null;
                  }

                  // The pending message is shown as a notice on the next page 1 build, whatever
                  // the tab.
                  if(ShopPage.pendingMessage != null) {
                     GameView.showNotice(StringTable.getString(2131362803), ShopPage.pendingMessage, (byte)-1);
                     ShopPage.pendingMessage = null;
                  }
               }

               // A null page leaves only the close button. Otherwise the page fills this overlay's
               // full width and height.
               if(currentPage != null) {
                  this.addView(currentPage, this.width, this.height);
                  // After a page is added, the controller's secondary and tertiary views are
                  // closed, except on page 1 tabs 1 to 3 and when the secondary view has
                  // layoutType 6 or 20.
                  if((selectedIndex3 != 1 || selectedIndex2 != 1 && selectedIndex2 != 2 && selectedIndex2 != 3) && this.controller.secondaryView != null
                        && this.controller.secondaryView.layoutType != 6 && this.controller.secondaryView.layoutType != 20) {
                     this.controller.closeSecondaryAndTertiary();
                  }
               }
            }
         }
      }
   }

   @Override
   public final void onDrawOverlay(Canvas canvas, Paint paint) {
   }

   /**
    * Detail dialog for one stat table row: the name, the value and the message from
    * ParseUtil.buildMessage for that stat id.
    */
   public final Overlay buildDetailDialog(int index) {
      Overlay dialog = new SimpleDialog(this.getContext(), (short)2);
      if(this.controller != null) {
         this.controller.addCloseButton(dialog, 2);
      }

      // An index outside statIds gives a dialog with only the close button.
      if(index >= 0 && index < statIds.length) {
         RelativeParams detailParams = new RelativeParams(dialog.width - Dimens.dp(60.0F), -2, false);
         detailParams.setMargins(30, 30, 0, 0);
         List labels = statLabels();
         List stats = readStats(this.player);
         TextView detailView = new HtmlTextView(this.getContext(), (String)labels.get(index) + stats.get(index) + "<BR>" + ParseUtil.buildMessage(this.player, statIds[index]));
         detailView.setTextSize(0, Dimens.scaleText(20.0F));
         dialog.addView(detailView, detailParams);
      }

      return dialog;
   }

   @Override
   public final void reset() {
   }

   /**
    * Stages a change for stats 4 to 9; any other id is ignored. Nothing is sent until
    * commitPending.
    */
   public final void addPendingStat(int statType, int amount) {
      if(statType == 4) {
         this.pendingStat4 += amount;
      } else if(statType == 5) {
         this.pendingStat5 += amount;
      } else if(statType == 9) {
         this.pendingStat9 += amount;
      } else if(statType == 8) {
         this.pendingStat8 += amount;
      } else if(statType == 6) {
         this.pendingStat6 += amount;
      } else if(statType == 7) {
         this.pendingStat7 += amount;
      }
   }

   /**
    * Turns the pending allocation into server commands. Point decreases are not free:
    * refundedPoints() times rangeA[1] is charged to stat 16 first, and stat 15 covers the
    * rest. When the two together cannot cover the charge, the method returns before touching the
    * queue. Nothing is then sent and the pending values stay as they were.
    */
   public final void commitPending(HudView controller) {
      if(this.player != null) {
         // Stat 15 and stat 16 are the two balances that the refund cost is taken from.
         int primaryFunds = this.player.getStat2((byte)15);
         int secondaryFunds = this.player.getStat2((byte)16);
         int cost = this.refundedPoints() * ParseUtil.rangeA[1];
         int primaryCost;
         // the secondary funds are spent first, the primary funds cover the rest
         if(secondaryFunds < cost) {
            // Example with a cost of 100. Stat 16 at 30 and stat 15 at 80 charge 30 and 70. Stat
            // 16 at 150 charges all 100 to stat 16 and nothing to stat 15. Stat 16 at 30 and stat
            // 15 at 60 return here without sending anything.
            if(primaryFunds < cost - secondaryFunds) {
               return;
            }
            primaryCost = cost - secondaryFunds;
         } else {
            primaryCost = 0;
            // From here on secondaryFunds holds the amount to charge rather than the balance.
            secondaryFunds = cost;
         }

         // Discards any commands already waiting in the extra queue before it is refilled.
         Command.extraQueue.clear();
         // Stat commands are queued in the order 4, 5, 9, 8, 7, 6 and only for non-zero changes.
         // Each command is executed locally before it is queued.
         if(this.pendingStat4 != 0) {
            // Each stat change carries the player id and the signed staged amount.
            Command alter = Command.createAlter((byte)4, (short)0, this.player.id, this.pendingStat4);
            alter.execute();
            Command.extraQueue.addElement(alter);
         }

         if(this.pendingStat5 != 0) {
            Command alter = Command.createAlter((byte)5, (short)0, this.player.id, this.pendingStat5);
            alter.execute();
            Command.extraQueue.addElement(alter);
         }

         if(this.pendingStat9 != 0) {
            Command alter = Command.createAlter((byte)9, (short)0, this.player.id, this.pendingStat9);
            alter.execute();
            Command.extraQueue.addElement(alter);
         }

         if(this.pendingStat8 != 0) {
            Command alter = Command.createAlter((byte)8, (short)0, this.player.id, this.pendingStat8);
            alter.execute();
            Command.extraQueue.addElement(alter);
         }

         if(this.pendingStat7 != 0) {
            Command alter = Command.createAlter((byte)7, (short)0, this.player.id, this.pendingStat7);
            alter.execute();
            Command.extraQueue.addElement(alter);
         }

         if(this.pendingStat6 != 0) {
            Command alter = Command.createAlter((byte)6, (short)0, this.player.id, this.pendingStat6);
            alter.execute();
            Command.extraQueue.addElement(alter);
         }

         // Stat 79 receives the opposite of pendingStat79. For example, 5 points spent give -5.
         int pointChange = -this.pendingStat79;
         if(pointChange != 0) {
            Command alter = Command.createAlter((byte)79, (short)0, this.player.id, pointChange);
            alter.execute();
            Command.extraQueue.addElement(alter);
         }

         // Charges are sent as negative changes and only when positive, so a cost of 0 adds
         // neither command.
         if(primaryCost > 0) {
            Command alterPrimary = Command.createAlter((byte)15, (short)0, this.player.id, -primaryCost);
            alterPrimary.execute();
            Command.extraQueue.addElement(alterPrimary);
         }

         if(secondaryFunds > 0) {
            Command alterSecondary = Command.createAlter((byte)16, (short)0, this.player.id, -secondaryFunds);
            alterSecondary.execute();
            Command.extraQueue.addElement(alterSecondary);
         }

         // Sends the queue, then rebuilds page 0 tab 0, which also resets every staged field.
         GameProtocol.sendUpdate(true, (byte)2);
         this.refreshPage(0, 0, false);
      }
   }

   /**
    * Returns the bonus snapshot for stats 4 to 9, and -1 for any other id.
    */
   public final int getBonusStat(int target) {
      return target == 4 ? this.bonusStat4 : target == 5 ? this.bonusStat5 : target == 9 ? this.bonusStat9 : target == 8 ? this.bonusStat8
            : target == 6 ? this.bonusStat6 : target == 7 ? this.bonusStat7 : -1;
   }

   @Override
   public final void onDismiss() {
      // Rebuilds the current page with flag true. This is the only call in the class that lets
      // buildSkillTableLayout act on a pending subtype.
      this.refreshPage(this.selectedIndex, this.selectedSubIndex, true);
   }

   /**
    * Returns the base snapshot for stats 4 to 9, and -1 for any other id.
    */
   public final int getBaseStat(int target) {
      return target == 4 ? this.baseStat4 : target == 5 ? this.baseStat5 : target == 9 ? this.baseStat9 : target == 8 ? this.baseStat8
            : target == 6 ? this.baseStat6 : target == 7 ? this.baseStat7 : -1;
   }

   // total of all pending decreases, as a positive number
   public final int refundedPoints() {
      // For example, staged changes of -3, +2, 0, 0, -1 and 0 give 4. Increases do not offset
      // decreases.
      return 0 - (this.pendingStat4 < 0 ? this.pendingStat4 : 0) - (this.pendingStat5 < 0 ? this.pendingStat5 : 0)
            - (this.pendingStat8 < 0 ? this.pendingStat8 : 0) - (this.pendingStat9 < 0 ? this.pendingStat9 : 0)
            - (this.pendingStat6 < 0 ? this.pendingStat6 : 0) - (this.pendingStat7 < 0 ? this.pendingStat7 : 0);
   }

   /**
    * Unknown ids give 0 here, unlike the base and bonus getters, which give -1.
    */
   public final int getPendingStat(int target) {
      return target == 4 ? this.pendingStat4 : target == 5 ? this.pendingStat5 : target == 9 ? this.pendingStat9 : target == 8 ? this.pendingStat8
            : target == 6 ? this.pendingStat6 : target == 7 ? this.pendingStat7 : 0;
   }

   /**
    * Refresh listener first, back listener second.
    */
   public final List buildConfirmButtons() {
      View.OnClickListener backListener = HudView.createBackListener(this.controller);
      RefreshListener refreshListener = new RefreshListener(this);
      List list = new ArrayList<>();
      list.add(refreshListener);
      list.add(backListener);
      return list;
   }

   /**
    * A type 5 dialog holding the summary page. The dialog itself is passed as parent, so the
    * page's first button refers to it.
    */
   public final Overlay buildSummaryDialog() {
      Overlay dialog = new SimpleDialog(this.getContext(), (short)5);
      dialog.addView(this.buildSummaryPage(dialog));
      if(this.controller != null) {
         this.controller.addCloseButton(dialog, 2);
      }

      return dialog;
   }
}
