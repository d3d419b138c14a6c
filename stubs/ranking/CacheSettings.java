/* Stand-in for a bundled library internal (machine-made name) that SortComparator orders; called members only. */
package ranking;

/** Ordered by its score; compareWith is the same order as compareTo. */
public final class CacheSettings implements Comparable<CacheSettings> {
    public int score;

    public int compareWith(CacheSettings other) {
        return Integer.compare(score, other.score);
    }

    @Override
    public int compareTo(CacheSettings other) {
        return compareWith(other);
    }
}
