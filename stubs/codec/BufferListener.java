/* Stand-in for a bundled Media3 internal (machine-made name); called members only. */
package codec;

/** Hears that the codec has a free input buffer. */
public interface BufferListener {
    void onInputBufferAvailable();
}
