/* Stand-in for a bundled library internal (machine-made name) that SortComparator orders; called members only. */
package ranking;

import com.google.common.collect.Ordering;

public final class SortOrders {
    public static final Ordering<Integer> ascending = Ordering.natural();

    private SortOrders() {
    }
}
