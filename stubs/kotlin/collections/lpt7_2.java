/* Stand-in for the minified Kotlin collectionSizeOrDefault (w) that the helpers call under this name. */
package kotlin.collections;

import java.util.Collection;

public final class lpt7_2 {
    private lpt7_2() {
    }

    public static int w(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
