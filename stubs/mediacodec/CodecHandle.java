/* Stand-in for a bundled Media3 internal (a media codec adapter, named so in the tree); called members only. */
package mediacodec;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.HandlerThread;
import android.view.Surface;

import codec.CodecBridge;

public final class CodecHandle {
    public final MediaCodec codec;
    public final HandlerThread thread;
    public final CodecBridge bridge;
    private boolean released;

    public CodecHandle(MediaCodec codec, HandlerThread thread, CodecBridge bridge) {
        this.codec = codec;
        this.thread = thread;
        this.bridge = bridge;
    }

    /** Configures the codec and starts it through the bridge. */
    public static void configure(CodecHandle handle, MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
        handle.codec.configure(format, surface, crypto, flags);
        handle.bridge.start(handle.codec);
    }

    /** Releases the codec once, and quits its thread. */
    public void release() {
        if (released) {
            return;
        }
        released = true;
        codec.release();
        if (thread != null) {
            thread.quit();
        }
    }
}
