/*
 * Frees a direct ByteBuffer's native memory right away rather than at garbage collection, using
 * the JDK's internal cleaner, which is looked up by reflection when the class loads.
 */
package b.a.a.e.a;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

/**
 * Frees direct buffers through the JDK cleaner when it is available.
 */
public final class x {
    private static final boolean a;
    private static final Method b;
    private static final Method c;

    static {
        // Any lookup failure, as on runtimes without these internal classes, leaves a false, and
        // a(ByteBuffer) then does nothing.
        boolean cleanerAvailable;
        Method tmpCleanerMethod = null;
        Method tmpCleanMethod = null;
        try {
            tmpCleanerMethod = Class.forName("java.nio.DirectByteBuffer")
                    .getMethod("cleaner");
            tmpCleanerMethod.setAccessible(true);

            tmpCleanMethod = Class.forName("sun.misc.Cleaner").getMethod(
                    "clean");
            tmpCleanMethod.setAccessible(true);

            cleanerAvailable = true;
        } catch (Exception e) {
            cleanerAvailable = false;
        }

        a = cleanerAvailable;
        b = tmpCleanerMethod;
        c = tmpCleanMethod;
    }

    private x() {
    }

    public static void a(final ByteBuffer buffer) {
        // Heap buffers are skipped; because a is tested first, a null buffer only throws when the
        // cleaner exists.
        if (!a || !buffer.isDirect()) {
            return;
        }

        try {
            // After a successful clean the buffer's memory is released, so callers must not use
            // the buffer again; reflection failures are swallowed and the buffer is left as it
            // was.
            final Object cleaner = b.invoke(buffer);
            c.invoke(cleaner);
        } catch (Exception e) {
            // Nothing we can do here.
        }
    }

}
