/*
 * Shows the static notices list as a scrolling column of rows inside a bordered frame, with the
 * newest entry at the top. rebuildNotices runs from the constructor and again from onDismiss, and
 * each time it clears all children and layoutPending. Notices containing a shop or activity marker
 * get a label that opens ItemListView2 or CardGridPanel. The HudView adds the close button and
 * hosts the overlay.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import game.Dimens;
import game.StringTable;

import java.util.ArrayList;

public final class NoticeListView extends Overlay
{
  /**
   * Every notice text view receives this same id, so the id does not single out a row.
   */
  private static int noticeViewId = 9999;
  /**
   * Set to false by each rebuild; nothing in this class sets it back to true.
   */
  public static boolean layoutPending = true;
  /**
   * Static and shared by all instances; each entry is cast to String when rows are built.
   */
  public static final ArrayList notices = new ArrayList();
  private HudView navigator = null;

  public NoticeListView(Context paramContext, HudView paramHudView)
  {
    super(paramContext, (short)48, (short)64, null, null, null, 0, 0);
    this.navigator = paramHudView;
    // Rows are built before registration; with a null HudView the overlay gets no close button and
    // is not added to a HudView.
    rebuildNotices();
    if (paramHudView != null)
      paramHudView.addViewAt(null, this, false);
  }

  private void rebuildNotices()
  {
    layoutPending = false;
    // Clearing first keeps each rebuild from stacking a second copy of the layout.
    removeAllViews();
    if (this.navigator != null)
      this.navigator.addCloseButton(this, -1);
    RelativeLayout localRelativeLayout = new RelativeLayout(getContext());
    BorderLayout localBorderLayout = new BorderLayout(getContext(), Dimens.dp(580.0F), Dimens.dp(340.0F));
    RelativeParams localRelativeParams1 = new RelativeParams(580, 340);
    localRelativeParams1.setMargins(25, 60, 0, 0);
    localRelativeLayout.addView(localBorderLayout, localRelativeParams1);
    ImageView localImageView1 = new ImageView(getContext());
    localImageView1.setBackgroundResource(2130838225);
    RelativeParams localRelativeParams2 = new RelativeParams(126, 36);
    localRelativeParams2.addRule(11);
    localRelativeParams2.addRule(10);
    localRelativeParams2.setMargins(0, 20, 270, 0);
    addView(localImageView1, localRelativeParams2);
    LinearLayout localLinearLayout = new LinearLayout(getContext());
    localLinearLayout.setOrientation(1);
    // Iterates from the last index down, so the most recently appended notice comes first; an
    // empty list leaves an empty scroll area inside the frame.
    for (int i = -1 + notices.size(); i >= 0; i--)
    {
      LinearLayout localLinearLayout2 = new LinearLayout(getContext());
      localLinearLayout2.setGravity(16);
      localLinearLayout2.setBackgroundColor(-1878835392);
      RelativeParams localRelativeParams6 = new RelativeParams(580, -2);
      localRelativeParams6.setMargins(0, 0, 0, 0);
      localLinearLayout.addView(localLinearLayout2, localRelativeParams6);
      // A blank 3-unit ImageView after each row acts as the gap between rows.
      localLinearLayout.addView(new ImageView(getContext()), new RelativeParams(580, 3));
      ImageView localImageView2 = new ImageView(getContext());
      localImageView2.setImageResource(2130837954);
      RelativeParams localRelativeParams7 = new RelativeParams(72, 72);
      localRelativeParams7.setMargins(30, 10, 0, 0);
      localLinearLayout2.addView(localImageView2, localRelativeParams7);
      String str = (String)notices.get(i);
      HtmlTextView localHtmlTextView = new HtmlTextView(getContext(), str, 16.8F, -1);
      localHtmlTextView.setId(noticeViewId);
      RelativeParams localRelativeParams8 = new RelativeParams(390, -2);
      localRelativeParams8.setMargins(140 - 102, 10, 0, 0);
      localLinearLayout2.addView(localHtmlTextView, localRelativeParams8);
      NameLabelView localNameLabelView;
      // The marker tests are ordered and exclusive: a notice with both markers gets only the shop
      // label, and one with neither gets no label.
      if (str.indexOf("<shop>") >= 0)
      {
        localNameLabelView = new NameLabelView(getContext(), StringTable.getString(2131363042));
        localNameLabelView.setTextSize(0, Dimens.dp(16.8F));
        localNameLabelView.setOnClickListener(new ShopLinkClickListener(this));
        // The label's space is its measured width plus 10 dp, at its own height.
        localLinearLayout2.addView(localNameLabelView, new RelativeParams(localNameLabelView.width + Dimens.dp(10.0F), localNameLabelView.height, false));
      }
      else if (str.indexOf("<activity>") >= 0)
      {
        localNameLabelView = new NameLabelView(getContext(), StringTable.getString(2131363043));
        localNameLabelView.setTextSize(0, Dimens.dp(16.8F));
        localNameLabelView.setOnClickListener(new ActivityLinkClickListener(this));
        localLinearLayout2.addView(localNameLabelView, new RelativeParams(localNameLabelView.width + Dimens.dp(10.0F), localNameLabelView.height, false));
      }
      else
      {
        str.indexOf("<game>");
      }
    }
    // The 578 by 320 scroll area at 26,71 sits inside the 580 by 340 frame placed at 25,60.
    RelativeParams localRelativeParams3 = new RelativeParams(578, 320);
    localRelativeParams3.setMargins(26, 71, 0, 0);
    ScrollView localScrollView = new ScrollView(getContext());
    localScrollView.setSmoothScrollingEnabled(true);
    localScrollView.setVerticalScrollBarEnabled(false);
    localScrollView.setHorizontalScrollBarEnabled(false);
    localScrollView.addView(localLinearLayout);
    localRelativeLayout.addView(localScrollView, localRelativeParams3);
    addView(localRelativeLayout, this.width, this.height);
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

  @Override
  public final void onDismiss()
  {
    rebuildNotices();
  }
}
