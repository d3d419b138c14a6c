/* Stand-in for a bundled Media3 internal (named so in the tree); called members only. */
package codec;

import android.media.MediaCodec;
import android.os.HandlerThread;

/** Feeds the codec from callbacks on its own thread. */
public final class AsyncCodecBridge implements CodecBridge {
    public final MediaCodec codec;
    public final HandlerThread thread;

    public AsyncCodecBridge(MediaCodec codec, HandlerThread thread) {
        this.codec = codec;
        this.thread = thread;
    }

    @Override
    public void start(MediaCodec codec) {
        codec.start();
    }
}
