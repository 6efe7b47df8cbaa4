/*
 * Builds a four-tab trading overlay whose content showMode rebuilds from scratch for each mode.
 * Mode 0 lists GameProtocol.cachedObjects under range, type and count pickers. Modes 1 and 3 show
 * TradeRecord lists from cardItems and listItems through showPanel, and mode 2 lists summaryItems.
 * Item rows come from buildItemList and TradeRecord rows from buildEntryList; both stack rows 59
 * apart and end with a load-more row when the list size is a multiple of 5, except in the mode 2
 * and mode 3 lists. Requests are GameProtocol URLs queued with GameView.queueText behind a loading
 * indicator, and onDismiss redraws the selected tab. Four methods build SimpleDialog overlays for
 * a record, a bag item, a new submission or search settings and attach them through the
 * controller, while buildRecordPage returns its dialog to the caller.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zendarel.game.resources.MainActivity;

import game.Dimens;
import game.GameProtocol;
import game.GameView;
import game.Inventory;
import game.Item;
import game.StringTable;
import game.ParseUtil;
import game.TradeRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Of the Overlay hooks, update, onDrawOverlay and reset are left empty here; onDismiss is the one
 * override with behaviour. Nothing in this class adds to the three public lists, so their contents
 * come from outside it.
 */
public final class ItemTradeView extends Overlay {
   /**
    * Parallel to rangeLabels, with 29 entries each: picker position i sends rangeCodes[i].
    * Positions 0 and 1 both send -1, the same value sendInitialRequest leaves in its unused fourth
    * byte. If one array grows without the other, a picker position can index past the end.
    */
   private static int[] rangeCodes = new int[]{
           -1, -1, 1, 2, 3, 4, 5, 6, 7, 8,
           9, 10, 11, 12, 13, 14, 15, 16, 17, 21,
           22, 23, 24, 25, 57, 58, 59, 60, -2};
   /**
    * Resolved once, when the class is first initialized, so these labels keep the strings
    * StringTable returned at that moment. The second label in each of the three label arrays is
    * the same string, which showPanel also uses for the first entry of its bag-item picker.
    */
   private static String[] rangeLabels = new String[]{
           StringTable.getString(2131362782),
           StringTable.getString(2131362793),
           StringTable.getString(2131363973),
           StringTable.getString(2131363974),
           StringTable.getString(2131363975),
           StringTable.getString(2131363978),
           StringTable.getString(2131363979),
           StringTable.getString(2131363980),
           StringTable.getString(2131363981),
           StringTable.getString(2131363982),
           StringTable.getString(2131363983),
           StringTable.getString(2131363991),
           StringTable.getString(2131363989),
           StringTable.getString(2131363986),
           StringTable.getString(2131363987),
           StringTable.getString(2131363988),
           StringTable.getString(2131363990),
           StringTable.getString(2131363992),
           StringTable.getString(2131363993),
           StringTable.getString(2131363994),
           StringTable.getString(2131363995),
           StringTable.getString(2131363996),
           StringTable.getString(2131363997),
           StringTable.getString(2131363998),
           StringTable.getString(2131364007),
           StringTable.getString(2131364008),
           StringTable.getString(2131364009),
           StringTable.getString(2131364010),
           StringTable.getString(2131362767)};
   /**
    * Parallel to typeLabels, seven entries each; positions 0 and 1 both map to -1, and positions 2
    * to 6 map to codes 1 to 5.
    */
   private static int[] typeCodes = new int[]{-1, -1, 1, 2, 3, 4, 5};
   private static String[] typeLabels = new String[]{
           StringTable.getString(2131363810),
           StringTable.getString(2131362793), StringTable.getString(2131363811), StringTable.getString(2131363812), StringTable.getString(2131363813), StringTable.getString(2131363814), StringTable.getString(2131363815)};
   /**
    * Parallel to countLabels, six entries each. For example, countIndex 3 shows the "10~19" label
    * and sends code 2.
    */
   private static int[] countCodes = new int[]{-1, -1, 1, 2, 3, 4};
   /**
    * The last four labels are built from a number band followed by the same suffix string that
    * buildItemList appends to an item's required level.
    */
   private static String[] countLabels = new String[]{
           StringTable.getString(2131363564),
           StringTable.getString(2131362793), "0~9" + StringTable.getString(2131363566), "10~19" + StringTable.getString(2131363566), "20~29" + StringTable.getString(2131363566), "30+" + StringTable.getString(2131363566)};
   /**
    * The four mode values 0 to 3 also act as tab indices, because onDismiss passes the selected
    * tab index straight to showMode. Their order must therefore match tabTitles.
    */
   public static byte MODE_MAIN = 0;
   private static byte MODE_INPUT = 1;
   public static byte MODE_SUMMARY = 2;
   private static byte MODE_LIST = 3;
   /**
    * Four titles, one per mode, handed to the Overlay constructor.
    */
   private static String[] tabTitles = new String[]{StringTable.getString(2131362862), StringTable.getString(2131362863), StringTable.getString(2131362864), StringTable.getString(2131362865)};
   /**
    * Equal to MODE_LIST; the mode the item searches from chat and the item card open with.
    */
   static byte DEFAULT_MODE = 3;
   /**
    * Content layer taken from MainActivity.gameView. Every addViewAt and addCloseButton call in
    * this class checks it for null first, so without a content layer the dialogs are built but
    * never attached.
    */
   public HudView controller = null;
   /**
    * Read only in MODE_INPUT: the first visit resets the paging fields and sends the pending
    * request, and later visits just redraw from cardItems.
    */
   private boolean firstRun = true;
   /**
    * TradeRecord entries drawn by showPanel for type 9 (MODE_INPUT).
    */
   public final List cardItems = new ArrayList();
   /**
    * Makes the first MODE_SUMMARY visit queue a search; showMode clears it after sending, and
    * since it is public, outside code can set it again to force a new request.
    */
   public boolean needsInitialQuery = true;
   /**
    * Item entries drawn in MODE_SUMMARY with filter type 8, which never gets a load-more row.
    */
   public final List summaryItems = new ArrayList();
   /**
    * Same role as needsInitialQuery, but for the MODE_LIST request.
    */
   public boolean needsPendingQuery = true;
   /**
    * TradeRecord entries drawn by showPanel for type 10 (MODE_LIST).
    */
   public final List listItems = new ArrayList();
   /**
    * Picker positions into typeCodes, rangeCodes and countCodes. They seed the pickers in
    * MODE_MAIN and showEditForm and are read by sendInitialRequest, so each must stay below its
    * array length (7, 29 and 6).
    */
   public byte typeIndex = 0;
   public byte rangeIndex = 0;
   public byte countIndex = 0;
   /**
    * Passed as an argument to buildSearchUrl by sendInitialRequest. For filter type 7, a nonzero
    * value also makes an empty list take the row branch: for example, with no items and
    * extraHeight 5 the loop adds nothing, 0 % 5 is 0, and a lone load-more row replaces the
    * empty-list label.
    */
   public int extraHeight = 0;
   /**
    * Passed to buildItemListUrl by sendPendingRequest, and does for type 9 entry lists what
    * extraHeight does for filter type 7.
    */
   public int extraCount = 0;
   /**
    * Sent as the text argument of sendInitialRequest's search, and shown pre-filled in
    * showEditForm's text field.
    */
   public String presetText = null;
   /**
    * Chooses the request kind in sendPendingRequest: values above 0 send kind 2, while -1 and 0
    * send kind 3.
    */
   public int selectedIndex9 = -1;
   /**
    * Initial selection for two pickers with different layouts. In showPanel's picker, index 0 is
    * the placeholder and index k is bag item k-1; in showSubmitForm's picker, index 0 is the first
    * item.
    */
   public byte selectedType = 0;
   /**
    * Reset to 0 whenever showEntryDetail opens a record; nothing else in this class reads it.
    */
   public byte selectedSlot = 0;

   /**
    * Registers this overlay with the content layer, then builds the requested mode.
    * MainActivity.gameView must already exist, or this throws NullPointerException.
    */
   public ItemTradeView(Context context, byte mode) {
      super(context, (short)-1, (short)24, tabTitles, null, new int[]{60, 10, 10, 58, 37}, 0, 0);
      // Must be set before showMode, which attaches the close button through it.
      this.controller = MainActivity.gameView.contentLayer;
      if (this.controller != null) {
         // Attaches this overlay before any content exists; showMode then fills it in place.
         this.controller.addViewAt((View)null, this, false);
      }

      // showMode removes all children first, so the initial layout is built on an empty overlay.
      this.showMode(mode);
   }

