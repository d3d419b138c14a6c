/* Stand-in for a bundled Compose runtime internal (machine-made name); called members only. */
package androidx.compose.runtime;

public final class lpt2 {
    /** What a slot holds when nothing was remembered in it. */
    public static final Object throws_ = new Object();

    private lpt2() {
    }
}
