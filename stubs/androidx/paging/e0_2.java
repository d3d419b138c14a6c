/* Stand-in for a bundled Paging internal (machine-made name); called members only. */
package androidx.paging;

/** The load state of one end of a paged list. */
public abstract class e0_2 {
    public final boolean endOfPaginationReached;

    protected e0_2(boolean endOfPaginationReached) {
        this.endOfPaginationReached = endOfPaginationReached;
    }
}
