/*
 * Overlay that draws a directional arrow at a point, an optional HTML text balloon and an 80 dp
 * transparent tap area beside the arrow. The direction picks the arrow image and size and the side
 * on which both offsets lie. Each onDismiss call recreates the arrow and alternates it between its
 * origin and a position 6 dp away.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Html;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import game.Dimens;

public final class SpeechBubble extends Overlay {
  /**
   * Sets the side of both offsets: 1 shifts toward smaller x, 2 toward larger x, 3 toward smaller
   * y and 4 toward larger y.
   */
  private int direction = 0;

  private int originX = 0;

  private int originY = 0;

  /**
   * The second arrow position lies 6 dp from the origin on the direction's side. For any other
   * direction it equals the origin.
   */
  private int adjustedX = 0;

  private int adjustedY = 0;

  private ImageView arrowView = null;

  /**
   * Counts the onDismiss calls that redrew the arrow.
   */
  private int frameCounter = 0;

  private SpeechBubble(Context ctx, int direction, int x, int y) {
    super(ctx, (short) 700, (short) 42);
    this.direction = direction;
    originX = x;
    originY = y;
    adjustedX = originX;
    adjustedY = originY;
    if (direction == 1) {
      adjustedX = originX - Dimens.dp(6.0F);
      adjustedY = originY;
    } 
    if (direction == 2) {
      adjustedX = originX + Dimens.dp(6.0F);
      adjustedY = originY;
    } 
    if (direction == 3) {
      adjustedX = originX;
      adjustedY = originY - Dimens.dp(6.0F);
    } 
    if (direction == 4) {
      adjustedX = originX;
      adjustedY = originY + Dimens.dp(6.0F);
    } 
    setOnClickListener(new EmptyClickListener3(this));
    ImageView arrow = new ImageView(ctx);
    arrow.setBackgroundResource(arrowResource(direction));
    int[] sizes = arrowSize();
    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(sizes[0], sizes[1]);
    lp.setMargins(x, y, 0, 0);
    addView(arrow, lp);
    this.arrowView = arrow;
    // Transparent tap area placed in the direction the arrow points.
    ImageView arrowHolder = new ImageView(ctx);
    arrowHolder.setBackgroundColor(0);
    RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(Dimens.dp(80.0F), Dimens.dp(80.0F));
    // The tap area starts 60 dp from the arrow's corner on the direction's side; with direction 2
    // and x 100, it starts at 100 + dp(60). Any other direction puts it at 0, 0.
    if (direction == 1) {
      x -= Dimens.dp(60.0F);
    } else if (direction == 2) {
      x += Dimens.dp(60.0F);
    } else if (direction == 3) {
      y -= Dimens.dp(60.0F);
    } else if (direction == 4) {
      y += Dimens.dp(60.0F);
    } else {
      x = 0;
      y = 0;
    } 
    lp2.setMargins(x, y, 0, 0);
    addView(arrowHolder, lp2);
    // The listener gets the shifted coordinates, not the original point.
    arrowHolder.setOnClickListener(new MapTapClickListener(this, x, y));
  }

  public SpeechBubble(Context ctx, int direction, int x, int y, String text, int width, int height, int relX, int relY) {
    this(ctx, direction, x, y);
    if (text != null && !"".equals(text.trim())) {
      // Square brackets become angle brackets so the text can carry HTML tags, e.g. "[b]hi[/b]"
      // becomes "<b>hi</b>".
      String content = text.replaceAll("\\[", "<").replaceAll("\\]", ">");
      RelativeLayout.LayoutParams lp;
      TextView balloon = new TextView(ctx);
      balloon.setText(Html.fromHtml(content));
      balloon.setTextColor(-11393530);
      // Unit 0 is pixels, so Dimens.scaleText must return a pixel size.
      balloon.setTextSize(0, Dimens.scaleText(26.0F));
      balloon.setBackgroundResource(2130838160);
      balloon.setPadding(Dimens.dp(10.0F), Dimens.dp(8.0F), Dimens.dp(8.0F), Dimens.dp(8.0F));
      lp = new RelativeLayout.LayoutParams(width, height);
      lp.setMargins(relX, relY, 0, 0);
      addView(balloon, lp);
    } 
  }

  @Override
  public final void update() {}

  @Override
  public final void onDrawOverlay(Canvas canvas, Paint paint) {}

  @Override
  public final void reset() {}

  private static int arrowResource(int dir) {
    return (dir == 1) ? 2130838155 : ((dir == 2) ? 2130838156 : ((dir == 3) ? 2130838157 : ((dir == 4) ? 2130838154 : 2130838184)));
  }

  /**
   * Directions 1 and 2 share 62 by 64 dp, 3 and 4 share 66 by 62, and 5 gets 54 by 62. Any other
   * value gets 0 by 0.
   */
  private int[] arrowSize() {
    return (this.direction == 1) ? new int[] { Dimens.dp(62.0F), Dimens.dp(64.0F) } : (
      (this.direction == 2) ? new int[] { Dimens.dp(62.0F), Dimens.dp(64.0F) } : (
      (this.direction == 3) ? new int[] { Dimens.dp(66.0F), Dimens.dp(62.0F) } : (
      (this.direction == 4) ? new int[] { Dimens.dp(66.0F), Dimens.dp(62.0F) } : (
      (this.direction == 5) ? new int[] { Dimens.dp(54.0F), Dimens.dp(62.0F) } : new int[] { 0, 0 }))));
  }

  @Override
  public final void onDismiss() {
    if (this.arrowView != null) {
      removeView(this.arrowView);
      this.arrowView = new ImageView(getContext());
      this.arrowView.setBackgroundResource(arrowResource(this.direction));
      int[] sizes = arrowSize();
      RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(sizes[0], sizes[1]);
      // Switch between the two arrow positions every four calls.
      if (this.frameCounter / 4 % 2 == 0) {
        lp.setMargins(this.originX, this.originY, 0, 0);
      } else {
        lp.setMargins(this.adjustedX, this.adjustedY, 0, 0);
      } 
      addView(this.arrowView, lp);
      this.frameCounter++;
    } 
  }
}
