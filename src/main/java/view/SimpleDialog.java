/*
 * A plain Overlay panel of a given type whose update, drawing, reset and dismiss hooks do nothing.
 * Both constructors pass fixed style 251, three nulls, two zeros and the bottom-align flag to
 * Overlay.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class SimpleDialog extends Overlay {

	/**
	 * The short form never aligns to the bottom.
	 */
	public SimpleDialog(Context context, short type) {
		this(context, type, false);
	}

	public SimpleDialog(Context context, short type,
			boolean alignBottom) {
		super(context, (short) 251, type, null, null, null,
				0, 0, alignBottom);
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
	}
}
