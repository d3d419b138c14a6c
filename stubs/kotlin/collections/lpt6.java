/* Stand-in for the minified Kotlin collection functions last() (g0), firstOrNull() (Z), take(n) (y0), toSet() (I0) and getOrNull(index) (a0) that the helpers call under this name; hands over to the platform's lists. */
package kotlin.collections;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

public final class lpt6 {
    private lpt6() {
    }

    public static Object g0(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    public static Object a0(int index, List list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public static Object Z(List list) {
        return list.isEmpty() ? null : list.get(0);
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

    /** The collection's items followed by the iterable's (plus). */
    public static List p0(java.util.Collection collection, Iterable elements) {
        List out = new ArrayList(collection);
        for (Object item : elements) {
            out.add(item);
        }
        return out;
    }

    /** maxOrNull(): the greatest element, or null for an empty collection. */
    public static Object i0(Iterable iterable) {
        Comparable best = null;
        for (Object item : iterable) {
            if (best == null || ((Comparable) item).compareTo(best) > 0) {
                best = (Comparable) item;
            }
        }
        return best;
    }
}
