/* Stand-in for a bundled Media3 internal (machine-made name); called members only. */
package codec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;
import java.nio.ByteBuffer;

import crypto.CryptoData;
import video.FrameListener;

/** A media codec the renderer feeds and drains. */
public interface CodecAdapter {
    int dequeueInputBufferIndex();

    int dequeueOutputBufferIndex(MediaCodec.BufferInfo info);

    ByteBuffer getInputBuffer(int index);

    ByteBuffer getOutputBuffer(int index);

    MediaFormat getOutputFormat();

    void queueInput(int index, int size, long timeUs, int flags);

    void queueSecureInput(int index, CryptoData crypto, long timeUs, int flags);

    void releaseOutputBuffer(int index, boolean render);

    void releaseOutputBuffer(int index, long renderTimestampNs);

    void flush();

    void release();

    void setFrameListener(FrameListener listener, Handler handler);

    void setOutputSurface(Surface surface);

    void setParameters(Bundle params);

    void setVideoScalingMode(int mode);

    /** False when the adapter can't tell of free input buffers. */
    boolean registerListener(BufferListener listener);
}
