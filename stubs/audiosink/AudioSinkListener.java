/* Stand-in for a bundled Media3 internal (the audio sink's listener, machine-made package); called members only. */
package audiosink;

/** Told of the audio sink's events; the release step only hands it on. */
public interface AudioSinkListener {
}
