/* Stand-in for Media3's player listener (Player.Listener): the events its dispatcher delivers. */
package AudioPlayerHost;

public interface PositionListener {
    void onMediaMetadataChanged(MediaMetadata mediaMetadata);

    void onCues(text.CueGroup cueGroup);

    void onMetadata(androidx.media3.common.Metadata metadata);

    /** The playing position jumped (the older single-argument form first, then the one with both positions). */
    default void onPositionDiscontinuity(int reason) {
    }

    default void onPositionDiscontinuity(session.SessionItem oldPosition, session.SessionItem newPosition, int reason) {
    }

    /** The size of the video surface changed, in pixels. */
    default void onSurfaceSizeChanged(int width, int height) {
    }

    /** The player's volume changed (0 to 1). */
    default void onVolumeChanged(float volume) {
    }

    /** What the player holds changed (the reason says why). */
    default void onTimelineChanged(config.ConfigValue timeline, int reason) {
    }

    /** Playback moved to another item (null: none). */
    default void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }

    /** The selected tracks changed. */
    default void onTracksChanged(java.util.List<TrackGroup> tracks) {
    }

    /** Loading started or stopped (the older form, then the newer). */
    default void onLoadingChanged(boolean isLoading) {
    }

    default void onIsLoadingChanged(boolean isLoading) {
    }

    /** Play-when-ready or the state changed (the older form). */
    default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    default void onPlaybackStateChanged(int playbackState) {
    }

    default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    default void onPlaybackSuppressionReasonChanged(int reason) {
    }

    default void onIsPlayingChanged(boolean isPlaying) {
    }

    default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    /** The error changed (null: cleared), then an error happened. */
    default void onPlayerErrorChanged(androidx.media3.common.PlaybackException error) {
    }

    default void onPlayerError(androidx.media3.common.PlaybackException error) {
    }

    /** The commands the player takes changed. */
    default void onAvailableCommandsChanged(Commands availableCommands) {
    }

    /** A round of events ended (the player, and the kinds of event it held). */
    default void onEvents(app.player.PlayerFacade player, Events events) {
    }
}