   /**
    * Same as the other constructor, but also stores a search text and sends the filtered search
    * immediately.
    */
   public ItemTradeView(Context context, byte mode, String presetText) {
      super(context, (short)-1, (short)24, tabTitles, null, new int[]{60, 10, 10, 58, 37}, 0, 0);
      // Stored before showMode and sendInitialRequest, which sends it with the query.
      this.presetText = presetText;
      this.controller = MainActivity.gameView.contentLayer;
      if (this.controller != null) {
         this.controller.addViewAt((View)null, this, false);
      }

      this.showMode(mode);
      // Sent whatever the mode. When mode is MODE_SUMMARY or MODE_LIST with its query flag still
      // set, this request follows the one showMode has just queued.
      this.sendInitialRequest();
   }

   /**
    * Builds a stack of TradeRecord rows positioned by top margin. Each row is 56 high and the next
    * starts 59 lower, so three records sit at y 0, 59 and 118. The returned layout is unattached;
    * showPanel puts it inside a ScrollView.
    */
   private RelativeLayout buildEntryList(List entries, byte type) {
      RelativeLayout listLayout = new RelativeLayout(this.getContext());
      int orderCount = 0;
      // Only type 9 uses a counter, so a type 9 list can be empty yet still take the row branch
      // when extraCount is nonzero.
      if (type == 9) {
         orderCount = this.extraCount;
      }

      // A null list goes to the empty label even when the counter is nonzero, because the null
      // check comes first.
      if (entries != null && (entries.size() != 0 || orderCount != 0)) {
         int y = 0;
         for(int i = 0; i < entries.size(); ++i) {
            TradeRecord order = (TradeRecord) entries.get(i);
            // Null records are skipped without advancing y, so they leave no gap in the list.
            if (order != null) {
               RelativeLayout row = new RelativeLayout(this.getContext());
               row.setBackgroundColor(-1878835392);
               RelativeParams rowParams = new RelativeParams(56, 56);

               ImageView bg = new ImageView(this.getContext());
               // order.flag indexes the quality frame array directly and must be a valid index. A
               // missing or recycled bitmap leaves the frame view blank instead of failing.
               if (Dimens.qualityFrames[order.flag] != null && !Dimens.qualityFrames[order.flag].isRecycled()) {
                  Drawable drawable = new BitmapDrawable(Dimens.qualityFrames[order.flag]);
                  bg.setBackgroundDrawable(drawable);
               }
               row.addView(bg, rowParams);

               ImageView icon = new ImageView(this.getContext());
               // The icon and the frame share the same 56 by 56 params, so the icon is drawn over
               // the frame.
               icon.setBackgroundResource(ParseUtil.iconForItem(order.stock));
               row.addView(icon, rowParams);

               HtmlTextView nameLabel = new HtmlTextView(this.getContext(), ParseUtil.colorGreen(order.itemName));
               RelativeParams nameParams = new RelativeParams(105, 56);
               nameParams.setMargins(65, 0, 0, 0);
               row.addView(nameLabel, nameParams);

               // Shows reqCount minus remainCount; for example, reqCount 10 and remainCount 4
               // display 6.
               HtmlTextView remainLabel = new HtmlTextView(this.getContext(), "" + (order.reqCount - order.remainCount));
               RelativeParams remainParams = new RelativeParams(65, 56);
               remainParams.setMargins(205, 15, 0, 0);
               row.addView(remainLabel, remainParams);

               HtmlTextView reqLabel = new HtmlTextView(this.getContext(), "" + (int) order.reqCount);
               RelativeParams reqParams = new RelativeParams(65, 56);
               reqParams.setMargins(275, 15, 0, 0);
               row.addView(reqLabel, reqParams);

               // The middle amount passed to formatCounts is always 0 here; the two separators
               // match the ones buildItemList uses for its stat column.
               HtmlTextView priceLabel = new HtmlTextView(this.getContext(), ParseUtil.formatCounts(order.unitMoney1, 0, order.unitMoney3, ": ", "<BR>", false));
               RelativeParams priceParams = new RelativeParams(80, 56);
               priceParams.setMargins(370, 5, 0, 0);
               row.addView(priceLabel, priceParams);

               HtmlTextView buyerLabel = new HtmlTextView(this.getContext(), order.buyerName);
               RelativeParams buyerParams = new RelativeParams(80, 56);
               buyerParams.setMargins(460, 15, 0, 0);
               row.addView(buyerLabel, buyerParams);

               // Rows are placed by top margin inside a RelativeLayout, so y must grow by 59 for
               // each row added or rows would overlap.
               RelativeParams listParams = new RelativeParams(600, 56);
               listParams.setMargins(0, y, 0, 0);
               listLayout.addView(row, listParams);
               y += 59;
               // The listener receives the record and the list type, which showEntryDetail uses to
               // pick its buttons.
               row.setOnClickListener(new ItemSelectListener(this, order, type));
            }
         }

         // A list whose size is a multiple of 5 gets a trailing load-more row; 5 is also the last
         // argument sendPendingRequest and sendInitialRequest pass. Type 10 lists never get one.
         // For example, 10 records show it and 7 do not. The row sits at the final y, just below
         // the last record.
         if (type != 10 && entries.size() % 5 == 0) {
            RelativeLayout loadMore = new RelativeLayout(this.getContext());
            RelativeParams loadParams = new RelativeParams(600, 40);
            loadParams.addRule(11);
            loadParams.setMargins(0, y, 10, 0);
            listLayout.addView(loadMore, loadParams);

            String loadText = StringTable.getStyledString(2131363449, 16435280);
            HtmlTextView loadLabel = new HtmlTextView(this.getContext(), loadText, 22.0F, -1);
            RelativeParams loadLabelParams = new RelativeParams(-2, -2);
            loadLabelParams.addRule(15);
            loadLabelParams.addRule(14);
            loadMore.addView(loadLabel, loadLabelParams);
            // The listener gets the same list and type that built this layout.
            loadMore.setOnClickListener(new ListTrimListener(this, entries, type));
         }
      } else {
         // The label text depends on type; see createEmptyLabel.
         TextView emptyLabel = this.createEmptyLabel(type);
         listLayout.setPadding(Dimens.dp(10.0F), Dimens.dp(10.0F), 0, 0);
         listLayout.addView(emptyLabel);
      }

      return listLayout;
   }

   /**
    * Collects unprotected, unbound bag items whose itemId equals groupId. It returns an empty list
    * when there is no current map or equipment. showEntryDetail calls it with a record's buyerId.
    */
   private static List findEntriesByGroup(int groupId) {
      List results = new ArrayList();
      if (GameProtocol.currentMap2 != null && GameProtocol.currentMap2.equipment != null) {
         Inventory inv = GameProtocol.currentMap2.equipment;
         if (inv != null) {
            // Slots 20 through bagLastIndex inclusive are scanned, and slots below 20 are not.
            // With bagLastIndex 19 the loop does not run.
            for(short i = 20; i <= inv.bagLastIndex; ++i) {
               Item item = inv.getSlot(i);
               if (item != null && !item.isProtected() && !item.isBound() && item.itemId == groupId) {
                  results.add(item);
               }
            }
         }
      }

      return results;
   }

   /**
    * Returns a two-element list: the ItemClickListener5 action at index 0 and the controller's
    * back listener at index 1.
    */
   public static List createActionList(HudView controller, int id, byte kind, int value, short idx) {
      List listenerPair = new ArrayList();
      listenerPair.add(new ItemClickListener5(controller, kind, id, value, idx));
      listenerPair.add(HudView.createBackListener(controller));
      return listenerPair;
   }

