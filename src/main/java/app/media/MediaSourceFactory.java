package app.media;

public interface MediaSourceFactory {
    /** Creates a new {@link MediaSource} for the specified {@link AudioPlayerHost.MediaItem}. */
    MediaSource createMediaSource(AudioPlayerHost.MediaItem mediaItem);

    /**
     * Implementations may ignore the argument, as ConsentUpdateFallbackListener does by returning
     * itself unchanged.
     */
    MediaSourceFactory setPolicy(com.appodeal.ads.utils.reflection.Com1_2 drmSessionManager);

    MediaSourceFactory setEnabled(boolean loadErrorHandlingPolicy);
}
