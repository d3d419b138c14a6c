/* Stand-in for a class of ExoPlayer 2 as an ad SDK carries it (not in the app); called members only.
 * The player it collects for is not in the app, so the call does nothing. */
package com.google.android.exoplayer2.analytics;

public class DefaultAnalyticsCollector {
    public static void x(DefaultAnalyticsCollector collector) {
    }

    /** Hands the metadata event to the listener. */
    public static void n(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.metadata.Metadata metadata,
            AnalyticsListener listener) {
        listener.onMetadata(eventTime, metadata);
    }

    /** Hands the video size change to the listener. */
    public static void c(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.video.VideoSize videoSize,
            AnalyticsListener listener) {
        listener.onVideoSizeChanged(eventTime, videoSize);
    }

    /** Hands the audio decoder's start to the listener. */
    public static void C(AnalyticsListener.EventTime eventTime, String decoderName, long initializedTimestampMs,
            long initializationDurationMs, AnalyticsListener listener) {
        listener.onAudioDecoderInitialized(eventTime, decoderName, initializedTimestampMs, initializationDurationMs);
    }

    /** Hands the video decoder's start to the listener. */
    public static void D(AnalyticsListener.EventTime eventTime, String decoderName, long initializedTimestampMs,
            long initializationDurationMs, AnalyticsListener listener) {
        listener.onVideoDecoderInitialized(eventTime, decoderName, initializedTimestampMs, initializationDurationMs);
    }

    /** Hands the move to another media item, with its reason, to the listener. */
    public static void this_(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.MediaItem mediaItem,
            int reason, AnalyticsListener listener) {
        listener.onMediaItemTransition(eventTime, mediaItem, reason);
    }

    /** Hands the position discontinuity (its reason, the old and the new position) to the listener. */
    public static void z(AnalyticsListener.EventTime eventTime, int reason, com.google.android.exoplayer2.Player.PositionInfo oldPosition,
            com.google.android.exoplayer2.Player.PositionInfo newPosition, AnalyticsListener listener) {
        listener.onPositionDiscontinuity(eventTime, oldPosition, newPosition, reason);
    }

    /** Hands the load error to the listener. */
    public static void break_(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.source.LoadEventInfo loadEventInfo,
            com.google.android.exoplayer2.source.MediaLoadData mediaLoadData, java.io.IOException error, boolean wasCanceled,
            AnalyticsListener listener) {
        listener.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled);
    }
}
