/* Stand-in for a bundled androidx paging internal (machine-made name); called members only.
 * The paging pieces that would use it are not in the app. */
package androidx.paging;

public abstract class d3_2 {
    public final int kind;

    public d3_2(int kind) {
        this.kind = kind;
    }

    /** The value the holder keeps. */
    public abstract Object throws_();
}
