/* Stand-in for the minified Kotlin collection function removeAll(predicate) that app.ads2.AdContainerView calls
 * under this name; hands over to Kotlin's. */
package kotlin.collections;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class prn_2 {
    private prn_2() {
    }

    /** Removes every element the predicate matches; whether any was removed. */
    public static boolean D(List list, Function1 predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }
}