   /**
    * Each mode block is a separate if, so mode 1 can also enter the blocks below it once the first
    * run is over. The early returns after a request is queued skip the close button at the end, so
    * the close button is added only when this call queued nothing.
    */
   private void showMode(byte mode) {
      // Clears the previous mode's views; showPanel adds to whatever is present, so this clearing
      // is what keeps modes from stacking.
      this.removeAllViews();
      if (mode == MODE_MAIN) {
         // The border frame is 607 by 330 at (63, 71). The scrolling list sits at (68, 76) and is
         // 597 by 320, which is 5 inside the frame on every side (63+5, 607-10).
         BorderLayout border = new BorderLayout(this.getContext(), Dimens.dp(607.0F), Dimens.dp(330.0F));
         RelativeParams borderParams = new RelativeParams(607, 330);
         borderParams.setMargins(63, 71, 0, 0);
         this.addView(border, borderParams);

         StyledTextView titleLabel = new StyledTextView(this.getContext(), StringTable.getStyledString(2131362846, 0));
         RelativeParams titleParams = new RelativeParams(titleLabel.width + Dimens.dp(20.0F), titleLabel.height, false);
         titleParams.setMargins(66, 28, 0, 0);
         this.addView(titleLabel, titleParams);
         // The title doubles as a button that opens help.
         titleLabel.setOnClickListener(new OpenHelpListener(this));


         // Filter type 7 lets extraHeight keep the row branch and the load-more row active for
         // this list.
         RelativeLayout detailList = this.buildItemList(GameProtocol.cachedObjects, (byte) 7);
         RelativeParams detailParams = new RelativeParams(597, 320);
         detailParams.setMargins(68, 76, 0, 0);
         ScrollView scroll = new ScrollView(this.getContext());
         scroll.setSmoothScrollingEnabled(true);
         scroll.setVerticalScrollBarEnabled(false);
         scroll.setHorizontalScrollBarEnabled(false);
         scroll.addView(detailList);
         this.addView(scroll, detailParams);
         // Six rows need 6*59-3 = 351 of height, more than the 320 scroll area, so only lists
         // longer than 5 are passed to GameView.tagView.
         if (GameProtocol.cachedObjects.size() > 5) {
            GameView.tagView(scroll, detailList);
         }

         // Each picker starts at the stored index, so rebuilding the tab keeps the current filter
         // choices on screen.
         SortOptionCallback rangePicker = new SortOptionCallback(this, this.getContext(), rangeLabels, this.rangeIndex, 120, 35, 18.2F, -341936);
         PanelView rangePanel = new PanelView(this.getContext(), rangePicker);
         RelativeParams rangeParams = new RelativeParams(-2, -2);
         rangeParams.setMargins(220, 30, 0, 0);
         this.addView(rangePanel, rangeParams);

         FilterOptionCallback typePicker = new FilterOptionCallback(this, this.getContext(), typeLabels, this.typeIndex, 90, 35, 18.2F, -341936);
         PanelView typePanel = new PanelView(this.getContext(), typePicker);
         RelativeParams typeParams = new RelativeParams(-2, -2);
         typeParams.setMargins(345, 30, 0, 0);
         this.addView(typePanel, typeParams);

         ResettableSelector countPicker = new ResettableSelector(this, this.getContext(), countLabels, this.countIndex, 120, 35, 18.2F, -341936);
         PanelView countPanel = new PanelView(this.getContext(), countPicker);
         RelativeParams countParams = new RelativeParams(-2, -2);
         countParams.setMargins(440, 30, 0, 0);
         this.addView(countPanel, countParams);

         RelativeParams countLabelParams = new RelativeParams(-2, -2);
         HtmlTextView countLabel = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363516, 16435280), 21.0F, -1);
         countLabelParams.setMargins(565, 33, 0, 0);
         this.addView(countLabel, countLabelParams);

         StyledTextView refreshButton = new StyledTextView(this.getContext(), 2131363238);
         RelativeParams refreshParams = new RelativeParams(refreshButton.width + Dimens.dp(20.0F), refreshButton.height, false);
         refreshParams.addRule(12);
         refreshParams.setMargins(65, 0, 0, 15);
         this.addView(refreshButton, refreshParams);
         // Refresh goes through RefreshClickListener10, which receives this overlay.
         refreshButton.setOnClickListener(new RefreshClickListener10(this));


