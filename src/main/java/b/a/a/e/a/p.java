/*
 * Privileged action that returns Boolean.TRUE when the given class declares a field named
 * theUnsafe and throws NoSuchFieldException otherwise.
 */
package b.a.a.e.a;

import java.security.PrivilegedExceptionAction;

final class p implements PrivilegedExceptionAction {
    private Class a;

    p(Class cls) { a = cls; }

    public final Object run() throws NoSuchFieldException {
        a.getDeclaredField("theUnsafe");
        return Boolean.TRUE;
    }
}
