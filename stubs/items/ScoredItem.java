/* Stand-in for a bundled library internal (machine-made name) that SortComparator orders; called members only. */
package items;

public final class ScoredItem {
    public final Entry entry = new Entry();

    /** The counted element that an item scores. */
    public static final class Entry {
        public int count;
    }
}
