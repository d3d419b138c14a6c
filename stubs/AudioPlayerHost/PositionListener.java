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
}
