/* Stand-in for a bundled BidMachine Media3 internal (machine-made name); called members only. */
package io.bidmachine.media3.exoplayer;

/** The player component: the player it wraps (final_). */
public final class com9_2 {
    public final lpt4 final_;

    public com9_2(lpt4 player) {
        this.final_ = player;
    }
}
