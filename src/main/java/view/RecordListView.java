/*
 * Shows a page of Unit records in one of three states chosen by each rebuildList call. The first
 * call only queues a list request text and shows a loading view. Later calls, from onDismiss, show
 * an empty message when records is empty, or one row per record with optional previous and next
 * links. records is public and is not filled in this class; row taps go to ItemSelectListener2
 * with the tapped unit and the ShopCartView.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zendarel.game.resources.MainActivity;
import game.GameProtocol;
import game.ParseUtil;
import game.Dimens;
import game.StringTable;
import game.GameView;
import game.Unit;

import java.util.ArrayList;
import java.util.List;

public final class RecordListView extends Overlay
{
  private HudView navigator = null;
  /**
   * Handed unchanged to every row's ItemSelectListener2.
   */
  private ShopCartView callback2 = null;
  /**
   * Entries are cast to Unit when drawn; null entries are skipped without leaving a gap in the
   * rows.
   */
  public final List records = new ArrayList();
  /**
   * Reassigned with a fresh object before each child is added, so earlier children keep their own
   * params.
   */
  private RelativeParams layoutParams = null;
  private Context context = null;
  public int selectedPosition = -1;
  public String title = null;
  /**
   * Sent as the page argument of the list request; above zero it also adds the previous link.
   */
  public byte pageOffset = 0;
  /**
   * False until the first request is queued; after that, rebuilds draw from records instead of
   * requesting again.
   */
  private boolean loaded = false;

  public RecordListView(Context paramContext, ShopCartView paramShopCartView)
  {
    super(paramContext, (short)44, (short)59, null, null, null, 0, 0);
    this.context = paramContext;
    this.callback2 = paramShopCartView;
    this.navigator = MainActivity.gameView.contentLayer;
    rebuildList();
  }

  private void rebuildList()
  {
    removeAllViews();
    if (this.navigator != null)
      this.navigator.addCloseButton(this, -1);
    if (!this.loaded)
    {
      // The 5 here matches the 5 substituted into both link texts and the record count that adds
      // the next link.
      String str6 = GameProtocol.buildListUrl((byte)1, (byte)0, this.pageOffset, (byte)5, 0);
      showLoadingWithBackground(40, true, false, true, "");
      GameView.queueText(str6);
      // Set right after queuing, so a rebuild before any record arrives shows the empty message
      // instead of sending a second request.
      this.loaded = true;
    }
    else if (this.records.size() == 0)
    {
      HtmlTextView localHtmlTextView6 = new HtmlTextView(getContext(), StringTable.getString(2131363274), 21.0F, -1);
      this.layoutParams = new RelativeParams(-2, -2);
      this.layoutParams.setMargins(20, 40, 0, 0);
      addView(localHtmlTextView6, this.layoutParams);
    }
    else
    {
      RelativeLayout localRelativeLayout = new RelativeLayout(getContext());
      int i;
      // The previous link takes a 43-unit band at the top, so rows start at 43 instead of 0.
      if (this.pageOffset > 0)
      {
        RelativeLayout localRelativeLayout3 = new RelativeLayout(getContext());
        this.layoutParams = new RelativeParams(330, 40);
        this.layoutParams.setMargins(0, 0, 0, 0);
        localRelativeLayout.addView(localRelativeLayout3, this.layoutParams);
        String str4 = StringTable.getString(2131363447).replace("(V)", "5");
        TextView localTextView1 = new TextView(getContext());
        localTextView1.setTextSize(0, Dimens.scaleText(19.6F));
        localTextView1.setTextColor(-341936);
        localTextView1.setText("<<<" + str4);
        this.layoutParams = new RelativeParams(-2, -2);
        this.layoutParams.setMargins(5, 8, 0, 0);
        localRelativeLayout3.addView(localTextView1, this.layoutParams);
        // Paging is handled by CountDownClickListener here and by SendCodeListener for the next
        // link.
        localRelativeLayout3.setOnClickListener(new CountDownClickListener(this));
        i = 43;
      }
      else
      {
        i = 0;
      }
      for (int j = 0; j < this.records.size(); j++)
      {
        Unit localUnit = (Unit)this.records.get(j);
        if (localUnit != null)
        {
          RelativeLayout localRelativeLayout2 = new RelativeLayout(getContext());
          localRelativeLayout2.setBackgroundColor(-1610399936);
          this.layoutParams = new RelativeParams(330, 56);
          this.layoutParams.setMargins(0, i, 0, 0);
          localRelativeLayout.addView(localRelativeLayout2, this.layoutParams);
          // The name is colored by side and followed by the id in parentheses.
          String str5 = ParseUtil.colorState(localUnit.name, localUnit.side) + "(" + localUnit.id + ")";
          HtmlTextView localHtmlTextView4 = new HtmlTextView(getContext(), str5, 15.4F, -1);
          this.layoutParams = new RelativeParams(-2, -2);
          this.layoutParams.setMargins(10, 10, 0, 0);
          localRelativeLayout2.addView(localHtmlTextView4, this.layoutParams);
          String str3 = StringTable.getQualityName(localUnit.level);
          HtmlTextView localHtmlTextView5 = new HtmlTextView(getContext(), str3, 15.4F, -1);
          this.layoutParams = new RelativeParams(-2, -2);
          this.layoutParams.setMargins(150, 10, 0, 0);
          localRelativeLayout2.addView(localHtmlTextView5, this.layoutParams);
          // exp is narrowed to int before the suffix string is appended.
          String str1 = (int)localUnit.exp + StringTable.getString(2131363566);
          HtmlTextView localHtmlTextView1 = new HtmlTextView(getContext(), str1, 15.4F, -1);
          this.layoutParams = new RelativeParams(-2, -2);
          this.layoutParams.setMargins(205, 10, 0, 0);
          localRelativeLayout2.addView(localHtmlTextView1, this.layoutParams);
          String str2;
          // isFlagged picks between two styled strings with different colors.
          if (localUnit.isFlagged())
            str2 = StringTable.getStyledString(2131363279, 16435280);
          else
            str2 = StringTable.getStyledString(2131363280, 8947848);
          HtmlTextView localHtmlTextView2 = new HtmlTextView(getContext(), str2, 15.4F, -1);
          this.layoutParams = new RelativeParams(-2, -2);
          this.layoutParams.setMargins(260, 10, 0, 0);
          localRelativeLayout2.addView(localHtmlTextView2, this.layoutParams);
          localRelativeLayout2.setOnClickListener(new ItemSelectListener2(this, localUnit, this.callback2));
          // Each row is 56 high with a 3-unit gap: with the previous link, rows sit at 43, 102,
          // 161 and so on.
          i += 59;
        }
      }
      // Requires exactly 5 entries, nulls included; the link's top is i, just below the last drawn
      // row.
      if (this.records.size() == 5)
      {
        RelativeLayout localRelativeLayout1 = new RelativeLayout(getContext());
        this.layoutParams = new RelativeParams(330, 40);
        this.layoutParams.addRule(11);
        this.layoutParams.setMargins(0, i, 10, 0);
        localRelativeLayout.addView(localRelativeLayout1, this.layoutParams);
        String str1 = StringTable.getString(2131363448).replace("(V)", "5");
        TextView localTextView2 = new TextView(getContext());
        localTextView2.setTextSize(0, Dimens.scaleText(19.6F));
        localTextView2.setTextColor(-341936);
        localTextView2.setText(str1 + ">>>");
        this.layoutParams = new RelativeParams(-2, -2);
        this.layoutParams.addRule(11);
        this.layoutParams.setMargins(0, 8, 30, 0);
        localRelativeLayout1.addView(localTextView2, this.layoutParams);
        localRelativeLayout1.setOnClickListener(new SendCodeListener(this));
      }
      // The 380-high viewport at 20,40 scrolls the rows, which are 330 wide inside its 335 width.
      this.layoutParams = new RelativeParams(335, 380);
      this.layoutParams.setMargins(20, 40, 0, 0);
      ScrollView localScrollView = new ScrollView(getContext());
      localScrollView.setSmoothScrollingEnabled(true);
      localScrollView.setVerticalScrollBarEnabled(false);
      localScrollView.setHorizontalScrollBarEnabled(false);
      localScrollView.addView(localRelativeLayout);
      addView(localScrollView, this.layoutParams);
    }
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
    rebuildList();
  }
}
