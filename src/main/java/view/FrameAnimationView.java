/*
 * Full-screen overlay that plays two fixed images in turn, each centred on a cleared background,
 * and reports completion through isFinished. All timing lives in onDrawOverlay, which reloads,
 * draws and recycles the current frame on every call and moves frameIndex on when 1.5 s have
 * passed since lastFrameTime.
 */
package view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.zendarel.game.resources.MainActivity;
import game.Dimens;

public final class FrameAnimationView extends Overlay {
	private Bitmap frameBitmap;
	private long lastFrameTime;
	private int frameIndex;
	private boolean finished;

	public FrameAnimationView(Context paramContext) {
		super(paramContext, (short) 20, (short) -1);
		this.frameBitmap = null;
		// -1 means no frame has been drawn yet; the first draw stores its time here.
		this.lastFrameTime = -1L;
		this.frameIndex = 0;
		this.finished = false;
	}

	@Override
	public final void update() {
	}

	// Shows each frame for 1.5 s; finishes once no frame is left.
	@Override
	public final void onDrawOverlay(Canvas paramCanvas, Paint paramPaint) {
		int resId;
		long now = System.currentTimeMillis();

		int i = frameIndex;
		if (i == 0) {
			resId = 2130838299;
		} else if (i == 1) {
			resId = 2130838300;
		} else {
			// Any index from 2 upward ends the sequence.
			resId = -1;
		}
		if (resId < 0) {
			long frameDelay = 1500L;
			// Example: the last frame switches at t = 3000; finished becomes true on the first
			// draw at t = 4500 or later.
			if (now - frameDelay >= this.lastFrameTime) {
				this.finished = true;
			}
			return;
		}

		this.frameBitmap = Dimens.loadBitmap(MainActivity.resources, resId);

		// A missing or recycled bitmap ends the animation at once instead of drawing.
		if ((this.frameBitmap == null) || (this.frameBitmap.isRecycled())) {
			this.finished = true;
			return;
		}

		int width = this.frameBitmap.getWidth();
		int height = this.frameBitmap.getHeight();
		// Example: a 400 px wide frame on a 1080 px screen is drawn at x = 340.
		int x = (Dimens.screenWidth - width) / 2;
		int y = (Dimens.screenHeight - height) / 2;
		Dimens.drawBackground(paramCanvas, -1);
		paramCanvas.drawBitmap(this.frameBitmap, x, y, paramPaint);
		// Recycled right after drawing, so the field holds only a recycled bitmap between calls
		// and the next draw loads the frame again.
		this.frameBitmap.recycle();
		long frameDelay = 1500L;
		// The lastFrameTime > 0 test stops the very first draw from advancing; the frame drawn in
		// this call still shows the old index.
		if ((now - frameDelay > this.lastFrameTime) && (this.lastFrameTime > 0L)) {
			this.frameIndex = (i + 1);
			this.lastFrameTime = now;
		}

		if (this.lastFrameTime < 0L)
			this.lastFrameTime = now;
	}

	@Override
	public final void reset() {
	}

	public final boolean isFinished() {
		return this.finished;
	}

	@Override
	public final void onDismiss() {
	}
}
