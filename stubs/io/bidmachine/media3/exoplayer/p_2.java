/* Stand-in for the ad SDK's copy of a Media3 internal (machine-made name); called members only.
 * The seek parameters (SeekParameters) a player builder starts with. */
package io.bidmachine.media3.exoplayer;

public final class p_2 {
    /** The default: seeks go to the exact position. */
    public static final p_2 extends_ = new p_2();
}
