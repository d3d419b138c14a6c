/* Stand-in for a bundled library internal (machine-made name) that SortComparator orders; called members only. */
package items;

public final class TimedItem {
    public long timestamp;
}
