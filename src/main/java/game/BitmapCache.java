/*
 * Caches image objects by integer key and evicts them by how often get has returned them. entries
 * holds the images and usageCounts their hit counts, and both change only while lock is held.
 * totalSize tracks the summed pixel count. Eviction drops either the unused entries or the
 * least-used share, then clears every count so the next round starts from zero.
 */
package game;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

public final class BitmapCache {
    private final Hashtable usageCounts = new Hashtable();
    private final Hashtable entries = new Hashtable();
    private int totalSize;
    public static byte[] EMPTY;
    /**
     * A zero-length array used only as the monitor for cache changes.
     */
    private byte[] lock;

    public BitmapCache() {
        this.lock = new byte[0];
    }

    static {
        EMPTY = new byte[0];
    }

    /**
     * Called with lock held; clears the usage counts even when keys is null.
     */
    private void removeAll(List keys) {
        if (keys == null) {
            this.usageCounts.clear();
        } else {
            for(int i = 0; i < keys.size(); ++i) {
                this.remove((Integer)keys.get(i));
            }

            this.usageCounts.clear();
        }
    }

    // Keys sorted by ascending usage count
    private Integer[] keys() {
        Integer[] keyArray = new Integer[this.entries.size()];
        this.entries.keySet().toArray(keyArray);
        Integer temp = 0;

        // Exchange sort by count; keys with no recorded count sort as 0, so never-read entries
        // come first.
        for(int i = 0; i < keyArray.length; ++i) {
            for(int j = i + 1; j < keyArray.length; ++j) {
                Integer valI = (Integer)this.usageCounts.get(keyArray[i]);
                Integer valJ = (Integer)this.usageCounts.get(keyArray[j]);
                int countI = valI == null ? 0 : valI;
                int countJ = valJ == null ? 0 : valJ;
                if (countI > countJ) {
                    temp = keyArray[i];
                    keyArray[i] = keyArray[j];
                    keyArray[j] = temp;
                }
            }
        }

        return keyArray;
    }

    private void remove(int key) {
        synchronized(this.lock) {
            this.usageCounts.remove(key);
            app.media.image.core.BitmapCache removed = (app.media.image.core.BitmapCache)this.entries.remove(key);
            // Pixels are subtracted and release is called only for an image that is not yet
            // released.
            if (removed != null && !removed.isReleased()) {
                this.totalSize -= removed.getPixelCount();
                removed.release(false);
            }
        }
    }

    public final app.media.image.core.BitmapCache get(int key) {
        app.media.image.core.BitmapCache entry;
        synchronized(this.lock) {
            entry = (app.media.image.core.BitmapCache)this.entries.get(key);
            if (entry == null) {
                return null;
            }

            Integer count = (Integer)this.usageCounts.get(key);
            if (count == null) {
                this.usageCounts.put(key, 1);
            } else {
                this.usageCounts.put(key, count + 1);
            }
        }

        return entry;
    }

    public final void clear() {
        synchronized(this.lock) {
            // Copies the key set first, because remove changes entries during the loop.
            this.removeAll(new ArrayList(this.entries.keySet()));
        }
    }

    public final void trim() {
        this.evict(1);
    }

    public final void put(int key, app.media.image.core.BitmapCache bitmapCache) {
        // Skips null images and images whose bitmap is missing or recycled; a stored image starts
        // with count 0.
        if (bitmapCache != null && bitmapCache.getBitmap() != null && !bitmapCache.getBitmap().isRecycled()) {
            synchronized(this.lock) {
                this.entries.put(key, bitmapCache);
                this.usageCounts.put(key, 0);
                this.totalSize += bitmapCache.getPixelCount();
            }

        }
    }

    public final void evict(int fraction) {
        synchronized(this.lock) {
            // 0 removes every entry not returned by get since the last reset. Any other n removes
            // keys.length / n of the least-used entries: 10 entries with n = 3 remove 3, and
            // trim's n = 1 removes all of them.
            if (fraction == 0) {
                // Keys are collected first and removed after the loop, so the key set is not
                // changed while it is being iterated.
                List<Integer> toRemove = new ArrayList<>();
                Set<Integer> keys = this.entries.keySet();

                for(Object key : keys) {
                    Integer usageCount = (Integer)this.usageCounts.get(key);
                    if (usageCount != null && usageCount > 0) {
                        continue;
                    }

                    toRemove.add((Integer)key);
                }

                this.removeAll(toRemove);
            } else {
                Integer[] keys = this.keys();
                int removeCount = keys.length / fraction;

                for(int i = 0; i < removeCount; ++i) {
                    this.remove(keys[i]);
                }

                this.usageCounts.clear();
            }
        }
    }
}
