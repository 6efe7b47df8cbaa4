/*
 * Lists required items as tappable rows and builds the detail dialog and the order command for one
 * of them. The constructor derives pageIndex from the item type, registers with the game view's
 * content layer and calls buildLayout, which builds the bordered frame, the scroll view and the
 * table from buildTable. Row taps go to SlotClickListener with the list position. buildItemCard
 * returns a SimpleDialog whose bottom buttons wire ItemClickListener2, ChatClickListener and a
 * cancel listener. placeOrder checks a requirement against GameProtocol.currentMap2 and its bag
 * before executing and queueing a shop command.
 */
package view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.zendarel.game.resources.MainActivity;
import game.GameProtocol;
import game.ItemRequirement;
import game.ParseUtil;
import game.Dimens;
import game.StringTable;
import game.Command;
import game.GameView;

/**
 * Overlay that lists GameProtocol.itemList as tappable rows. It rebuilds itself on onDismiss, so the
 * list shows the current state each time a child dialog closes.
 */
public final class OrderDetailView extends Overlay
{
  /**
   * The game view's content layer, read once at construction; when it is null, buildLayout adds no
   * close button and the view is not registered.
   */
  public HudView navigator = null;
  /**
   * Computed once in the constructor and reused by every rebuild, so changing itemType later does
   * not change the page.
   */
  private int pageIndex = -1;
  public short itemType = -1;
  /**
   * Survives rebuilds long enough for buildLayout to read the old list's scroll offset before
   * replacing it.
   */
  private ScrollView scrollView = null;

  /**
   * pageIndex comes from GameProtocol.levelToTier of the item type. Only tiers 4 and 5 build any
   * content. Registration with the content layer is skipped when that layer is null.
   */
  public OrderDetailView(Context context, short paramShort)
  {
    super(context, (short)402, (short)14, null, null, null, 0, 0);
    this.itemType = paramShort;
    this.pageIndex = GameProtocol.levelToTier(paramShort);
    this.navigator = MainActivity.gameView.contentLayer;
    if (this.navigator != null)
      this.navigator.addTrackedView(null, this, 1, false);
    buildLayout(this.pageIndex);
  }

