package b.a.a.e.a;

import java.util.Iterator;

/**
 * Marker interface for the key and value iterators.
 */
public interface r extends Iterator {
}
