/* Stand-in for a bundled Media3 internal (machine-made name); called members only. */
package video;

/** Hears that a frame reached the output surface. */
public interface FrameListener {
    void onFrameRendered(Object codec, long presentationTimeUs, long nanoTime);
}
