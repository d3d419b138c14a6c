/* Stand-in for a bundled Media3 internal (named so in the tree); called members only. */
package adapter;

import android.media.MediaCodec;

import codec.CodecBridge;

/** Feeds the codec from the caller's thread. */
public final class SyncCodecBridge implements CodecBridge {
    public final MediaCodec codec;
    public final int kind;

    public SyncCodecBridge(MediaCodec codec, int kind) {
        this.codec = codec;
        this.kind = kind;
    }

    @Override
    public void start(MediaCodec codec) {
        codec.start();
    }
}
