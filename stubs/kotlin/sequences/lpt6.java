/* Stand-in for the minified Kotlin sequence function asSequence() of an iterator (l) that the writer calls
 * under this name; the sequence can be iterated once. */
package kotlin.sequences;

import java.util.Iterator;

public final class lpt6 {
    private lpt6() {
    }

    public static <T> Sequence<T> l(final Iterator<T> iterator) {
        return () -> iterator;
    }
}
