/* Stand-in for the ad SDK's copy of Media3's playback statistics listener: the running totals its events add to. */
package playbackstats;

public final class MetricsCollector implements app.config.model.Message2 {
    public io.bidmachine.media3.common.PlaybackException pendingPlayerError;
    public long droppedFrames;
    public long playedFrames;
    public int ioErrorType;
}
