/*
 * Holds an image path and a bitmap, both null at first, for the BitmapSaver passed in.
 */
package game;

import android.graphics.Bitmap;

final class ImageSlot {
	public String path;
	public Bitmap bitmap;

	private BitmapSaver owner;

	ImageSlot(BitmapSaver cache) {
		this.owner = cache;
		this.path = null;
		this.bitmap = null;
	}
}
