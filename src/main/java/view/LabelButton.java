/*
 * A button that paints a list of ItemData entries, each either a bitmap or a line of text, before
 * the button's own onDraw output, so the standard button text is drawn over them.
 */
package view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.StateListDrawable;
import android.widget.Button;

import game.Dimens;

import java.util.Vector;

public final class LabelButton extends Button {
    private Bitmap image;
    private StateListDrawable stateDrawable = new StateListDrawable();
    private Object tag = null;
    /**
     * Entries are read by index on each draw, and null entries are skipped.
     */
    private Vector items = new Vector();

    public LabelButton(Context context) {
        super(context);
    }

    public final void onDraw(Canvas canvas) {
        if (this.items.size() > 0) {
            for (int i = 0; i < this.items.size(); i++) {
                ItemData data = (ItemData) this.items.elementAt(i);
                if (data != null) {
                    // ItemData fields are reused as drawing values: kind and count are x and y,
                    // price is a bitmap resource id, index picks the kind of entry, level is the
                    // text size and selected picks centred drawing.
                    int left = data.kind;
                    int top = data.count;
                    String text = data.title;
                    int direction = data.price;
                    int type = data.index;
                    int width = data.width;
                    int height = data.height;
                    int lineIndex = data.type;
                    int level = data.level;
                    boolean centered = data.selected;
                    Paint paint = new Paint();
                    paint.setTextSize((float) level);
                    // Index 2 draws a bitmap only when price is positive and loading succeeded;
                    // index 1 draws text; any other index draws nothing.
                    if (direction > 0 && type == 2) {
                        this.image = Dimens.loadBitmap(getResources(), direction);
                        if (this.image != null && !this.image.isRecycled()) {
                            canvas.drawBitmap(this.image, (float) left, (float) top, getPaint());
                        }
                    } else if (type == 1) {
                        if (centered) {
                            Dimens.drawText(canvas, height, lineIndex, text, left, top, width, paint);
                        } else {
                            paint.setAntiAlias(true);
                            canvas.drawText(text, (float) left, (float) top, paint);
                        }
                    }
                }
            }
        }
        super.onDraw(canvas);
    }
}
