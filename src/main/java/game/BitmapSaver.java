/*
 * Saves bitmaps to storage as PNG files on a background thread. The constructor starts a worker
 * thread running run(), and callers hand over a path and bitmap through enqueue(). The worker
 * wakes about every 500 ms, takes the oldest queued item, compresses it and writes it with
 * FileStorage.writeBytes.
 */
package game;

import android.graphics.Bitmap;

import app.cache.FileStorage;

import java.io.ByteArrayOutputStream;
import java.util.Vector;

public final class BitmapSaver implements Runnable {

    private Vector queue = new Vector();

    private byte[] emptyBytes = new byte[0];

    public BitmapSaver() {
        // Each instance starts its own endless worker thread, so a second instance means a second
        // worker with its own queue.
        new Thread(this).start();
    }

    public final void enqueue(String name, Bitmap b) {
        if ((name == null) || "".equals(name)
                || b == null || b.isRecycled()) {
            return;
        }
        ImageSlot slot = new ImageSlot(this);
        slot.path = name;
        slot.bitmap = b;
        queue.add(slot);
    }

    @Override
    public final void run() {
        while (true) {
            GameView.sleepMin(500L);
            if (queue.size() == 0) {
                continue;
            }
            // Only one item is taken per wake-up, so three queued bitmaps take about three sleep
            // cycles to be written.
            ImageSlot slot = (ImageSlot) queue.remove(0);
            // The bitmap is checked again because it may have been recycled between enqueue and
            // now; such items are dropped.
            if (slot != null && slot.path != null && slot.bitmap != null && !slot.bitmap.isRecycled()) {
                try {
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    slot.bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                    byte[] bytes = bos.toByteArray();
                    if (bytes != null && bytes.length > 0) {
                        FileStorage.writeBytes(slot.path, bytes);
                    }
                } catch (Exception ex) {
                }

            }
        }
    }
}
