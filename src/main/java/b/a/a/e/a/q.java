/*
 * Iterates the wrapped h_2 through c_2, and next and nextElement both return field a of the object
 * that c_2's a() yields.
 */
package b.a.a.e.a;

import java.util.Enumeration;

final class q extends c_2 implements r, Enumeration {
    private h_2 a;

    q(h_2 map) {
        super(map);
        this.a = map;
    }

    public final Object next() { return super.a().a; }

    public final Object nextElement() { return super.a().a; }
}
