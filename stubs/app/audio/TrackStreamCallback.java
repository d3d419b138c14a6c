/* Stand-in for a bundled Media3 internal (the audio track's stream event callback), renamed into the tree; called members only.
 * No player of the app writes to an offloaded track, so the callback keeps the platform's handling (it does nothing). */
package app.audio;

import android.media.AudioTrack;

public final class TrackStreamCallback extends AudioTrack.StreamEventCallback {
    public final AudioStreamMonitor monitor;

    public TrackStreamCallback(AudioStreamMonitor monitor, int kind) {
        this.monitor = monitor;
    }
}
