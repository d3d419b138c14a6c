/* Stand-in for the minified Kotlin collection functions take(n) (y0) and toSet() (I0) that the helpers call under this name; unlike Kotlin's, each always gives a new mutable ArrayList or LinkedHashSet. */
package kotlin.collections;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class lpt6 {
    private lpt6() {
    }

    public static List y0(Iterable iterable, int n) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
        }
        List out = new ArrayList();
        for (Object item : iterable) {
            if (out.size() == n) {
                break;
            }
            out.add(item);
        }
        return out;
    }

    /** The elements in iteration order, each once. */
    public static Set I0(Iterable iterable) {
        Set out = new LinkedHashSet();
        for (Object item : iterable) {
            out.add(item);
        }
        return out;
    }
}
