/* Stand-in for the ad SDK's copy of Media3's IllegalSeekPositionException; called members only. */
package io.bidmachine.media3.common;

/** A seek to a window the timeline does not have. */
public final class IllegalSeekPositionException extends IllegalStateException {
    public final Object timeline;
    public final int windowIndex;
    public final long positionMs;

    public IllegalSeekPositionException(Object timeline, int windowIndex, long positionMs) {
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
    }
}
