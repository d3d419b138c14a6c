/* Stand-in for the ad SDK's copy of Media3's player under a minified name: its internals (final_). */
package io.bidmachine.media3.exoplayer;

public final class lpt1 {
    public final lpt4 final_ = new lpt4();
}
