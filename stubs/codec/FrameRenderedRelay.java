/* Stand-in for a bundled Media3 internal (machine-made name); called members only. */
package codec;

import android.media.MediaCodec;

import video.FrameListener;

/** Hands the framework's frame-rendered call on to the player's listener, naming the adapter. */
public final class FrameRenderedRelay implements MediaCodec.OnFrameRenderedListener {
    private final Object adapter;
    private final FrameListener listener;

    public FrameRenderedRelay(Object adapter, FrameListener listener, int kind) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        listener.onFrameRendered(adapter, presentationTimeUs, nanoTime);
    }
}
