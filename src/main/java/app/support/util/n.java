package app.support.util;

/**
 * Names for the stages of the network client's pipeline.
 */
public final class n {
    /**
     * The name of stage index: its number, so each index gets its own name.
     */
    public static String a(int index) {
        return String.valueOf(index);
    }
}
