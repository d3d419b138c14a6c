/* Stand-in for a bundled Paging internal (machine-made name); called members only. */
package androidx.paging;

/** The load states of a paged list: refresh (throws_), prepend (default_), append (extends_). */
public final class g0_2 {
    public final e0_2 throws_;
    public final e0_2 default_;
    public final e0_2 extends_;

    public g0_2(e0_2 refresh, e0_2 prepend, e0_2 append) {
        throws_ = refresh;
        default_ = prepend;
        extends_ = append;
    }
}
