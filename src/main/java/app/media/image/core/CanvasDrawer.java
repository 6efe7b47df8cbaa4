/*
 * Draws shapes, bitmaps and text onto a swappable Canvas through one shared Paint. Colour, text
 * size and fill style set by one call remain on that Paint for later calls. The bitmap and text
 * methods position content with anchor bit flags: 8 aligns right, 1 centres horizontally, 0x20
 * aligns to the bottom, 2 centres vertically, and 4 aligns text left.
 */
package app.media.image.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * 画板。
 * 
 */
public final class CanvasDrawer {

	private Canvas canvas = null;

	private Paint paint = new Paint();

	/**
	 * 构造器。
	 */
	public CanvasDrawer(Canvas canvas, Paint paint) {
		this.canvas = canvas;
		// The caller's Paint replaces the default one, so changes made through setColor or
		// setTextSize also alter that caller's object.
		this.paint = paint;
	}

	public final Paint getPaint() {
		return this.paint;
	}

	public final void fillRect(float x, float y, float width, float height) {
		// The FILL style stays on the shared Paint, so a later drawTriangle call is filled too.
		paint.setStyle(Paint.Style.FILL);
		RectF rectF = new RectF(x, y, x + width, y + height);
		canvas.drawRect(rectF, paint);
	}

	public final void setColor(int rgb) {
		// Forces full opacity whatever the top byte holds: 0x00FF00 becomes 0xFF00FF00.
		paint.setColor(0xFF000000 | rgb);
	}

	public final void drawTriangle(int x1, int y1, int x2, int y2, int x3,
			int y3) {
		Path path = new Path();
		path.moveTo(x1, y1);
		path.lineTo(x2, y2);
		path.lineTo(x3, y3);
		// Returning to the first point closes the outline; whether it is filled depends on the
		// Paint's current style.
		path.lineTo(x1, y1);
		canvas.drawPath(path, paint);
	}

	public final void drawBitmap(Bitmap bitmap, float x, float y, int anchor) {
		// 错误参数处理
		if (bitmap == null || bitmap.isRecycled()) {
			return;
		}
		// (x, y) is shifted so the anchor point lands there. For a 100×40 bitmap with anchor 8|2
		// at (50, 50), drawing starts at (-50, 30). The right bit wins over the centre bit.
		if ((anchor & 8) != 0) {
			// 右对齐
			x -= bitmap.getWidth();
		} else if ((anchor & 1) != 0) {
			// 水平居中
			x -= bitmap.getWidth() >> 1;
		} 

		if ((anchor & 0x20) != 0) {
			// 底部对齐
			y -= bitmap.getHeight();
		} else if ((anchor & 2) != 0) {
			// 垂直居中
			y -= bitmap.getHeight() >> 1;
		} 
		canvas.drawBitmap(bitmap, x, y, paint);
	}

	public final void drawBitmapRegion(Bitmap bitmap, int x, int y, int width,
			int height) {
		// 错误参数判断
		if (bitmap == null || bitmap.isRecycled()) {
			return;
		}
		// Copies the top-left width×height area of the bitmap onto an equal-sized area at (x, y),
		// so nothing is scaled.
		Rect rect = new Rect();
		rect.left = 0;
		rect.top = 0;
		rect.right = width;
		rect.bottom = height;

		Rect view = new Rect();
		view.left = x;
		view.top = y;
		view.right = x + width;
		view.bottom = y + height;

		canvas.drawBitmap(bitmap, rect, view, paint);
	}

	/** 设置画布 */
	public final void setCanvas(Canvas canvas) {
		this.canvas = canvas;
	}

	public final void drawCachedBitmap(BitmapCache bitmapCache, float x, float y,
			int anchor) {
		// 错误参数处理
		if (bitmapCache == null || bitmapCache.getBitmap() == null
				|| bitmapCache.getBitmap().isRecycled()) {
			return;
		}

		// Follows the same anchor rules as drawBitmap, using the size reported by the cache.
		if ((anchor & 8) != 0) {
			// 右对齐
			x -= bitmapCache.getWidth();
		} else if ((anchor & 1) != 0) {
			// 水平居中
			x -= bitmapCache.getWidth() >> 1;
		}

		if ((anchor & 0x20) != 0) {
			// 底部对齐
			y -= bitmapCache.getHeight();
		} else if ((anchor & 2) != 0) {
			// 垂直居中
			y -= bitmapCache.getHeight() >> 1;
		} 

		canvas.drawBitmap(bitmapCache.getBitmap(), x, y, paint);

	}

	/**
	 * 绘制文字。
	 */
	public final void drawText(String string, float x, float y, int anchor) {
		// Bit 4 takes priority over bit 8, and any other value centres. The vertical bits are
		// ignored here, so y stays the text baseline.
		if ((anchor & 4) != 0) {
			paint.setTextAlign(Paint.Align.LEFT);
		} else if ((anchor & 8) != 0) {
			paint.setTextAlign(Paint.Align.RIGHT);
		} else {
			paint.setTextAlign(Paint.Align.CENTER);
		}
		canvas.drawText(string, x, y, paint);
		// Resetting to CENTER keeps a LEFT or RIGHT alignment from leaking into later text drawn
		// directly with the Paint.
		paint.setTextAlign(Paint.Align.CENTER); // 恢复Align
	}

	/** 返回文字大小 */
	public final int getTextSize() {
		return (int) paint.getTextSize();
	}

	// 裁剪区域从 (x, y) 开始
	public final void clipRect(float x, float y, float width, float height) {
		// Width and height are turned into right and bottom edges. The clip narrows the canvas's
		// current clip.
		canvas.clipRect(x, y, x + width, y + height);
	}

	public final void setTextSize(int size) {
		paint.setTextSize(size);

	}

	public final void fillOval(int x, int y, int width, int height,
			int startAngle, int arcAngle) {
		paint.setStyle(Paint.Style.FILL);
		RectF rectF = new RectF(x, y, x + width, y + height);
		// The sweep runs from 0 to 360 degrees with the centre included, so the whole oval inside
		// the rectangle is filled.
		canvas.drawArc(rectF, 0, 360, true, paint);
	}

	public final Canvas getCanvas() {
		return this.canvas;
	}

}
