/*
 * Keeps one base Bitmap together with bitmaps derived from it: tiles looked up by a grid position,
 * and rotated variants looked up by border values, colours and angle. Both lookup maps are created
 * on demand. The put methods ignore null or recycled bitmaps, and the getters return null for
 * missing or recycled entries, so callers only ever receive a drawable bitmap or null. release
 * recycles the base bitmap and every cached one, then empties the maps; after that the getters
 * report null or 0.
 */
package app.media.image.core;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 基本图像缓存。
 * 
 */
public final class BitmapCache {

	/**
	 * Stored by the two-argument constructor and left at 0 otherwise; nothing in this class reads
	 * it.
	 */
	public int sampleSize = 0;

	/**
	 * Stays null when the constructor receives a null or already recycled bitmap; the size getters
	 * then report 0.
	 */
	private Bitmap bitmap = null;

	/**
	 * Int tile key to Bitmap; created by the first get or put.
	 */
	private HashMap bitmapsByKey = null;

	/**
	 * Outer key packs the four border values; each value is an inner HashMap from a colour/angle
	 * key to a Bitmap.
	 */
	private HashMap rotatedBitmapsByKey = null;

	/**
	 * Running sum raised by borderThickness × borderColor on every accepted putRotatedBitmap, e.g.
	 * 4 and 10 add 40.
	 */
	private long cachedArea = 0;

	// 判断资源是否在使用中，若使用中则变量为false
	private boolean released = false;

	private static long maxCacheBytes = 50000;

	public BitmapCache(Bitmap bitmap) {
		if (bitmap != null && !bitmap.isRecycled()) {
			this.bitmap = bitmap;
		}
	}

	public BitmapCache(Bitmap bitmap, int sampleSize) {
		if (bitmap != null && !bitmap.isRecycled()) {
			this.bitmap = bitmap;
		}
		this.sampleSize = sampleSize;
	}

	public final Bitmap getCachedBitmap(int mapX, int mapY) {
		if (bitmapsByKey == null) {
			bitmapsByKey = new HashMap();
		}
		// mapX goes in the upper 16 bits and mapY in the lower 16: (3, 5) packs to 0x00030005.
		// Only the low 16 bits of each coordinate survive, so 3 and 65539 give the same key.
		int tileKey = (mapX << 16 & 0xFFFF0000) | (mapY & 0xFFFF);

		Bitmap tile = (Bitmap) bitmapsByKey.get(tileKey);
		if (tile == null || tile.isRecycled()) {
			tile = null;
		}
		return tile;
	}

	public final Bitmap getRotatedBitmap(long borderCount, long borderLength,
			long borderThickness, long borderColor, long bgcolor, long tgColor,
			long angle) {
		if (rotatedBitmapsByKey == null) {
			return null;
		}
		// Each of the four values is cut to 16 bits and placed in its own quarter of the long,
		// from borderCount at the top to borderColor at the bottom. This must stay identical to
		// the packing in putRotatedBitmap or lookups miss.
		long bitmapKey = (borderCount << 48) & 0xffff000000000000L
				| (borderLength << 32) & 0x0000ffff00000000L
				| (borderThickness << 16) & 0x00000000ffff0000L
				| (borderColor) & 0x000000000000ffffL;

		HashMap tileHash = (HashMap) rotatedBitmapsByKey.get(bitmapKey);

		if (tileHash == null) {
			return null;
		}
		// 角度归一化到 [0, 360)
		long normalizedAngle = angle % 360;
		// Java's % keeps the sign of the dividend, so -90 gives -90 and is shifted here to 270;
		// 450 becomes 90. Equivalent angles therefore share one entry.
		if (normalizedAngle < 0) {
			normalizedAngle += 360;
		}
		// bgcolor and tgColor take 16 bits each in the top half, and the normalised angle fills
		// the low 32 bits.
		long rotateKey = (bgcolor << 48) & 0xffff000000000000L
				| (tgColor << 32) & 0x0000ffff00000000L | (normalizedAngle & 0xffffffffL);

		Bitmap tile = (Bitmap) tileHash.get(rotateKey);

		if (tile == null || tile.isRecycled()) {
			tile = null;
		}
		return tile;
	}

