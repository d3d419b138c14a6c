/* Stand-in for a bundled Media3 internal (how buffers reach a codec, named so in the tree); called members only. */
package codec;

import android.media.MediaCodec;

public interface CodecBridge {
    /** Starts feeding the configured codec. */
    void start(MediaCodec codec);
}
