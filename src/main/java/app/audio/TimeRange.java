/*
 * Pairs a PlaybackParameters value with two long bounds, startUs and endUs, all fixed at
 * construction.
 */
package app.audio;

import AudioPlayerHost.PlaybackParameters;

public final class TimeRange {
    public final long endUs;
    public final PlaybackParameters source;
    public final long startUs;

    public TimeRange(PlaybackParameters source, long startUs, long endUs) {
        this.source = source;
        this.startUs = startUs;
        this.endUs = endUs;
    }
}
