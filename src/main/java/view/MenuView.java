/*
 * Empty overlay with no context and zero size. Its only work is calling Dimens.reload on each
 * update, while drawing, reset and dismiss do nothing.
 */
package view;

import android.graphics.Canvas;
import android.graphics.Paint;

import game.Dimens;

//菜单试图
public final class MenuView extends Overlay {

    protected MenuView() {
        super(null, (short) 0, (short) 0);
    }

    @Override
    public final void onDrawOverlay(Canvas canvas, Paint paint) {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void update() {
        Dimens.reload();
    }

    @Override
    public final void onDismiss() {
    }
}
