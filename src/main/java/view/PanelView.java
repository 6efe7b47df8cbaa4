/*
 * Wraps a BaseListMenu. The constructor takes its size from the model's item width and content
 * height, and rebuildPanel replaces all children with the model's layout, whose tap listener
 * expands it into the full row list. onDismiss is empty, so refreshing is left to callers of
 * rebuildPanel.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.LinearLayout;

public final class PanelView extends Overlay
{
  /**
   * Must be non-null; the constructor reads it at once.
   */
  BaseListMenu model = null;

  public PanelView(Context paramContext, BaseListMenu paramBaseListMenu)
  {
    super(paramContext, (short)-1, (short)-1);
    this.model = paramBaseListMenu;
    this.width = this.model.getItemWidth();
    this.height = this.model.getContentHeight();
    rebuildPanel();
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
  }

  public final void rebuildPanel()
  {
    removeAllViews();
    LinearLayout localLinearLayout = this.model.buildLayout();
    if (localLinearLayout != null)
    {
      localLinearLayout.setOnClickListener(new ExpandClickListener(this));
      addView(localLinearLayout);
    }
  }
}
