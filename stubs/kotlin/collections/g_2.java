/* Stand-in for the minified Kotlin mapOf(vararg pairs) (h) as the breadcrumbs call it; hands over to the real function. */
package kotlin.collections;

import java.util.Map;

import kotlin.Pair;

public final class g_2 {
    private g_2() {
    }

    public static Map h(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
