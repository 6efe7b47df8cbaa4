/*
 * Set view over the keys of the wrapped h_2: size, containsKey, remove, clear and isEmpty all
 * delegate to it, so changes made through the view reach it, and iteration uses q.
 */
package b.a.a.e.a;

import java.util.AbstractSet;
import java.util.Iterator;

final class o extends AbstractSet {
    private h_2 a;

    o(h_2 map) {
        this.a = map;
    }

    public final int size() { return this.a.size(); }

    public final Iterator iterator() { return new q(a); }

    public final boolean contains(Object k) { return this.a.containsKey(k); }

    public final void clear() { this.a.clear(); }

    /**
     * Reports true only when the wrapped remove returned a non-null value.
     */
    public final boolean remove(Object k) { return this.a.remove(k) != null; }

    public final boolean isEmpty() { return this.a.isEmpty(); }
}
