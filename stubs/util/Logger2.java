// Stand-in for the minifier's merged helper class util.Logger2 (not in the tree): Kotlin's list builders
// under the names the callers use, handed to the real functions.
package util;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class Logger2 {
    private Logger2() {
    }

    /** Kotlin's listOf(element): a read-only list of the one URL. */
    public static List<String> parseUrls(String url) {
        return CollectionsKt.listOf(url);
    }

    /** Kotlin's listOf(vararg elements): a read-only list view of the array. */
    public static <T> List<T> listOf(T[] elements) {
        return ArraysKt.asList(elements);
    }

    /** Kotlin's listOf(element): a read-only list of the one element. */
    public static <T> List<T> singletonList(T element) {
        return CollectionsKt.listOf(element);
    }
}
