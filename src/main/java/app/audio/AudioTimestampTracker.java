/*
 * Pairs an AudioTrack with a fresh AudioTimestamp and fields for the last observed frame position,
 * position and times. Both mode values build the same object, and the mode itself is not stored.
 */
package app.audio;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

public final class AudioTimestampTracker {
    public boolean timestampValid;
    public long lastFramePosition;
    public long lastPosition;
    public long lastNanoTime;
    public long lastUs;
    public final AudioTrack track;
    public final AudioTimestamp timestamp;

    public AudioTimestampTracker(AudioTrack track, int mode) {
        switch (mode) {
            case 1:
                this.track = track;
                this.timestamp = new AudioTimestamp();
                break;
            default:
                this.track = track;
                this.timestamp = new AudioTimestamp();
                break;
        }
    }
}
