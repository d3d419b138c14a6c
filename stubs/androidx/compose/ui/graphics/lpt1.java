/* Stand-in for a bundled Compose UI graphics internal (machine-made name); called members only. */
package androidx.compose.ui.graphics;

/** A Compose path backed by a platform path, kept in throws_. */
public final class lpt1 implements p_2 {
    public final android.graphics.Path throws_;

    public lpt1(android.graphics.Path path) {
        this.throws_ = path;
    }

    public lpt1() {
        this(new android.graphics.Path());
    }
}
