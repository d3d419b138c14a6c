/*
 * Contract for a source of playback parameters and position in microseconds.
 */
package androidx.media3.exoplayer;

public interface q_2 {
    AudioPlayerHost.PlaybackParameters getPlaybackParameters_2();
    void extends_(AudioPlayerHost.PlaybackParameters playbackParameters);
    long getPositionUs();
    boolean throws_();
}