         StyledTextView buyButton = new StyledTextView(this.getContext(), 2131363242);
         RelativeParams buyParams = new RelativeParams(buyButton.width + Dimens.dp(20.0F), buyButton.height, false);
         buyParams.addRule(12);
         buyParams.addRule(11);
         buyParams.setMargins(0, 0, 35, 15);
         this.addView(buyButton, buyParams);
         buyButton.setOnClickListener(new ListOpenClickListener(this));

      }

      // Builds panel 9 from cardItems; on the first run it also resets paging and requests data,
      // returning before the close button.
      if (mode == MODE_INPUT) {
         this.showPanel((byte) 9);
         if (this.firstRun) {
            // With selectedIndex9 at -1 and extraCount at 0, sendPendingRequest sends kind 3 from
            // offset 0.
            this.selectedIndex9 = -1;
            this.extraCount = 0;
            this.sendPendingRequest();
            this.firstRun = false;
            return;
         }
      }

      // Column headers are placed at the same x offsets as the pickers and labels in MODE_MAIN.
      if (mode == MODE_SUMMARY) {
         BorderLayout border = new BorderLayout(this.getContext(), Dimens.dp(607.0F), Dimens.dp(330.0F));
         RelativeParams borderParams = new RelativeParams(607, 330);
         borderParams.setMargins(63, 71, 0, 0);
         this.addView(border, borderParams);

         RelativeParams cardLabelParams = new RelativeParams(-2, -2);
         HtmlTextView cardLabel = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363228, 16435280), 21.0F, -1);
         cardLabelParams.setMargins(65, 33, 0, 0);
         this.addView(cardLabel, cardLabelParams);

         RelativeParams rangeLabelParams = new RelativeParams(-2, -2);
         HtmlTextView rangeLabel = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131362782, 16435280), 21.0F, -1);
         rangeLabelParams.setMargins(250, 33, 0, 0);
         this.addView(rangeLabel, rangeLabelParams);

         RelativeParams typeLabelParams = new RelativeParams(-2, -2);
         HtmlTextView typeLabel = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363810, 16435280), 21.0F, -1);
         typeLabelParams.setMargins(345, 33, 0, 0);
         this.addView(typeLabel, typeLabelParams);

         RelativeParams countLabelParams = new RelativeParams(-2, -2);
         HtmlTextView countLabel = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363564, 16435280), 21.0F, -1);
         countLabelParams.setMargins(440, 33, 0, 0);
         this.addView(countLabel, countLabelParams);

         RelativeParams priceLabelParams = new RelativeParams(-2, -2);
         HtmlTextView priceLabel = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363516, 16435280), 21.0F, -1);
         priceLabelParams.setMargins(540, 33, 0, 0);
         this.addView(priceLabel, priceLabelParams);

         // Filter type 8 suppresses the load-more row and ignores extraHeight.
         RelativeLayout itemList = this.buildItemList(this.summaryItems, (byte) 8);
         RelativeParams listParams = new RelativeParams(597, 320);
         listParams.setMargins(68, 76, 0, 0);
         ScrollView scroll = new ScrollView(this.getContext());
         scroll.setSmoothScrollingEnabled(true);
         scroll.setVerticalScrollBarEnabled(false);
         scroll.setHorizontalScrollBarEnabled(false);
         scroll.addView(itemList);
         this.addView(scroll, listParams);
         if (this.summaryItems.size() > 5) {
            GameView.tagView(scroll, itemList);
         }

         StyledTextView buyFromTab2 = new StyledTextView(this.getContext(), 2131363242);
         RelativeParams buyParams = new RelativeParams(buyFromTab2.width + Dimens.dp(20.0F), buyFromTab2.height, false);
         buyParams.addRule(12);
         buyParams.addRule(11);
         buyParams.setMargins(0, 0, 35, 15);
         this.addView(buyFromTab2, buyParams);
         buyFromTab2.setOnClickListener(new CraftClickListener2(this));

         // The first visit queues a fixed search (1, -1, null, 0, 20) and clears the flag, so
         // later visits only redraw summaryItems.
         if (this.needsInitialQuery) {
            String url = GameProtocol.buildSearchUrl(1, -1, null, 0, 20);
            this.showLoadingWithBackground(93, true, false, true, "");
            GameView.queueText(url);
            this.needsInitialQuery = false;
            return;
         }
      }

      if (mode == MODE_LIST) {
         // Builds panel 10 from listItems; unlike panel 9, this list is not passed to
         // GameView.tagView.
         this.showPanel((byte) 10);
         if (this.needsPendingQuery) {
            // Fixed arguments 1, 0, 0, 30 are used here; sendPendingRequest varies them instead.
            String url = GameProtocol.buildItemListUrl(1, 0, 0, 30);
            this.showLoadingWithBackground(95, true, false, true, "");
            GameView.queueText(url);
            this.needsPendingQuery = false;
            return;
         }
      }

      if (this.controller != null) {
         // Added only when no request was queued in this call.
         this.controller.addCloseButton(this, -1);
      }

   }

   /**
    * Builds Item rows the same way buildEntryList builds TradeRecord rows: 56 high, 59 apart,
    * positioned by top margin. Each row shows frame, icon, name with quantity, category, stars,
    * required level and a stat figure.
    */
   private RelativeLayout buildItemList(List items, byte filterType) {
      Context context = this.getContext();
      RelativeLayout listLayout = new RelativeLayout(context);
      int extraListOffset = 0;
      // Only filter type 7 (MODE_MAIN) lets extraHeight keep an empty list in the row branch.
      if (filterType == 7) {
         extraListOffset = this.extraHeight;
      }

      if (items != null && (items.size() != 0 || extraListOffset != 0)) {
         int y = 0;
         for(int i = 0; i < items.size(); ++i) {
            Item item = (Item)items.get(i);
            if (item != null) {
               context = this.getContext();
               RelativeLayout row = new RelativeLayout(context);
               row.setBackgroundColor(-1878835392);
               RelativeParams rowParams = new RelativeParams(56, 56);

               context = this.getContext();
               ImageView bg = new ImageView(context);
               // upgradeLevel indexes the quality frames here and also drives the star row, so it
               // must be a valid frame index.
               if (Dimens.qualityFrames[item.upgradeLevel] != null && !Dimens.qualityFrames[item.upgradeLevel].isRecycled()) {
                  Drawable bgDrawable = new BitmapDrawable(Dimens.qualityFrames[item.upgradeLevel]);
                  bg.setBackgroundDrawable(bgDrawable);
               }
               row.addView(bg, rowParams);

               context = this.getContext();
               ImageView icon = new ImageView(context);
               icon.setBackgroundResource(ParseUtil.iconForItem(item.bagIconId));
               row.addView(icon, rowParams);

               context = this.getContext();
               // The coloured name is followed by " X " and the quantity; quantity 3 gives a name
               // ending in " X 3".
               String nameText = ParseUtil.colorGreen(item.itemName) + " X " + (int) item.quantity;
               HtmlTextView nameLabel = new HtmlTextView(context, nameText);
               RelativeParams nameParams = new RelativeParams(105, 56);
               nameParams.setMargins(65, 0, 0, 0);
               row.addView(nameLabel, nameParams);

               String typeText = StringTable.getCategoryName(item.itemType);
               context = this.getContext();
               HtmlTextView typeLabel = new HtmlTextView(context, typeText);
               RelativeParams typeParams = new RelativeParams(65, 56);
               typeParams.setMargins(185, 15, 0, 0);
               row.addView(typeLabel, typeParams);

               RelativeParams starParams = new RelativeParams(-2, -2);
               starParams.setMargins(245, 15, 0, 0);
               row.addView(ItemDetailPanel2.buildStars(item.upgradeLevel), starParams);

               context = this.getContext();
               // The required level is followed by the same suffix string that countLabels use.
               String levelText = (int) item.requiredLevel + StringTable.getString(2131363566);
               HtmlTextView levelLabel = new HtmlTextView(context, levelText);
               RelativeParams levelParams = new RelativeParams(65, 56);
               levelParams.setMargins(370, 15, 0, 0);
               row.addView(levelLabel, levelParams);

               // computeRatio returns two increments that are added to statValue and statTier
               // before formatting. For example, statValue 100, statTier 5 and ratio {10, 2} give
               // formatCounts(110, statBase, 7, ...).
               int[] ratio = ParseUtil.computeRatio(item.statValue, item.statTier);

               context = this.getContext();
               String statText = ParseUtil.formatCounts(item.statValue + ratio[0], item.statBase, item.statTier + ratio[1], ": ", "<BR>", false);
               HtmlTextView statLabel = new HtmlTextView(context, statText);
               RelativeParams statParams = new RelativeParams(150, 56);
               statParams.setMargins(475, 5, 0, 0);
               row.addView(statLabel, statParams);

               RelativeParams listParams = new RelativeParams(600, 56);
               listParams.setMargins(0, y, 0, 0);
               listLayout.addView(row, listParams);
               y += 59;
               // The short index is the position in items, counting skipped nulls, not the row
               // number on screen.
               row.setOnClickListener(ShopPage.itemClickListener(this.getContext(), this.controller, this, item, filterType, (short)i));
            }
         }

         // Filter type 8 never gets the load-more row; other types get it when the size is a
         // multiple of 5, including 0 when extraHeight kept an empty type 7 list here.
         if (filterType != 8 && items.size() % 5 == 0) {
            context = this.getContext();
            RelativeLayout loadMore = new RelativeLayout(context);
            RelativeParams loadParams = new RelativeParams(600, 40);
            loadParams.addRule(11);
            loadParams.setMargins(0, y, 10, 0);
            listLayout.addView(loadMore, loadParams);

            context = this.getContext();
            String loadText = StringTable.getStyledString(2131363449, 16435280);
            HtmlTextView loadLabel = new HtmlTextView(context, loadText, 22.0F, -1);
            RelativeParams loadLabelParams = new RelativeParams(-2, -2);
            loadLabelParams.addRule(15);
            loadLabelParams.addRule(14);
            loadMore.addView(loadLabel, loadLabelParams);
            loadMore.setOnClickListener(new ClearListClickListener(this, items, filterType));
         }
      } else {
         // An unrecognised filter type yields a label with no text.
         TextView emptyLabel = this.createEmptyLabel(filterType);
         listLayout.setPadding(Dimens.dp(10.0F), Dimens.dp(10.0F), 0, 0);
         listLayout.addView(emptyLabel);
      }

      return listLayout;
   }

   /**
    * Draws the frame, five column headers, a scrolling list and an open button for types 9 and 10.
    * It adds views without clearing, so it relies on showMode having removed the previous content.
    */
   private void showPanel(byte type) {
      BorderLayout border = new BorderLayout(this.getContext(), Dimens.dp(607.0F), Dimens.dp(330.0F));
      RelativeParams borderParams = new RelativeParams(607, 330);
      borderParams.setMargins(63, 71, 0, 0);
      this.addView(border, borderParams);

      RelativeParams cardLabelParams = new RelativeParams(-2, -2);
      HtmlTextView cardLabel = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363809, 16435280), 21.0F, -1);
      cardLabelParams.setMargins(65, 33, 0, 0);
      this.addView(cardLabel, cardLabelParams);

      RelativeParams titleParams = new RelativeParams(-2, -2);
      HtmlTextView titleLabel = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363256, 16435280), 21.0F, -1);
      titleParams.setMargins(270, 33, 0, 0);
      this.addView(titleLabel, titleParams);

      RelativeParams stockLabelParams = new RelativeParams(-2, -2);
      HtmlTextView stockLabel = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363257, 16435280), 21.0F, -1);
      stockLabelParams.setMargins(345, 33, 0, 0);
      this.addView(stockLabel, stockLabelParams);

      RelativeParams qtyLabelParams = new RelativeParams(-2, -2);
      HtmlTextView qtyLabel = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363493, 16435280), 21.0F, -1);
      qtyLabelParams.setMargins(440, 33, 0, 0);
      this.addView(qtyLabel, qtyLabelParams);

      RelativeParams ownerLabelParams = new RelativeParams(-2, -2);
      HtmlTextView ownerLabel = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363258, 16435280), 21.0F, -1);
      ownerLabelParams.setMargins(530, 33, 0, 0);
      this.addView(ownerLabel, ownerLabelParams);

      RelativeParams listParams = new RelativeParams(597, 320);
      listParams.setMargins(68, 76, 0, 0);
      ScrollView scroll = new ScrollView(this.getContext());
      scroll.setSmoothScrollingEnabled(true);
      scroll.setVerticalScrollBarEnabled(false);
      scroll.setHorizontalScrollBarEnabled(false);
      // Type 9 reads cardItems and type 10 reads listItems; any other type leaves the scroll view
      // empty.
      if (type == 9) {
         RelativeLayout detailList = this.buildEntryList(this.cardItems, type);
         scroll.addView(detailList);
         // Six or more rows overflow the 320-high scroll area (6*59-3 = 351), hence the threshold.
         if (this.cardItems.size() > 5) {
            GameView.tagView(scroll, detailList);
         }
      } else if (type == 10) {
         scroll.addView(this.buildEntryList(this.listItems, type));
      }

      this.addView(scroll, listParams);

      StyledTextView openButton = new StyledTextView(this.getContext(), 2131363243);
      RelativeParams openParams = new RelativeParams(openButton.width + Dimens.dp(20.0F), openButton.height, false);
      openParams.addRule(12);
      openParams.addRule(11);
      openParams.setMargins(0, 0, 35, 15);
      this.addView(openButton, openParams);
      // The bottom-right button goes through RefreshClickListener6.
      openButton.setOnClickListener(new RefreshClickListener6(this));


      // For type 9, adds a picker of tradeable bag items when there is at least one. names[0] is a
      // placeholder and names[i+1] is item i, so two items give a three-entry array and picker
      // index k corresponds to selectable item k-1.
      if (type == 9) {
         List selectable = findSelectableEntries();
         if (selectable != null && selectable.size() > 0) {
            String[] names = new String[selectable.size() + 1];

            for(int i = 0; i < selectable.size(); ++i) {
               Item item = (Item)selectable.get(i);
               // A null entry is shown as "--" so positions stay aligned with the list passed to
               // the fetcher.
               names[i + 1] = item == null ? "--" : item.itemName;
            }

            names[0] = "--" + StringTable.getString(2131362793) + "--";
            ItemListFetcher fetcher = new ItemListFetcher(this, this.getContext(), names, this.selectedType, 150, 35, 18.2F, -341936, selectable);
            PanelView fetcherPanel = new PanelView(this.getContext(), fetcher);
            RelativeParams fetcherParams = new RelativeParams(-2, -2);
            fetcherParams.setMargins(120, 33, 0, 0);
            this.addView(fetcherPanel, fetcherParams);
         }
      }
   }

   /**
    * Picks one message for each of types 7 to 10; any other type returns a styled label with no
    * text. setTextSize unit 0 means the size is given in pixels, already scaled by
    * Dimens.scaleText.
    */
   private TextView createEmptyLabel(byte type) {
      TextView label = new TextView(this.getContext());
      label.setTextSize(0, Dimens.scaleText(21.0F));
      label.setTextColor(-329016);
      if (type == 7) {
         label.setText(2131363244);
      } else if (type == 8) {
         label.setText(2131363245);
      } else if (type == 9) {
         label.setText(2131363246);
      } else if (type == 10) {
         label.setText(2131363247);
      }

      return label;
   }

   /**
    * Same bag scan as findEntriesByGroup, slots 20 through bagLastIndex, but with no itemId match:
    * it keeps every unprotected, unbound, non-null item in slot order. It returns an empty list
    * when there is no current map or equipment.
    */
   public static List findSelectableEntries() {
      List results = new ArrayList();
      if (GameProtocol.currentMap2 != null && GameProtocol.currentMap2.equipment != null) {
         Inventory inv = GameProtocol.currentMap2.equipment;
         if (inv != null) {
            for(short i = 20; i <= inv.bagLastIndex; ++i) {
               Item item = inv.getSlot(i);
               if (item != null && !item.isProtected() && !item.isBound()) {
                  results.add(item);
               }
            }
         }
      }

      return results;
   }

   /**
    * Returns the PurchaseListener at index 0 and the back listener for this overlay's controller
    * at index 1; the overlay is passed to the PurchaseListener in two argument positions.
    */
   public final List createWidgetPair(byte type, short tabIdx, int first, int second, int third) {
      List listenerPair = new ArrayList();
      listenerPair.add(new PurchaseListener(this, type, tabIdx, first, second, third, this));
      listenerPair.add(HudView.createBackListener(this.controller));
      return listenerPair;
   }

   /**
    * Like createWidgetPair, but the back listener and ConfirmActionClickListener use the
    * controller argument instead of this.controller.
    */
   public final List createWidgetPairWith(HudView controller, int id, byte flag, short tabIdx, int first, int second) {
      List listenerPair = new ArrayList();
      listenerPair.add(new ConfirmActionClickListener(this, controller, flag, tabIdx, first, second, id, this));
      listenerPair.add(HudView.createBackListener(controller));
      return listenerPair;
   }

   /**
    * Builds a dialog with one 335-wide row per non-null item, each with a select button. The
    * dialog is returned unattached, and an empty or null list yields a dialog with no list at all.
    */
   public final Overlay buildRecordPage(List items) {
      Overlay listPage = new SimpleDialog(this.getContext(), (short) 9);
      if (items != null && items.size() != 0) {
         int y = 0;
         RelativeLayout listLayout = new RelativeLayout(this.getContext());

         for(int i = 0; i < items.size(); ++i) {
            Item item = (Item) items.get(i);
            if (item != null) {
               RelativeLayout iconPair = new RelativeLayout(this.getContext());
               iconPair.setBackgroundColor(-1878835392);
               RelativeParams pairParams = new RelativeParams(335, 56);
               pairParams.setMargins(0, y, 0, 0);
               listLayout.addView(iconPair, pairParams);
               // Rows are 59 apart like the main lists; y is advanced as soon as the row is
               // placed.
               y += 59;

               ImageView bg = new ImageView(this.getContext());
               if (Dimens.qualityFrames[item.upgradeLevel] != null && !Dimens.qualityFrames[item.upgradeLevel].isRecycled()) {
                  Drawable drawable = new BitmapDrawable(Dimens.qualityFrames[item.upgradeLevel]);
                  bg.setBackgroundDrawable(drawable);
                  // The frame view gets its click listener only when a frame bitmap is available,
                  // whereas the name label below always gets one; both use mode 19 and index -1.
                  bg.setOnClickListener(ShopPage.itemClickListener(this.getContext(), this.controller, this, item, 19, (short) -1));
               }
               iconPair.addView(bg, Dimens.dp(56.0F), Dimens.dp(56.0F));

               ImageView icon = new ImageView(this.getContext());
               icon.setBackgroundResource(ParseUtil.iconForItem(item.bagIconId));
               iconPair.addView(icon, Dimens.dp(56.0F), Dimens.dp(56.0F));

               String nameText = ParseUtil.colorGreen(item.itemName) + " X " + (int) item.quantity;
               HtmlTextView itemLabel = new HtmlTextView(this.getContext(), nameText);
               RelativeParams labelParams = new RelativeParams(170, 56);
               labelParams.setMargins(70, 5, 0, 0);
               iconPair.addView(itemLabel, labelParams);
               itemLabel.setOnClickListener(ShopPage.itemClickListener(this.getContext(), this.controller, this, item, 19, (short) -1));

               StyledTextView selectButton = new StyledTextView(this.getContext(), 2131363513);
               RelativeParams buttonParams = new RelativeParams(selectButton.width, selectButton.height, false);
               buttonParams.setMargins(235, 5, 0, 0);
               iconPair.addView(selectButton, buttonParams);
               // Selecting passes this exact item to SelectClickListener2.
               selectButton.setOnClickListener(new SelectClickListener2(this, item));
            }
         }

         RelativeParams listParams = new RelativeParams(335, 310);
         listParams.setMargins(20, 30, 0, 0);
         ScrollView scroll = new ScrollView(this.getContext());
         scroll.setSmoothScrollingEnabled(true);
         scroll.setVerticalScrollBarEnabled(false);
         scroll.setHorizontalScrollBarEnabled(false);
         scroll.addView(listLayout);
         listPage.addView(scroll, listParams);
      }

      return listPage;
   }

   /**
    * Left empty: this overlay changes only when showMode or one of the dialog builders runs.
    */
   @Override
   public final void update() {
   }

   /**
    * Opens a detail dialog for a record. It looks up bag items whose itemId equals order.buyerId
    * and sums their quantities, and that total decides both the layout and whether the record can
    * be acted on. A null record opens nothing.
    */
   public final void showEntryDetail(TradeRecord order, byte type) {
      if (order != null) {
         this.selectedSlot = 0;
         Overlay orderDetail = new SimpleDialog(this.getContext(), (short) 9);
         RelativeLayout iconPair = new RelativeLayout(this.getContext());
         ImageView bg = new ImageView(this.getContext());
         if (Dimens.qualityFrames[order.flag] != null && !Dimens.qualityFrames[order.flag].isRecycled()) {
            Drawable drawable = new BitmapDrawable(Dimens.qualityFrames[order.flag]);
            bg.setBackgroundDrawable(drawable);
         }
         iconPair.addView(bg, Dimens.dp(56.0F), Dimens.dp(56.0F));
         ImageView icon = new ImageView(this.getContext());
         icon.setBackgroundResource(ParseUtil.iconForItem(order.stock));
         iconPair.addView(icon, Dimens.dp(56.0F), Dimens.dp(56.0F));
         RelativeParams pairParams = new RelativeParams(56, 56);
         pairParams.setMargins(25, 40, 0, 0);
         orderDetail.addView(iconPair, pairParams);

         HtmlTextView titleLabel = new HtmlTextView(this.getContext(), ParseUtil.colorGreen(order.itemName), 18.2F, -1);
         RelativeParams titleParams = new RelativeParams(-2, -2);
         titleParams.setMargins(90, 50, 0, 0);
         orderDetail.addView(titleLabel, titleParams);

         // Defaults used when no matching bag item is found; the next block moves the stock label
         // and the lower rows when there is stock.
         short stockX = 25;
         int rowY = 105;
         RelativeParams stockParams = new RelativeParams(-2, -2);
         // order.buyerId is used as the itemId to match against the bag.
         List matchingItems = findEntriesByGroup(order.buyerId);
         String[] itemNames = new String[matchingItems.size()];

         int totalQuantity = 0;

         for(int i = 0; i < matchingItems.size(); ++i) {
            Item item = (Item)matchingItems.get(i);
            String name = "";
            if (item != null) {
               name = item.itemName + "X" + (int) item.quantity;
            }

            itemNames[i] = name;
            // A null entry counts as 0 and keeps an empty name, so itemNames stays aligned with
            // matchingItems.
            short quantity = item == null ? (short) 0 : item.quantity;
            totalQuantity += quantity;
         }

         // With stock, the stock label moves right to x 210 to leave room for the picker at (25,
         // 105), and the rows below start from 115. For example, matches of 3 and 4 give a total
         // of 7, placing the owner, price, remaining and required rows at y 145, 175, 205 and 235
         // instead of 135, 165, 195 and 225.
         if (totalQuantity > 0) {
            stockX = 210;
            rowY = 115;
         }

         HtmlTextView stockLabel = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363265, 16435280) + ":&nbsp;" + totalQuantity, 18.2F, -1);
         stockParams.setMargins(stockX, 105, 0, 0);
         orderDetail.addView(stockLabel, stockParams);
         if (type == 10) {
            stockLabel = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363265, 16435280) + ":&nbsp;" + totalQuantity, 18.2F, -1);
            stockParams.setMargins(25, 105, 0, 0);
            orderDetail.addView(stockLabel, stockParams);
         }

         RelativeParams ownerParams = new RelativeParams(-2, -2);
         HtmlTextView ownerLabel = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363258, 16435280) + ":&nbsp;" + order.buyerName, 18.2F, -1);
         ownerParams.setMargins(25, rowY + 30, 0, 0);
         orderDetail.addView(ownerLabel, ownerParams);

         RelativeParams priceParams = new RelativeParams(-2, -2);
         HtmlTextView priceLabel = new HtmlTextView(this.getContext(), new StringBuilder(String.valueOf(StringTable.getStyledString(2131363493, 16435280))).append(":&nbsp;").append(ParseUtil.formatCounts(order.unitMoney1, 0, order.unitMoney3, "", ",", true)).toString(), 18.2F, -1);
         priceParams.setMargins(25, rowY + 60, 0, 0);
         orderDetail.addView(priceLabel, priceParams);

         RelativeParams remainParams = new RelativeParams(-2, -2);
         // Same difference as the list column: reqCount minus remainCount.
         HtmlTextView remainLabel = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363256, 16435280) + ":&nbsp;" + (order.reqCount - order.remainCount), 18.2F, -1);
         remainParams.setMargins(25, rowY + 90, 0, 0);
         orderDetail.addView(remainLabel, remainParams);

         RelativeParams reqParams = new RelativeParams(-2, -2);
         HtmlTextView reqLabel = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363257, 16435280) + ":&nbsp;" + (int) order.reqCount, 18.2F, -1);
         reqParams.setMargins(25, rowY + 120, 0, 0);
         orderDetail.addView(reqLabel, reqParams);

         // Type 9 shows a select button only when bag stock exists, plus an always-present share
         // button; any other type shows a single button that opens ShowListClickListener.
         if (type == 9) {
            if (totalQuantity > 0) {
               StyledTextView buyButton = new StyledTextView(this.getContext(), 2131363513);
               RelativeParams buyParams = new RelativeParams(buyButton.width, buyButton.height, false);
               buyParams.addRule(12);
               buyParams.setMargins(10, 0, 0, 15);
               orderDetail.addView(buyButton, buyParams);
               // The listener gets every matching item and the record, in the same order as the
               // picker names.
               buyButton.setOnClickListener(new PurchaseClickListener3(this, matchingItems, order));
            }

            StyledTextView shareButton = new StyledTextView(this.getContext(), 2131363233);
            RelativeParams shareParams = new RelativeParams(shareButton.width + Dimens.dp(5.0F), shareButton.height, false);
            shareParams.addRule(12);
            shareParams.addRule(11);
            shareParams.setMargins(0, 0, 30, 15);
            orderDetail.addView(shareButton, shareParams);
            shareButton.setOnClickListener(new ShareClickListener3(this, order));
         } else {
            StyledTextView showButton = new StyledTextView(this.getContext(), 2131363237);
            RelativeParams showParams = new RelativeParams(showButton.width + Dimens.dp(5.0F), showButton.height, false);
            showParams.addRule(12);
            showParams.addRule(9);
            showParams.setMargins(10, 0, 0, 15);
            orderDetail.addView(showButton, showParams);
            showButton.setOnClickListener(new ShowListClickListener(this, order));
         }

         if (type == 9 && totalQuantity > 0) {
            // The picker starts at its first entry and lists the matching items as name, "X" and
            // quantity.
            OptionPicker detailSheet2 = new OptionPicker(this, this.getContext(), itemNames, (byte) 0, 180, 30, 18.2F, -341936);
            PanelView detailPanel2 = new PanelView(this.getContext(), detailSheet2);
            RelativeParams pickerParams = new RelativeParams(-2, -2);
            pickerParams.setMargins(25, 105, 0, 0);
            orderDetail.addView(detailPanel2, pickerParams);
         }

         if (this.controller != null) {
            this.controller.addCloseButton(orderDetail, -1);
            this.controller.addViewAt(null, orderDetail, true);
         }
      }

   }

   /**
    * Opens a dialog for offering a bag item: icon, name, a rate line, and digit-only inputs for
    * price, minimum and, for wearable items, quantity. A null item opens nothing.
    */
   public final void showUnitDetail(Item item) {
      if (item != null) {
         Overlay itemDetail = new SimpleDialog(this.getContext(), (short) 9);

         RelativeParams labelParams = new RelativeParams(62, 62);
         labelParams.setMargins(20, 40, 0, 0);

         // The slot background sits at (20, 40), 62 square; the 56-square frame and icon at (23,
         // 43) are centred 3 inside it.
         ImageView soldLabel = new ImageView(this.getContext());
         if (Dimens.slotBackground != null && !Dimens.slotBackground.isRecycled()) {
            Drawable drawable = new BitmapDrawable(Dimens.slotBackground);
            soldLabel.setBackgroundDrawable(drawable);
         }
         itemDetail.addView(soldLabel, labelParams);

         RelativeParams iconParams = new RelativeParams(56, 56);
         iconParams.setMargins(23, 43, 0, 0);

         ImageView bg = new ImageView(this.getContext());
         if (Dimens.qualityFrames[item.upgradeLevel] != null && !Dimens.qualityFrames[item.upgradeLevel].isRecycled()) {
            Drawable drawable = new BitmapDrawable(Dimens.qualityFrames[item.upgradeLevel]);
            bg.setBackgroundDrawable(drawable);
         }
         itemDetail.addView(bg, iconParams);

         ImageView icon = new ImageView(this.getContext());
         icon.setBackgroundResource(ParseUtil.iconForItem(item.bagIconId));
         itemDetail.addView(icon, iconParams);

         // The dialog is attached before the remaining views are added; they still appear because
         // they are added to the same overlay object.
         if (this.controller != null) {
            this.controller.addCloseButton(itemDetail, -1);
            this.controller.addViewAt(null, itemDetail, true);
         }


         HtmlTextView nameLabel = new HtmlTextView(this.getContext(), ParseUtil.colorGreen(item.itemName), 21.0F, -1);
         RelativeParams nameParams = new RelativeParams(-2, -2);
         nameParams.setMargins(90, 50, 0, 0);
         itemDetail.addView(nameLabel, nameParams);

         String bonusText = StringTable.getString(2131363241);
         // The "(V)" placeholder becomes ParseUtil.ratioPercent followed by "%". The (int) cast
         // drops any fraction of a floating value, so 12.7 would read 12%.
         bonusText = bonusText.replace("(V)", (int) ParseUtil.ratioPercent + "%");
         HtmlTextView bonusLabel = new HtmlTextView(this.getContext(), bonusText);
         RelativeParams bonusParams = new RelativeParams(-2, -2);
         bonusParams.setMargins(40, 110, 0, 0);
         itemDetail.addView(bonusLabel, bonusParams);


         HtmlTextView sellPriceLabel = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363507, 16435280) + ":", 21.0F, -1);
         RelativeParams sellPriceParams = new RelativeParams(-2, -2);
         sellPriceParams.setMargins(40, 140, 0, 0);
         itemDetail.addView(sellPriceLabel, sellPriceParams);

         InputField sellPriceInput = new InputField(this.getContext());
         sellPriceInput.setGravity(80);
         sellPriceInput.setPadding(Dimens.dp(5.0F), 0, 0, 0);
         sellPriceInput.setSingleLine(true);
         sellPriceInput.setTextSize(0, Dimens.scaleText(18.2F));
         sellPriceInput.setBackgroundResource(2130838224);
         sellPriceInput.setHint(2131363507);
         // DigitsKeyListener(false, false) accepts digits only, with no sign and no decimal point.
         sellPriceInput.setKeyListener(new DigitsKeyListener(false, false));
         RelativeParams sellPriceInputParams = new RelativeParams(150, 30);
         sellPriceInputParams.setMargins(120, 140, 0, 0);
         itemDetail.addView(sellPriceInput, sellPriceInputParams);


         HtmlTextView sellMinLabel = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363509, 16435280) + ":", 21.0F, -1);
         RelativeParams sellMinLabelParams = new RelativeParams(-2, -2);
         sellMinLabelParams.setMargins(40, 195, 0, 0);
         itemDetail.addView(sellMinLabel, sellMinLabelParams);

         InputField sellMinInput = new InputField(this.getContext());
         sellMinInput.setGravity(80);
         sellMinInput.setPadding(Dimens.dp(5.0F), 0, 0, 0);
         sellMinInput.setSingleLine(true);
         sellMinInput.setTextSize(0, Dimens.scaleText(18.2F));
         sellMinInput.setBackgroundResource(2130838224);
         sellMinInput.setHint(2131363509);
         sellMinInput.setKeyListener(new DigitsKeyListener(false, false));
         RelativeParams sellMinInputParams = new RelativeParams(150, 30);
         sellMinInputParams.setMargins(120, 195, 0, 0);
         itemDetail.addView(sellMinInput, sellMinInputParams);

         // Created even for non-wearable items so the confirm listener always receives three
         // inputs; when not wearable, this one is never added to the dialog and stays empty.
         InputField sellQtyInput = new InputField(this.getContext());
         if (item.isWearable()) {
            HtmlTextView sellQtyLabel = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363519, 16435280) + ":", 21.0F, -1);
            RelativeParams sellQtyLabelParams = new RelativeParams(-2, -2);
            sellQtyLabelParams.setMargins(40, 250, 0, 0);
            itemDetail.addView(sellQtyLabel, sellQtyLabelParams);

            sellQtyInput.setGravity(80);
            sellQtyInput.setPadding(Dimens.dp(5.0F), 0, 0, 0);
            sellQtyInput.setSingleLine(true);
            sellQtyInput.setTextSize(0, Dimens.scaleText(18.2F));
            sellQtyInput.setBackgroundResource(2130838224);
            // The hint shows the item's current quantity.
            sellQtyInput.setHint(String.valueOf(item.quantity));
            sellQtyInput.setKeyListener(new DigitsKeyListener(false, false));
            RelativeParams sellQtyInputParams = new RelativeParams(150, 30);
            // 0x78 is 120, the same x as the other two inputs.
            sellQtyInputParams.setMargins(0x78, 250, 0, 0);
            itemDetail.addView(sellQtyInput, sellQtyInputParams);

         }

         StyledTextView confirmButton = new StyledTextView(this.getContext(), 2131363513);
         RelativeParams confirmParams = new RelativeParams(confirmButton.width, confirmButton.height, false);
         confirmParams.addRule(12);
         confirmParams.setMargins(25, 0, 0, 15);
         itemDetail.addView(confirmButton, confirmParams);
         // The listener reads the three inputs and the item when the button is pressed.
         confirmButton.setOnClickListener(new ExchangeConfirmListener(this, sellPriceInput, sellMinInput, sellQtyInput, item));

         StyledTextView cancelButton = new StyledTextView(this.getContext(), 2131362773);
         RelativeParams cancelParams = new RelativeParams(cancelButton.width, cancelButton.height, false);
         cancelParams.addRule(12);
         cancelParams.addRule(11);
         cancelParams.setMargins(0, 0, 35, 15);
         itemDetail.addView(cancelButton, cancelParams);
         // Cancel closes this dialog through the controller.
         cancelButton.setOnClickListener(HudView.createCloseListener(this.controller, itemDetail));
      }

   }

   @Override
   public final void onDrawOverlay(Canvas canvas, Paint paint) {
   }

   @Override
   public final void reset() {
   }

   @Override
   public final void onDismiss() {
      // Shows the selected tab (its index is its mode), as the tab labels set it; a list already
      // requested is rebuilt from what has arrived.
      this.showMode((byte) this.selectedIndex);
   }

   /**
    * Sends the filtered search from the three picker indices. Each index picks a code from its
    * parallel array, and the code is cast to byte, so every code must stay within -128..127; the
    * largest now is 60. The fourth byte stays -1. For example, rangeIndex 2, typeIndex 3 and
    * countIndex 0 give the bytes {1, 2, -1, -1}, which ParseUtil.bytesToInt packs into the int
    * that is sent.
    */
   public final void sendInitialRequest() {
      byte[] searchArgs = new byte[]{-1, -1, -1, -1};
      searchArgs[0] = (byte)rangeCodes[this.rangeIndex];
      searchArgs[1] = (byte)typeCodes[this.typeIndex];
      searchArgs[2] = (byte)countCodes[this.countIndex];
      // Request kind 3 carries the packed filter int, presetText, extraHeight and 5, the same 5
      // used by the load-more check.
      String searchUrl = GameProtocol.buildSearchUrl(3, ParseUtil.bytesToInt(searchArgs), this.presetText, this.extraHeight, 5);
      // The loading indicator is shown before the request is queued.
      this.showLoadingWithBackground(93, true, false, true, "");
      GameView.queueText(searchUrl);
   }

   /**
    * Requests TradeRecords from selectedIndex9 and extraCount. For example, selectedIndex9 4 sends
    * kind 2 and selectedIndex9 0 sends kind 3, and selectedIndex9 is passed along unchanged in
    * both cases.
    */
   public final void sendPendingRequest() {
      String listUrl = GameProtocol.buildItemListUrl(this.selectedIndex9 > 0 ? 2 : 3, this.selectedIndex9, this.extraCount, 5);
      this.showLoadingWithBackground(95, true, false, true, "");
      GameView.queueText(listUrl);
   }

   /**
    * Opens a submission dialog with a bag-item picker and digit-only quantity, price and
    * minimum-price inputs. With no tradeable bag item it posts a message through
    * GameView.appendMessage and opens nothing.
    */
   public final void showSubmitForm() {
      List filteredItems = findSelectableEntries();
      if (filteredItems == null || filteredItems.size() == 0) {
         GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363260), (byte)-1);
         return;
      }

      Overlay dialog = new SimpleDialog(this.getContext(), (short) 9);
      RelativeParams nameParams = new RelativeParams(-2, -2);

      HtmlTextView nameLabel = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363519, 16435280) + ":", 21.0F, -1);
      nameParams.setMargins(35, 95, 0, 0);
      dialog.addView(nameLabel, nameParams);

      InputField nameInput = new InputField(this.getContext());
      nameInput.setGravity(80);
      nameInput.setPadding(Dimens.dp(5.0F), 0, 0, 0);
      nameInput.setSingleLine(true);
      nameInput.setTextSize(0, Dimens.dp(18.2F));
      nameInput.setBackgroundResource(2130838224);
      nameInput.setHint(2131363261);
      nameInput.setKeyListener(new DigitsKeyListener(false, false));
      RelativeParams nameInputParams = new RelativeParams(150, 30);
      nameInputParams.setMargins(150, 95, 0, 0);
      dialog.addView(nameInput, nameInputParams);


      HtmlTextView priceLabel = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363493, 16435280) + "(" + StringTable.getString(2131363507) + "):", 21.0F, -1);
      RelativeParams priceLabelParams = new RelativeParams(-2, -2);
      priceLabelParams.setMargins(35, 145, 0, 0);
      dialog.addView(priceLabel, priceLabelParams);

      InputField priceInput = new InputField(this.getContext());
      priceInput.setGravity(80);
      priceInput.setPadding(Dimens.dp(5.0F), 0, 0, 0);
      priceInput.setSingleLine(true);
      priceInput.setTextSize(0, Dimens.scaleText(18.2F));
      priceInput.setBackgroundResource(2130838224);
      priceInput.setHint(2131363507);
      priceInput.setKeyListener(new DigitsKeyListener(false, false));
      RelativeParams priceInputParams = new RelativeParams(150, 30);
      priceInputParams.setMargins(150, 145, 0, 0);
      dialog.addView(priceInput, priceInputParams);


      HtmlTextView minPriceLabel = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363493, 16435280) + "(" + StringTable.getString(2131363509) + "):", 21.0F, -1);
      RelativeParams minPriceLabelParams = new RelativeParams(-2, -2);
      minPriceLabelParams.setMargins(35, 195, 0, 0);
      dialog.addView(minPriceLabel, minPriceLabelParams);

      InputField minPriceInput = new InputField(this.getContext());
      minPriceInput.setGravity(80);
      minPriceInput.setPadding(Dimens.dp(5.0F), 0, 0, 0);
      minPriceInput.setSingleLine(true);
      minPriceInput.setTextSize(0, Dimens.dp(18.2F));
      minPriceInput.setBackgroundResource(2130838224);
      minPriceInput.setHint(2131363509);
      minPriceInput.setKeyListener(new DigitsKeyListener(false, false));
      RelativeParams minPriceInputParams = new RelativeParams(150, 30);
      minPriceInputParams.setMargins(150, 195, 0, 0);
      dialog.addView(minPriceInput, minPriceInputParams);

      // Cancel closes the dialog through the controller; the submit button added later has no
      // close listener of its own.
      StyledTextView cancelButton = new StyledTextView(this.getContext(), 2131362773);
      RelativeParams cancelParams = new RelativeParams(cancelButton.width, cancelButton.height, false);
      cancelParams.addRule(12);
      cancelParams.addRule(11);
      cancelParams.setMargins(0, 0, 35, 15);
      cancelButton.setOnClickListener(HudView.createCloseListener(this.controller, dialog));
      dialog.addView(cancelButton, cancelParams);

      HtmlTextView typeLabel = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363228, 16435280) + ":&nbsp;", 21.0F, -1);
      RelativeParams typeLabelParams = new RelativeParams(-2, -2);
      typeLabelParams.setMargins(35, 45, 0, 0);
      dialog.addView(typeLabel, typeLabelParams);

      // Names are in the same order as filteredItems with no placeholder entry, so picker index k
      // is filteredItems[k]; null entries appear as "--".
      String[] itemNames = new String[filteredItems.size()];
      for(int i = 0; i < filteredItems.size(); ++i) {
         Item item = (Item)filteredItems.get(i);
         String name = "--";
         if (item != null) {
            name = item.itemName;
         }
         itemNames[i] = name;
      }

      // Starts at selectedType, which counts from the first item here, unlike showPanel's picker.
      SecondOptionPanel typeSheet = new SecondOptionPanel(this, this.getContext(), itemNames, this.selectedType, 150, 35, 18.2F, -341936);
      PanelView typePanel = new PanelView(this.getContext(), typeSheet);
      RelativeParams typePanelParams = new RelativeParams(-2, -2);
      typePanelParams.setMargins(150, 45, 0, 0);
      dialog.addView(typePanel, typePanelParams);

      if (this.controller != null) {
         this.controller.addCloseButton(dialog, -1);
         // Attached before the submit button is added; the button still appears because it joins
         // the same dialog object.
         this.controller.addViewAt(null, dialog, true);
      }

      StyledTextView submitButton = new StyledTextView(this.getContext(), 2131362768);
      RelativeParams submitParams = new RelativeParams(submitButton.width, submitButton.height, false);
      submitParams.addRule(12);
      submitParams.setMargins(25, 0, 0, 15);
      // The listener receives the three inputs, the picker and the same filteredItems list the
      // names were built from.
      submitButton.setOnClickListener(new OrderSubmitListener(this, nameInput, priceInput, minPriceInput, typeSheet, filteredItems));
      dialog.addView(submitButton, submitParams);
   }

   /**
    * Opens a search-settings dialog: a text field pre-filled from presetText, plus count, type and
    * range pickers starting at the current indices. Confirm hands all four to SaveSettingsListener
    * along with the dialog.
    */
   public final void showEditForm() {
      Overlay dialog = new SimpleDialog(this.getContext(), (short) 9);
      RelativeParams titleParams = new RelativeParams(-2, -2);

      HtmlTextView titleLabel = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363227, 16409650), 21.0F, -1);
      titleParams.setMargins(45, 25, 0, 0);
      dialog.addView(titleLabel, titleParams);

      RelativeParams nameParams = new RelativeParams(-2, -2);

      HtmlTextView nameLabel = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363228, 16435280) + ":&nbsp;", 21.0F, -1);
      nameParams.setMargins(45, 60, 0, 0);
      dialog.addView(nameLabel, nameParams);

      InputField nameInput = new InputField(this.getContext());
      nameInput.setGravity(80);
      nameInput.setPadding(Dimens.dp(5.0F), 0, 0, 0);
      nameInput.setSingleLine(true);
      nameInput.setTextSize(0, Dimens.scaleText(18.2F));
      nameInput.setBackgroundResource(2130838224);
      // A null presetText leaves the field empty.
      if (this.presetText != null) {
         nameInput.setText(this.presetText);
      }
      RelativeParams nameInputParams = new RelativeParams(130, 30);
      nameInputParams.setMargins(160, 60, 0, 0);
      dialog.addView(nameInput, nameInputParams);

      RelativeParams qtyParams = new RelativeParams(-2, -2);

      HtmlTextView qtyLabel = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363564, 16435280) + ":&nbsp;", 21.0F, -1);
      qtyParams.setMargins(45, 210, 0, 0);
      dialog.addView(qtyLabel, qtyParams);

      // Built first but placed lowest: from top to bottom the dialog shows text at y 60, range at
      // 110, type at 160 and count at 210.
      FirstOptionPanel qtySheet = new FirstOptionPanel(this, this.getContext(), countLabels, this.countIndex, 130, 35, 18.2F, -341936);

      PanelView qtyPanel = new PanelView(this.getContext(), qtySheet);
      RelativeParams qtyPanelParams = new RelativeParams(-2, -2);
      qtyPanelParams.setMargins(160, 210, 0, 0);
      dialog.addView(qtyPanel, qtyPanelParams);

      RelativeParams typeParams = new RelativeParams(-2, -2);

      HtmlTextView typeLabel = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131363810, 16435280) + ":&nbsp;", 21.0F, -1);
      typeParams.setMargins(45, 160, 0, 0);
      dialog.addView(typeLabel, typeParams);

      // Uses typeLabels, so its positions are the same typeIndex positions that sendInitialRequest
      // maps through typeCodes.
      FourthOptionPanel typeSheet = new FourthOptionPanel(this, this.getContext(), typeLabels, this.typeIndex, 130, 35, 18.2F, -341936);

      PanelView typePanel = new PanelView(this.getContext(), typeSheet);
      RelativeParams typePanelParams = new RelativeParams(-2, -2);
      typePanelParams.setMargins(160, 160, 0, 0);
      dialog.addView(typePanel, typePanelParams);

      RelativeParams rangeParams = new RelativeParams(-2, -2);

      HtmlTextView rangeLabel = new HtmlTextView(this.getContext(), StringTable.getStyledString(2131362782, 16435280) + ":&nbsp;", 21.0F, -1);
      rangeParams.setMargins(45, 110, 0, 0);
      dialog.addView(rangeLabel, rangeParams);

      // Uses rangeLabels, so its positions map through rangeCodes the same way.
      ThirdOptionPanel rangeSheet = new ThirdOptionPanel(this, this.getContext(), rangeLabels, this.rangeIndex, 130, 35, 18.2F, -341936);

      PanelView rangePanel = new PanelView(this.getContext(), rangeSheet);
      RelativeParams rangePanelParams = new RelativeParams(-2, -2);
      rangePanelParams.setMargins(160, 110, 0, 0);
      dialog.addView(rangePanel, rangePanelParams);

      StyledTextView confirmButton = new StyledTextView(this.getContext(), 2131362768);
      RelativeParams confirmParams = new RelativeParams(confirmButton.width, confirmButton.height, false);
      confirmParams.addRule(12);
      confirmParams.setMargins(25, 0, 0, 15);
      // The dialog itself is passed so the listener can act on it together with the inputs.
      confirmButton.setOnClickListener(new SaveSettingsListener(this, nameInput, typeSheet, rangeSheet, qtySheet, dialog));
      dialog.addView(confirmButton, confirmParams);

      StyledTextView cancelButton = new StyledTextView(this.getContext(), 2131362773);
      RelativeParams cancelParams = new RelativeParams(cancelButton.width, cancelButton.height, false);
      cancelParams.addRule(12);
      cancelParams.addRule(11);
      cancelParams.setMargins(0, 0, 35, 15);
      // Cancel closes this dialog without touching the stored indices or presetText.
      cancelButton.setOnClickListener(HudView.createCloseListener(this.controller, dialog));
      dialog.addView(cancelButton, cancelParams);

      if (this.controller != null) {
         this.controller.addCloseButton(dialog, -1);
         this.controller.addViewAt(null, dialog, true);
      }

   }
}
