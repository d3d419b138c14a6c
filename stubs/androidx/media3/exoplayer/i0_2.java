/* Stand-in for a bundled Media3 internal (machine-made name); called members only.
 * The standalone media clock (StandaloneMediaClock): the position a player keeps when no renderer has a clock,
 * and the parameters last set on it (f). */
package androidx.media3.exoplayer;

public final class i0_2 {
    public final Object clock;
    /** The playback parameters last set. */
    public Object f;
    /** The position it holds; nothing here starts it running. */
    public long baseUs;

    public i0_2(mediacore.TimeSource clock) {
        this.clock = clock;
    }

    public i0_2(mediautil.Ticker clock) {
        this.clock = clock;
    }

    public void default_(playerapi.PlaybackParams playbackParameters) {
        this.f = playbackParameters;
    }

    public void extends_(AudioPlayerHost.PlaybackParameters playbackParameters) {
        this.f = playbackParameters;
    }

    public long getPositionUs() {
        return baseUs;
    }
}
