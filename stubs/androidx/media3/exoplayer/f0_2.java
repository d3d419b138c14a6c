/* Stand-in for a bundled Media3 internal (machine-made name); called members only. */
package androidx.media3.exoplayer;

public final class f0_2 {
    /** Read by callers; nothing is kept in it. */
    public static int abstract_;

    private f0_2() {
    }
}
