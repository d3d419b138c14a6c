/* Stand-in for a bundled Media3 internal (machine-made name); called members only.
 * The seek parameters (SeekParameters) a player builder starts with. */
package androidx.media3.exoplayer;

public final class h0_2 {
    /** The default: seeks go to the exact position. */
    public static final h0_2 extends_ = new h0_2();
}
