package app.ads2;

/**
 * Hears the media-player view's playback state (MediaPlayerAdapter.stateListener): callers cast it
 * to the implementation, so it declares no methods.
 */
public interface PlayerStateListener {
}
