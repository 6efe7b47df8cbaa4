package game;

import android.graphics.Bitmap;

/**
 * Cache entry pairing a key with its bitmap; both start null.
 */
final class ImageSlot {
	public String key;
	public Bitmap bitmap;

	private BitmapSaver owner;

	ImageSlot(BitmapSaver cache) {
		this.owner = cache;
		this.key = null;
		this.bitmap = null;
	}
}
