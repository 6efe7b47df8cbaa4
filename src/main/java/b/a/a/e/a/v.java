/*
 * Value counterpart of q: it steps through the wrapped h_2 via c_2 and returns field c of the
 * object that c_2's a() yields.
 */
package b.a.a.e.a;

import java.util.Enumeration;

final class v extends c_2 implements r, Enumeration {
    private h_2 a;

    v(h_2 map) {
        super(map);
        this.a = map;
    }

    public final Object next() { return super.a().c; }

    public final Object nextElement() { return super.a().c; }
}
