/* Stand-in for Media3's playback statistics listener (PlaybackStatsListener): the running totals that analytics events add to. */
package analytics;

public final class PreferenceHelper implements AnalyticsListener {
    public androidx.media3.common.PlaybackException pendingPlayerError;
    public long droppedFrames;
    public long playedFrames;
    public int ioErrorType;
}
