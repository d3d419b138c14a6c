/*
 * Keeps a playback-position state machine for an AudioTrack. The constructor wraps the track in an
 * AudioTimestampTracker and calls reset(), which puts the tracker into state 0. setState() then
 * records each later state along with the timeout that goes with it. The two mode branches in
 * setState() and reset() do identical work.
 */
package app.audio;

import android.media.AudioTrack;

import app.util3.ExceptionThrower;

public final class AudioPositionTracker {

    public int state;
    public long lastUs;
    public final Object timestampHolder;
    public long lastPlaybackPos;
    public long lastNanoTime;
    /**
     * Set by setState(): 10000 for states 0 and 1, 10000000 for states 2 and 3, and 500000 for
     * state 4.
     */
    public long pauseTimeoutUs;
    public final int mode;

    public AudioPositionTracker(AudioTrack audioTrack, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.timestampHolder = new AudioTimestampTracker(audioTrack, 1);
                reset();
                return;
            default:
                this.timestampHolder = new AudioTimestampTracker(audioTrack, 0);
                reset();
                return;
        }
    }

    public final void setState(final int state) {
        switch (mode) {
            case 0:
                this.state = state;
                // state is stored before it is checked, so a value outside 0–4 stays in the field
                // when ExceptionThrower.throwIllegalState() is called.
                switch (state) {
                    case 0:
                        // State 0 clears the position to 0, marks lastUs as unset with -1, and
                        // takes the current monotonic time in microseconds (System.nanoTime() /
                        // 1000).
                        this.lastPlaybackPos = 0;
                        this.lastUs = -1;
                        this.lastNanoTime = System.nanoTime() / 1000;
                        this.pauseTimeoutUs = 10000;
                        return;
                    case 1:
                        this.pauseTimeoutUs = 10000;
                        return;
                    case 2:
                    case 3:
                        this.pauseTimeoutUs = 10000000;
                        return;
                    case 4:
                        this.pauseTimeoutUs = 500000;
                        return;
                    default:
                        ExceptionThrower.throwIllegalState();
                        return;
                }
            default:
                this.state = state;
                switch (state) {
                    case 0:
                        this.lastPlaybackPos = 0;
                        this.lastUs = -1;
                        this.lastNanoTime = System.nanoTime() / 1000;
                        this.pauseTimeoutUs = 10000;
                        return;
                    case 1:
                        this.pauseTimeoutUs = 10000;
                        return;
                    case 2:
                    case 3:
                        this.pauseTimeoutUs = 10000000;
                        return;
                    case 4:
                        this.pauseTimeoutUs = 500000;
                        return;
                    default:
                        ExceptionThrower.throwIllegalState();
                        return;
                }
        }
    }

    /**
     * Returns to state 0 through setState(), skipping that when timestampHolder is null.
     */
    public final void reset() {
        switch (mode) {
            case 0:
                if (((AudioTimestampTracker)timestampHolder) != null) {
                    setState(0);
                }

                return;
            default:
                if (((AudioTimestampTracker)timestampHolder) != null) {
                    setState(0);
                }
                return;
        }
    }
}
