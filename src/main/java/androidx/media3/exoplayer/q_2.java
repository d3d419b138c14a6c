package androidx.media3.exoplayer;

/**
 * Gets and sets playback parameters and reports the current position in microseconds.
 */
public interface q_2 {
    AuX.s_2 getPlaybackParameters_2();
    void extends_(AuX.s_2 playbackParameters);
    long getPositionUs();
    boolean throws_();
}
