/* Stand-in for a bundled library internal (machine-made name) that ItemComparator orders; called members only. */
package ranking;

public final class RankedEntry {
    public int rank;
}
