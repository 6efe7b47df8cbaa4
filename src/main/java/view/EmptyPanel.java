/*
 * An Overlay built with the fixed values 301 and 12 passed to the parent constructor. Its update,
 * drawing, reset and dismiss hooks all do nothing.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class EmptyPanel extends Overlay
{
	public EmptyPanel(Context context)
	{
		super(context, (short) 301, (short) 12);
	}

	@Override
	public final void update()
	{
	}

	@Override
	public final void onDrawOverlay(Canvas canvas, Paint paint)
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
}
