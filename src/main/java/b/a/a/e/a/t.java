/*
 * Thread-local Boolean whose first value in each thread is Boolean.FALSE, because both
 * constructors leave field a false.
 */
package b.a.a.e.a;

public final class t extends ThreadLocal {

    private final boolean a;

    public t() {
        this(false);
    }

    private t(boolean defaultVal) {
        this.a = false;
    }

    protected final Object initialValue() {
        return a ? Boolean.TRUE : Boolean.FALSE;
    }
}
