package util;

import java.util.List;

/** List helpers of the watch fetch. */
public final class ListUtils {
    private ListUtils() {
    }

    /** The element position places from the end: 1 is the last. */
    public static Object getFromEnd(int position, List list) {
        return list.get(list.size() - position);
    }
}
