/* Stand-in for a bundled Paging internal (machine-made name); called members only. */
package androidx.paging;

/** What a load is for. */
public enum h0_2 {
    REFRESH,
    PREPEND,
    APPEND
}
