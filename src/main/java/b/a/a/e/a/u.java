/*
 * Collection view over the values of the wrapped h_2: size, containsValue, clear and isEmpty
 * delegate to it, iteration uses v, and remove falls back to AbstractCollection's walk through
 * that iterator.
 */
package b.a.a.e.a;

import java.util.AbstractCollection;
import java.util.Iterator;

final class u extends AbstractCollection {
    private h_2 a;

    u(h_2 map) {
        this.a = map;
    }

    public final int size() { return a.size(); }

    public final Iterator iterator() { return new v(a); }

    public final boolean contains(Object o) { return a.containsValue(o); }

    public final void clear() {
        a.clear();
    }

    public final boolean isEmpty() { return a.isEmpty(); }
}
