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

    /** The event bodies the player's other events are handed through (their listener callback is not shown by the
     * tree); the player is not in the app and nothing delivers these events, so they refuse. */
    public static void A(AnalyticsListener.EventTime eventTime, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void B(AnalyticsListener.EventTime eventTime, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void F(AnalyticsListener.EventTime eventTime, int value1, long value2, long value3, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void G(AnalyticsListener.EventTime eventTime, boolean value1, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void H(AnalyticsListener.EventTime eventTime, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void a(AnalyticsListener.EventTime eventTime, int value1, int value2, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void b(AnalyticsListener.EventTime eventTime, boolean value1, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void case_(AnalyticsListener.EventTime eventTime, boolean value1, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void catch_(AnalyticsListener.EventTime eventTime, Exception value1, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void class_(AnalyticsListener.EventTime eventTime, float value1, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void const_(AnalyticsListener.EventTime eventTime, boolean value1, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void continue_(AnalyticsListener.EventTime eventTime, int value1, boolean value2, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void d(AnalyticsListener.EventTime eventTime, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void extends_(AnalyticsListener.EventTime eventTime, int value1, long value2, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void f(AnalyticsListener.EventTime eventTime, int value1, long value2, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void final_(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.source.LoadEventInfo value1, com.google.android.exoplayer2.source.MediaLoadData value2, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void finally_(AnalyticsListener.EventTime eventTime, Exception value1, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void g(AnalyticsListener.EventTime eventTime, int value1, boolean value2, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void goto_(AnalyticsListener.EventTime eventTime, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void h(AnalyticsListener.EventTime eventTime, int value1, boolean value2, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void implements_(AnalyticsListener.EventTime eventTime, int value1, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void instanceof_(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.source.LoadEventInfo value1, com.google.android.exoplayer2.source.MediaLoadData value2, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void interface_(AnalyticsListener.EventTime eventTime, int value1, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void l(AnalyticsListener.EventTime eventTime, int value1, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void new_(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.source.MediaLoadData value1, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void o(AnalyticsListener.EventTime eventTime, Exception value1, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void private__2(AnalyticsListener.EventTime eventTime, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void public__2(AnalyticsListener.EventTime eventTime, int value1, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void return_(AnalyticsListener.EventTime eventTime, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void strictfp_(AnalyticsListener.EventTime eventTime, int value1, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void super_(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.source.LoadEventInfo value1, com.google.android.exoplayer2.source.MediaLoadData value2, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void synchronized_(AnalyticsListener.EventTime eventTime, int value1, long value2, long value3, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void throw_(AnalyticsListener.EventTime eventTime, int value1, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void throws_(AnalyticsListener.EventTime eventTime, String value1, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void transient_(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.source.MediaLoadData value1, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void v(AnalyticsListener.EventTime eventTime, Exception value1, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void y(AnalyticsListener.EventTime eventTime, String value1, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void package__2(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.decoder.DecoderCounters counters, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void default_(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.decoder.DecoderCounters counters, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void protected_(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.decoder.DecoderCounters counters, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void q(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.decoder.DecoderCounters counters, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void abstract_(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.MediaMetadata metadata, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void r(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.MediaMetadata metadata, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void E(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.PlaybackException error, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void import_(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.PlaybackException error, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void t(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.Format format, com.google.android.exoplayer2.decoder.DecoderReuseEvaluation evaluation, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }

    public static void u(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.Format format, com.google.android.exoplayer2.decoder.DecoderReuseEvaluation evaluation, AnalyticsListener listener) {
        throw new IllegalStateException("ExoPlayer 2 is not in the app");
    }
}
