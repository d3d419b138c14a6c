package app.ads2;

/**
 * Presents the media-player view's playback to the ad's view protocol: when the playback starts
 * over, the position the protocol holds goes back to the start.
 */
public final class VideoPlayerPresenter implements PlayerStateListener {
    public final VideoPlayer player;

    public VideoPlayerPresenter(VideoPlayer player) {
        this.player = player;
    }

    /** The playback was reset to position 0 (PlaybackController.reset). */
    public final void notifyReset() {
        player.primaryValue = 0f;
    }
}