  /**
   * Returns 0 once the command is sent and -3 for a null requirement. It returns -6 when the
   * current map does not satisfy the requirement or has no equipment or no empty bag slot. Every
   * failure first posts a message through GameView.
   */
  public static int placeOrder(ItemRequirement paramItemRequirement, short paramShort1, short paramShort2)
  {
    int i;
    if (paramItemRequirement == null)
    {
      GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363540), (byte)-1);
      i = -3;
    }
    else if (!paramItemRequirement.isSatisfiedBy(GameProtocol.currentMap2))
    {
      GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363886), (byte)-1);
      i = -6;
    }
    else if ((GameProtocol.currentMap2.equipment == null) || (GameProtocol.currentMap2.equipment.findEmptyBagSlot() < 0))
    {
      // Unlike the two earlier failures, this one goes through appendNotice with true.
      GameView.appendNotice(StringTable.getString(2131362803), StringTable.getString(2131362656), true, (byte)-1);
      i = -6;
    }
    else
    {
      // Byte 6 and byte 1 lead, followed by protocolVersion / 10 truncated to a byte (version 35
      // gives 3), the two shorts unchanged, and the current map's id.
      Command localTrade = Command.createShop((byte)6, (byte)1, (byte)(GameProtocol.protocolVersion / 10), paramShort1, paramShort2, GameProtocol.currentMap2.id);
      // Order on success: execute the trade, keep it in Command.extraQueue, then send the update.
      // The update goes out only after the trade is queued.
      localTrade.execute();
      Command.extraQueue.addElement(localTrade);
      GameProtocol.sendUpdate(true, (byte)6);
      i = 0;
    }
    return i;
  }

  private void buildLayout(int paramInt)
  {
    // Clears the previous build so repeated onDismiss calls do not stack layouts.
    removeAllViews();
    if (this.navigator != null)
      this.navigator.addCloseButton(this, 1);
    RelativeLayout localRelativeLayout = null;
    // Page 5 adds an empty RelativeLayout, and any page other than 4 or 5 adds nothing beyond the
    // close button.
    if (paramInt == 4)
    {
      localRelativeLayout = new RelativeLayout(getContext());
      RelativeParams localRelativeParams1 = new RelativeParams(337, 360);
      localRelativeParams1.setMargins(23, 57, 0, 0);
      BorderLayout localBorderLayout = new BorderLayout(getContext(), Dimens.dp(337.0F), Dimens.dp(360.0F));
      localRelativeLayout.addView(localBorderLayout, localRelativeParams1);
      new HtmlTextView(getContext(), StringTable.getStyledString(2131363537, 16435280), 22.0F, -1);
      new RelativeParams(-2, -2).setMargins(27, 25, 0, 0);
      // remember the previous scroll position before the list is rebuilt
      int i;
      if (this.scrollView == null)
        i = 0;
      else
        i = this.scrollView.getScrollY();
      RelativeParams localRelativeParams2 = new RelativeParams(327, 340);
      localRelativeParams2.setMargins(32, 65, 0, 0);
      // A new ScrollView replaces the field on each rebuild; the old one was only needed for the
      // offset read above.
      this.scrollView = new ScrollView(getContext());
      this.scrollView.setSmoothScrollingEnabled(true);
      this.scrollView.setVerticalScrollBarEnabled(false);
      this.scrollView.setHorizontalScrollBarEnabled(false);
      localRelativeLayout.addView(this.scrollView, localRelativeParams2);
      TableLayout localTableLayout = buildTable();
      this.scrollView.addView(localTableLayout);
      // A list that was at the top, or the first build, skips the restore step.
      if (i > 0)
      {
        // The new ScrollView has not been laid out yet, so getHeight returns 0 and j equals the
        // old offset; an old scrollY of 240 passes 240 to postDelayedView.
        int j = i - this.scrollView.getHeight();
        GameView.postDelayedView(this.scrollView, j);
      }
    }
    else if (paramInt == 5)
    {
      localRelativeLayout = new RelativeLayout(getContext());
    }
    if (localRelativeLayout != null)
      addView(localRelativeLayout);
  }

  private TableLayout buildTable()
  {
    TableLayout localTableLayout = new TableLayout(getContext());
    TableRow localTableRow;
    String str2;
    HtmlTextView localHtmlTextView2;
    // With no items, a single grey placeholder row and its divider are added, and the loop below
    // adds nothing.
    if (GameProtocol.itemList.size() <= 0)
    {
      localTableRow = new TableRow(getContext());
      localTableRow.setBackgroundColor(-1878835392);
      localTableLayout.addView(localTableRow);
      str2 = ParseUtil.colorize(StringTable.getString(2131363887), -7829368);
      localHtmlTextView2 = new HtmlTextView(getContext(), str2);
      localHtmlTextView2.setTextSize(0, Dimens.scaleText(25.0F));
      localHtmlTextView2.setGravity(16);
      localTableRow.addView(localHtmlTextView2, Dimens.dp(323.0F), Dimens.dp(55.0F));
      ImageView localImageView2 = new ImageView(getContext());
      localImageView2.setBackgroundColor(-329016);
      localTableLayout.addView(localImageView2, Dimens.dp(323.0F), Dimens.dp(1.0F));
    }
    for (int i = 0; i < GameProtocol.itemList.size(); i++)
    {
      // Each entry is cast to ItemRequirement; a null entry gets neither a row nor a divider.
      ItemRequirement localItemRequirement = (ItemRequirement)GameProtocol.itemList.get(i);
      if (localItemRequirement != null)
      {
        localTableRow = new TableRow(getContext());
        localTableRow.setBackgroundColor(-1878835392);
        localTableLayout.addView(localTableRow);
        HtmlTextView localHtmlTextView1 = new HtmlTextView(getContext(), localItemRequirement.itemName, 25.0F, -341936);
        localHtmlTextView1.setGravity(16);
        localTableRow.addView(localHtmlTextView1, Dimens.dp(323.0F), Dimens.dp(55.0F));
        localTableRow.setTag(localItemRequirement);
        // i is the position in GameProtocol.itemList, not a count of shown rows. Skipped null entries
        // do not shift the indices of later rows.
        localTableRow.setOnClickListener(new SlotClickListener(this, i));
        // A 1 dp divider as wide as the 323 dp row follows each row.
        ImageView localImageView1 = new ImageView(getContext());
        localImageView1.setBackgroundColor(-329016);
        localTableLayout.addView(localImageView1, Dimens.dp(323.0F), Dimens.dp(1.0F));
      }
    }
    return localTableLayout;
  }

  @Override
  public final void update()
  {
  }

  @Override
  public final void onDrawOverlay(Canvas paramCanvas, Paint paramPaint)
  {
  }

  @Override
  public final void reset()
  {
  }

  /**
   * Builds a type 2 SimpleDialog for one requirement and returns it. The close button is
   * registered on panel before the checks, so a null requirement or no current map still returns a
   * dialog that holds only that button. panel itself must not be null.
   */
  public final Overlay buildItemCard(Context paramContext, HudView panel, ItemRequirement paramItemRequirement, short paramShort1, short paramShort2)
  {
    Overlay localOverlay = new SimpleDialog(paramContext, (short)2);
    panel.addCloseButton(localOverlay, 2);
    if ((GameProtocol.currentMap2 != null) && (paramItemRequirement != null))
    {
      // The name is green, and a parenthesised status string is appended when the current map
      // already satisfies the requirement.
      String str1 = ParseUtil.colorGreen(paramItemRequirement.itemName);
      if (paramItemRequirement.isSatisfiedBy(GameProtocol.currentMap2))
        str1 = str1 + "(" + StringTable.getString(2131363936) + ")";
      HtmlTextView localHtmlTextView2 = new HtmlTextView(paramContext, str1, 25.0F, -1);
      RelativeParams localRelativeParams2 = new RelativeParams(-2, -2);
      localRelativeParams2.setMargins(20, 25, 0, 0);
      localOverlay.addView(localHtmlTextView2, localRelativeParams2);
      int i = 0;
      // A null, empty or "0" description counts as absent; i records whether one was shown, which
      // moves later content down.
      if ((null != paramItemRequirement.description) && (!"".equals(paramItemRequirement.description)) && (!"0".equals(paramItemRequirement.description)))
      {
        i = 1;
        RelativeParams localRelativeParams3 = new RelativeParams(-2, -2);
        localRelativeParams3.setMargins(20, 55, 0, 0);
        HtmlTextView localHtmlTextView4 = new HtmlTextView(paramContext, paramItemRequirement.description, 16.8F, -1);
        localHtmlTextView4.setPadding(0, 0, Dimens.dp(20.0F), 0);
        localOverlay.addView(localHtmlTextView4, localRelativeParams3);
      }
      // Only entries that pass isEquippable with 12 get a rendered 200x200 image. A null or
      // recycled bitmap leaves the ImageView empty but still placed on the right.
      if ((GameProtocol.currentMap2 != null) && (ShopPage.isEquippable(paramItemRequirement, 12)))
      {
        int i4 = Dimens.dp(200.0F);
        int i5 = Dimens.dp(200.0F);
        Bitmap localBitmap3 = Dimens.renderFrame(GameProtocol.buildSprite(GameProtocol.currentMap2, GameProtocol.currentMap2.view, paramItemRequirement), i4, i5, 0, 0);
        Bitmap localBitmap4 = Dimens.scaleBitmap(localBitmap3, i4, i5, 0, 0);
        ImageView localImageView = new ImageView(paramContext);
        if ((localBitmap4 != null) && (!localBitmap4.isRecycled()))
          localImageView.setImageBitmap(localBitmap4);
        RelativeParams localRelativeParams4 = new RelativeParams(i4, i5, false);
        localRelativeParams4.addRule(11);
        localRelativeParams4.setMargins(0, 30, 20, 0);
        localOverlay.addView(localImageView, localRelativeParams4);
      }
      int j;
      // j is the top of the stars line: 35 with a description, 25 without.
      if (i == 1)
        j = 35;
      else
        j = 25;
      RelativeLayout localRelativeLayout = new RelativeLayout(paramContext);
      HtmlTextView localHtmlTextView5 = new HtmlTextView(paramContext, StringTable.getString(2131363518) + ":", 16.8F, -341936);
      RelativeParams localRelativeParams5 = new RelativeParams(-2, -2);
      localRelativeParams5.setMargins(0, j, 0, 0);
      localRelativeLayout.addView(localHtmlTextView5, localRelativeParams5);
      RelativeParams localRelativeParams6 = new RelativeParams(-2, -2);
      localRelativeParams6.setMargins(40, j, 0, 0);
      // Stars for upgradeLevel are built by ItemDetailPanel2.buildStars and placed 40 units right
      // of the label.
      localRelativeLayout.addView(ItemDetailPanel2.buildStars(paramItemRequirement.upgradeLevel), localRelativeParams6);
      // j then steps to the summary line. With a description it becomes 55, the upper scroll view
      // starts at 75 and the effect scroll view at 265; without one the values are 45, 65 and 255.
      j += 20;
      String str2 = paramItemRequirement.getDescription((byte)12);
      HtmlTextView localHtmlTextView6 = new HtmlTextView(paramContext, str2, 18.0F, -1);
      RelativeParams localRelativeParams7 = new RelativeParams(-2, -2);
      localRelativeParams7.setMargins(0, j, 0, 0);
      localRelativeLayout.addView(localHtmlTextView6, localRelativeParams7);
      ScrollView localScrollView1 = new ScrollView(paramContext);
      localScrollView1.setSmoothScrollingEnabled(true);
      localScrollView1.setVerticalScrollBarEnabled(false);
      localScrollView1.setHorizontalScrollBarEnabled(false);
      localScrollView1.addView(localRelativeLayout);
      // Both scroll views are 50 dp narrower than the dialog and sit 20 units from its left edge;
      // the upper one is 180 dp tall and the lower one 110 dp.
      RelativeParams localRelativeParams8 = new RelativeParams(localOverlay.width - Dimens.dp(50.0F), Dimens.dp(180.0F), false);
      int k = j + 20;
      localRelativeParams8.setMargins(20, k, 0, 0);
      localOverlay.addView(localScrollView1, localRelativeParams8);
      ScrollView localScrollView2 = new ScrollView(paramContext);
      localScrollView2.setSmoothScrollingEnabled(true);
      localScrollView2.setVerticalScrollBarEnabled(false);
      localScrollView2.setHorizontalScrollBarEnabled(false);
      RelativeParams localRelativeParams9 = new RelativeParams(localOverlay.width - Dimens.dp(50.0F), Dimens.dp(110.0F), false);
      localRelativeParams9.setMargins(20, j + 180 + 30, 0, 0);
      localOverlay.addView(localScrollView2, localRelativeParams9);
      String str3 = paramItemRequirement.getEffectSummary();
      HtmlTextView localHtmlTextView7 = new HtmlTextView(paramContext, str3, 18.0F, -1);
      localScrollView2.addView(localHtmlTextView7);
      StyledTextView localStyledTextView1 = new StyledTextView(paramContext, 2131363878);
      // 12 is ALIGN_PARENT_BOTTOM, so all three bottom buttons sit 15 units above the dialog's
      // bottom edge, separated by left margins of 30 and 150 or by right alignment.
      RelativeParams localRelativeParams10 = new RelativeParams(localStyledTextView1.width, localStyledTextView1.height, false);
      localRelativeParams10.addRule(12);
      localRelativeParams10.setMargins(30, 0, 0, 15);
      // The listener is given this view, the requirement, the panel, both shorts and the context.
      localStyledTextView1.setOnClickListener(new ItemClickListener2(this, paramItemRequirement, panel, paramShort1, paramShort2, paramContext));
      localOverlay.addView(localStyledTextView1, localRelativeParams10);
      String str4 = paramItemRequirement.getMissingItemIds();
      // The search button appears only when some required item is short (text longer than one character).
      if ((str4 != null) && (str4.length() > 1))
      {
        StyledTextView localStyledTextView2 = new StyledTextView(paramContext, 2131363512);
        RelativeParams localRelativeParams11 = new RelativeParams(localStyledTextView2.width, localStyledTextView2.height, false);
        localRelativeParams11.addRule(12);
        localRelativeParams11.setMargins(150, 0, 0, 15);
        // The missing item text is handed to ChatClickListener unchanged.
        localStyledTextView2.setOnClickListener(new ChatClickListener(this, str4));
        localOverlay.addView(localStyledTextView2, localRelativeParams11);
      }
      StyledTextView localStyledTextView3 = new StyledTextView(paramContext, 2131362773);
      RelativeParams localRelativeParams12 = new RelativeParams(localStyledTextView3.width, localStyledTextView3.height, false);
      localRelativeParams12.addRule(12);
      localRelativeParams12.addRule(11);
      localRelativeParams12.setMargins(0, 0, 50, 15);
      // 11 adds right alignment; this button's listener comes from HudView.createCancelListener
      // for the same panel.
      localStyledTextView3.setOnClickListener(HudView.createCancelListener(panel));
      localOverlay.addView(localStyledTextView3, localRelativeParams12);
    }
    return localOverlay;
  }

  @Override
  public final void onDismiss()
  {
    buildLayout(this.pageIndex);
  }
}
