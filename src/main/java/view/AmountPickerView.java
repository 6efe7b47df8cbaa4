/*
 * Overlay that lists six clickable rows in a scrolling column, each wired to a
 * ConfirmClickListener10 carrying its index. The constructor registers the overlay with the game
 * view's content layer and then builds the layout. onDismiss rebuilds the layout from scratch.
 * getAmount turns an option ordinal into a fixed amount. The layout is only built when a host
 * layer exists.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.zendarel.game.resources.MainActivity;

import game.StringTable;

public final class AmountPickerView extends Overlay {
  public HudView host = null;
  private Context context = null;

  public AmountPickerView(Context context) {
    super(context, (short) 42, (short) 53, null, null, null, 0, 0);
    this.context = context;
    // host must be assigned before buildLayout, which adds nothing while host is null.
    host = MainActivity.gameView.contentLayer;
    if (host != null) {
      host.addViewAt((View) null, (Overlay) this, false);
    }
    buildLayout();
  }

  /**
   * Maps a selected option ordinal to its amount; unknown options give 0.
   */
  public static int getAmount(int option) {
    // For example, option 3 gives 50, while option 0 or 6 gives 0.
    int result;
    switch (option) {
      case 1:
        result = 5;
        break;
      case 2:
        result = 10;
        break;
      case 3:
        result = 50;
        break;
      case 4:
        result = 500;
        break;
      case 5:
        result = 1000;
        break;
      default:
        result = 0;
        break;
    }
    return result;
  }

  private void buildLayout() {
    // Clearing first lets onDismiss call this again without stacking duplicate rows.
    removeAllViews();
    if (host != null) {
      host.addCloseButton(this, -1);
      RelativeLayout root = new RelativeLayout(getContext());
      RelativeLayout list = new RelativeLayout(getContext());
      new RelativeParams(-2, -2).setMargins(0, 0, 0, 0);
      String s = StringTable.getString(2131364590);
      HtmlTextView title = new HtmlTextView(getContext(), s, 16.8F, -12783476);
      RelativeParams titleParams = new RelativeParams(-2, -2);
      titleParams.setMargins(20, 25, 0, 0);
      root.addView(title, titleParams);
      int offset = 0;
      // Rows are created from index 5 down to 0, so the top row carries index 5 and the bottom row
      // carries index 0.
      int index = 5;
      while (index >= 0) {
        RelativeLayout row = new RelativeLayout(getContext());
        row.setBackgroundColor(-1878835392);
        RelativeParams rowParams = new RelativeParams(500, 60);
        // Each row sits 59 units below the previous one and overlaps its 60-unit height by 1. The
        // six rows start at offsets 0 through 295, so the last row ends at 355, past the 333-tall
        // scroll area.
        rowParams.setMargins(0, offset, 0, 0);
        list.addView(row, rowParams);
        row.setOnClickListener(new ConfirmClickListener10(this, index));
        String label = StringTable.getDescriptionHtml(index) + "<br/>";
        HtmlTextView rowText = new HtmlTextView(getContext(), label, 16.8F, -341936);
        RelativeParams textParams = new RelativeParams(-2, -2);
        textParams.setMargins(10, 10, 0, 0);
        row.addView(rowText, textParams);
        offset += 59;
        index--;
      }
      RelativeParams listParams = new RelativeParams(500, 333);
      listParams.setMargins(20, 51, 0, 0);
      ScrollView scroll = new ScrollView(getContext());
      scroll.setSmoothScrollingEnabled(true);
      scroll.setVerticalScrollBarEnabled(false);
      scroll.setHorizontalScrollBarEnabled(false);
      scroll.addView(list);
      root.addView(scroll, listParams);
      // width and height are not declared here; they come from the Overlay hierarchy.
      addView(root, width, height);
    }
  }

  @Override
  public final void update() {
  }

  @Override
  public final void onDrawOverlay(Canvas canvas, Paint paint) {
  }

  @Override
  public final void reset() {
  }

  @Override
  public final void onDismiss() {
    // Dismissing rebuilds the rows rather than removing the overlay.
    buildLayout();
  }
}