	public final void putCachedBitmap(int mapX, int mapY, Bitmap bitmap) {
		if (bitmap == null || bitmap.isRecycled()) {
			return;
		}

		if (bitmapsByKey == null) {
			bitmapsByKey = new HashMap();
		}
		int tileKey = (mapX << 16 & 0xFFFF0000) | (mapY & 0xFFFF);

		bitmapsByKey.put(tileKey, bitmap);

	}

	public final void putRotatedBitmap(long borderCount, long borderLength,
			long borderThickness, long borderColor, long bgcolor, long tgColor,
			long angle, Bitmap bitmap) {
		if (bitmap == null || bitmap.isRecycled()) {
			return;
		}
		if (rotatedBitmapsByKey == null) {
			rotatedBitmapsByKey = new HashMap();
		}
		long bitmapKey = (borderCount << 48) & 0xffff000000000000L
				| (borderLength << 32) & 0x0000ffff00000000L
				| (borderThickness << 16) & 0x00000000ffff0000L
				| (borderColor) & 0x000000000000ffffL;

		HashMap tileHash = (HashMap) rotatedBitmapsByKey.get(bitmapKey);
		// The first bitmap stored for a border combination creates that combination's inner map.
		if (tileHash == null) {
			tileHash = new HashMap();
			rotatedBitmapsByKey.put(bitmapKey, tileHash);
		}
		// 角度归一化到 [0, 360)
		long normalizedAngle = angle % 360;
		if (normalizedAngle < 0) {
			normalizedAngle += 360;
		}
		long rotateKey = (bgcolor << 48) & 0xffff000000000000L
				| (tgColor << 32) & 0x0000ffff00000000L | (normalizedAngle & 0xffffffffL);

		tileHash.put(rotateKey, bitmap);

		cachedArea += borderThickness * borderColor;

	}

	public final void release(boolean forceRelease) {

		// The base bitmap is recycled before the cached tiles; it also counts as released if it
		// was already recycled elsewhere.
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
			bitmap = null;
		}

		if (bitmapsByKey != null) {
			for (Iterator iter = bitmapsByKey.values().iterator(); iter
					.hasNext();) {
				Bitmap b = (Bitmap) iter.next();
				if (b != null && !b.isRecycled()) {
					b.recycle();
				}
			}
			bitmapsByKey.clear();
		}
		if (rotatedBitmapsByKey != null) {
			for (Iterator iterator = rotatedBitmapsByKey.values().iterator(); iterator
					.hasNext();) {
				HashMap tileHash = (HashMap) iterator.next();

				if (tileHash != null) {
					for (Iterator iter = tileHash.values().iterator(); iter
							.hasNext();) {
						Bitmap b = (Bitmap) iter.next();
						if (b != null && !b.isRecycled()) {
							b.recycle();
						}
					}
					tileHash.clear();
				}

			}
			rotatedBitmapsByKey.clear();
		}
		released = true;
	}

	public final boolean isReleased() {
		// Reports released once the base bitmap is gone, even when release was never called.
		return ((bitmap == null || bitmap.isRecycled()) ? true : released);
	}

	public final int getWidth() {
		return ((bitmap == null || bitmap.isRecycled()) ? 0 : bitmap.getWidth());
	}

	public final int getHeight() {
		return ((bitmap == null || bitmap.isRecycled()) ? 0 : bitmap
				.getHeight());
	}

	public final int getPixelCount() {
		// Width × height of the base bitmap, or 0 when there is none.
		return ((bitmap == null) ? 0 : bitmap.getWidth() * bitmap.getHeight());
	}

	public final Bitmap getBitmap() {
		return ((bitmap == null || bitmap.isRecycled()) ? null : bitmap);
	}
}
