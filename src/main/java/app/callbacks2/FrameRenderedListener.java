/*
 * Forwards MediaCodec frame-rendered callbacks, adding the captured session in front of the codec,
 * the presentation time and the render time. Mode 0 casts the listener to ij_2, and any other mode
 * casts it to q23. If mode and listener do not match, the cast fails when the first frame is
 * reported.
 */
package app.callbacks2;

import android.media.MediaCodec;

import yads.ij_2;
import yads.oi1;
import yads.pi1;
import yads.q23;

public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener {
    public final int mode;
    public final pi1 listener;
    public final oi1 session;

    public FrameRenderedListener(pi1 listener, oi1 session, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.session = session;
    }

    @Override
    public final void onFrameRendered(MediaCodec mediaCodec, long presentationTimeUs, long nanoTime) {
        switch (this.mode) {
            case 0:
                ((ij_2) this.listener).a(this.session, mediaCodec, presentationTimeUs, nanoTime);
                return;
            default:
                ((q23) this.listener).a(this.session, mediaCodec, presentationTimeUs, nanoTime);
                return;
        }
    }
}
