/* Stand-in for a bundled library internal (machine-made name) that SortComparator orders; called members only. */
package app.sort;

public final class AppHolder {
    public int order;
    public int rank;
}
