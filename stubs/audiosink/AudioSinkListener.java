/* Stand-in for a bundled Media3 internal (the audio sink's listener, machine-made package); called members only. */
package audiosink;

/** Told of the audio sink's events; the release step only hands it on. */
public interface AudioSinkListener {
    /** An audio track was released; config is the track's configuration. */
    default void onAudioTrackReleased(Object config) {
    }
}
