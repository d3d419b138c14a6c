/* Stand-in for Media3's playback session record: whether it has expired. */
package app.audio;

public final class PlaybackSession {
    public boolean expired;
}
