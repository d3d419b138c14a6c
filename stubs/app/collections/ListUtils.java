/* Stand-in for the bundled Kotlin collections helper (machine-made package); called members only. */
package app.collections;

import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    /** The index of the last element; -1 for an empty list. */
    public static int lastIndex(List list) {
        return list.size() - 1;
    }
}
