/*
 * Overlay with no content and empty update, draw, reset and dismiss hooks, built with a null
 * context and zero size.
 */
package view;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class BlankPanel extends Overlay {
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
  }

  protected BlankPanel() {
    super(null, (short) 0, (short) 0);
  }
}
