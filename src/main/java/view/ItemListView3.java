/*
 * Overlay listing the bag items of the current map's equipment that report showsExtra. Each item
 * gets a row with a quality frame, icon, name, quantity, effect lines and an action button. The
 * constructor registers the overlay with the HUD content layer and builds the layout. onDismiss
 * rebuilds it from the current inventory and carries the scroll offset over. loadItems picks the
 * items and buildRows turns them into table rows.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.zendarel.game.resources.MainActivity;
import game.Dimens;
import game.GameProtocol;
import game.GameView;
import game.Inventory;
import game.Item;
import game.StringTable;
import game.ParseUtil;

import java.util.ArrayList;
import java.util.List;

public final class ItemListView3 extends Overlay {
  /**
   * Kept only so that its old scroll offset can be read before a new ScrollView replaces it.
   */
  private ScrollView scrollView = null;

  /**
   * HUD content layer captured at construction. When it is null, the overlay is neither tracked
   * nor given a close button.
   */
  public HudView screen = null;

  public ItemListView3(Context paramContext) {
    super(paramContext, (short)26, (short)20, null, null, null, 0, 0);
    this.screen = MainActivity.gameView.contentLayer;
    if (this.screen != null) {
      this.screen.addTrackedView(null, this, 2, false);
    }
    rebuild();
  }

  /**
   * Clears every child and recreates the close button, title and a fresh ScrollView. Both the
   * constructor and onDismiss call it.
   */
  private void rebuild() {
    removeAllViews();
    if (this.screen != null)
      this.screen.addCloseButton(this, 2); 
    HtmlTextView htmlTextView = new HtmlTextView(getContext(), StringTable.getString(2131363933), 16.8F, -1);
    htmlTextView.setTextColor(-341936);
    RelativeParams relativeParams1 = new RelativeParams(-2, -2);
    // These margins are raw values and do not go through Dimens.dp.
    relativeParams1.setMargins(15, 32, 0, 0);
    addView(htmlTextView, relativeParams1);

    // Read before the old ScrollView is replaced. On the first build none exists yet, so the
    // offset is 0 and nothing is restored.
    int i = (this.scrollView == null) ? 0 : this.scrollView.getScrollY();
    // The height is the overlay height minus Dimens.dp(90).
    RelativeParams relativeParams2 = new RelativeParams(-2, this.height - Dimens.dp(90.0F), false);
    relativeParams2.setMargins(15, 65, 0, 0);
    this.scrollView = new ScrollView(getContext());
    this.scrollView.setSmoothScrollingEnabled(true);
    this.scrollView.setVerticalScrollBarEnabled(false);
    this.scrollView.setHorizontalScrollBarEnabled(false);
    addView(this.scrollView, relativeParams2);
    TableLayout tableLayout = buildRows();
    if (tableLayout != null) {
      this.scrollView.addView(tableLayout);
      // Restore the previous scroll position after rebuilding.
      if (i > 0) {
        // The value passed is the old offset minus the new view's current height, e.g. 600 − 400 =
        // 200.
        int j = i - this.scrollView.getHeight();
        GameView.postDelayedView(this.scrollView, j);
      } 
    } 
  }

  /**
   * With no items, the table holds only a centred empty-state text. Otherwise each non-null item
   * adds a 56 dp row followed by a 1 dp divider.
   */
  private TableLayout buildRows() {
    TableLayout tableLayout = new TableLayout(getContext());
    List list = loadItems();
    // loadItems never returns null, so in practice only the empty list takes this branch.
    if (list == null || list.size() == 0) {
      HtmlTextView htmlTextView = new HtmlTextView(getContext(), 2131362653);
      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
      layoutParams.addRule(14);
      layoutParams.addRule(15);
      tableLayout.addView(htmlTextView, layoutParams);
      return tableLayout;
    } 
    for (int i = 0; i < list.size(); i++) {
      Item item = (Item) list.get(i);
      if (item == null)
        continue; 
      TableRow tableRow = new TableRow(getContext());
      tableRow.setBackgroundColor(-1878835392);
      tableLayout.addView(tableRow, Dimens.dp(350.0F), Dimens.dp(56.0F));

      RelativeLayout relativeLayout = new RelativeLayout(getContext());
      ImageView imageView = new ImageView(getContext());
      // upgradeLevel indexes Dimens.qualityFrames. The frame is skipped when the bitmap is missing or
      // recycled, because a recycled bitmap cannot be drawn.
      if (Dimens.qualityFrames[item.upgradeLevel] != null && !Dimens.qualityFrames[item.upgradeLevel].isRecycled()) {
        BitmapDrawable bitmapDrawable = new BitmapDrawable(Dimens.qualityFrames[item.upgradeLevel]);
        imageView.setBackgroundDrawable(bitmapDrawable);
      } 
      relativeLayout.addView(imageView, Dimens.dp(56.0F), Dimens.dp(56.0F));
      // This second ImageView is stacked over the frame in the same RelativeLayout, so the item
      // icon draws on top of its quality frame.
      imageView = new ImageView(getContext());
      imageView.setBackgroundResource(ParseUtil.iconForItem(item.bagIconId));
      // The icon and the text cell open the same item listener with identical arguments.
      imageView.setOnClickListener(ShopPage.itemClickListener(getContext(), this.screen, this, item, 14, (short)-1));
      relativeLayout.addView(imageView, Dimens.dp(56.0F), Dimens.dp(56.0F));
      tableRow.addView(relativeLayout, Dimens.dp(56.0F), Dimens.dp(56.0F));

      StringBuffer stringBuffer = new StringBuffer();
      // Quantity is cast to int. For example, an item named Sword with quantity 3 gives its
      // coloured name followed by " X3<br>".
      stringBuffer.append(ParseUtil.colorGreen(item.itemName) + " X" + (int) item.quantity + "<br>");
      // An effect line appears only when its type is positive and its value is non-zero. The first
      // line ends with a break so that the second starts on a new line.
      if (item.effect1Type > 0 && item.effect1Value != 0) {
        stringBuffer.append(ParseUtil.formatTextAttr(item.effect1Type, item.effect1Value));
        stringBuffer.append("<br>");
      } 
      if (item.effect2Type > 0 && item.effect2Value != 0) {
        stringBuffer.append(ParseUtil.formatTextAttr(item.effect2Type, item.effect2Value));
      }
      HtmlTextView htmlTextView = new HtmlTextView(getContext(), stringBuffer.toString());
      htmlTextView.setPadding(Dimens.dp(5.0F), 0, 0, 0);
      tableRow.addView(htmlTextView, Dimens.dp(210.0F), Dimens.dp(56.0F));
      htmlTextView.setOnClickListener(ShopPage.itemClickListener(getContext(), this.screen, this, item, 14, (short)-1));

      StyledTextView styledTextView = new StyledTextView(getContext(), 2131363932);
      // The button sends a command for this item through SendCommandClickListener.
      styledTextView.setOnClickListener(new SendCommandClickListener(this, item));
      relativeLayout = new RelativeLayout(getContext());
      relativeLayout.addView(styledTextView, styledTextView.width - Dimens.dp(5.0F), styledTextView.height);
      tableRow.addView(relativeLayout);
      ImageView imageView1 = new ImageView(getContext());
      imageView1.setBackgroundColor(-329016);
      tableLayout.addView(imageView1, Dimens.dp(350.0F), Dimens.dp(1.0F));
    } 
    return tableLayout;
  }

  /**
   * Collects, in slot order, the non-null items from slot 20 through bagLastIndex inclusive that
   * report showsExtra. Returns an empty list when there is no current map or no equipment.
   */
  private static List loadItems() {
    List list = new ArrayList<>();
    if (GameProtocol.currentMap2 != null) {
      Inventory inventory = GameProtocol.currentMap2.equipment;
      if (inventory != null)
        for (int i = 20; i <= inventory.bagLastIndex; i++) {
          Item item = inventory.getSlot((short) i);
          if (item != null && item.showsExtra()) {
            list.add(item);
          }
        }  
    } 
    return list;
  }

  @Override
  public final void update() {}

  @Override
  public final void onDrawOverlay(Canvas paramCanvas, Paint paramPaint) {}

  @Override
  public final void reset() {}

  @Override
  public final void onDismiss() {
    rebuild();
  }
}
