/*
 * Orders entries by a long key using Long.compare.
 */
package media.container;

import java.util.ArrayList;

public final class SortableEntry implements Comparable {

    public final ArrayList entries = new ArrayList();
    /**
     * The default key is Long.MIN_VALUE + 1, so an entry whose key was never set sorts before
     * almost any set key.
     */
    public long key = -9223372036854775807L;

    @Override
    public final int compareTo(Object e) {
        // Comparing against anything other than a SortableEntry throws ClassCastException.
        SortableEntry o = (SortableEntry) e;
        long a = this.key;
        long b = o.key;
        return Long.compare(a, b);
    }
}
