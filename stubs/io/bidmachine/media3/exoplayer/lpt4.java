/* Stand-in for the ad SDK's copy of Media3's playback internals under minified names: the skip-silence flag (q) and the playback-thread queue (strictfp_). */
package io.bidmachine.media3.exoplayer;

public final class lpt4 {
    public boolean q;
    public final androidx.media3.exoplayer.MessageQueue strictfp_ = new androidx.media3.exoplayer.MessageQueue();

    /** The surface the player renders video to; null when it has none. */
    public android.view.Surface videoSurface;

    /** Sets the surface the player renders video to (null clears it). */
    public void this_(android.view.Surface surface) {
        videoSurface = surface;
    }
}
