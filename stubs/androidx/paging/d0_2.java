/* Stand-in for a bundled Paging internal (machine-made name); called members only. */
package androidx.paging;

/** Not loading; extends_ is the state before the end was reached (the initial state). */
public final class d0_2 extends e0_2 {
    public static final d0_2 extends_ = new d0_2(false);
    public static final d0_2 throws_ = new d0_2(true);

    public d0_2(boolean endOfPaginationReached) {
        super(endOfPaginationReached);
    }
}
