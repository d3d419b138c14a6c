/*
 * Forwards MediaPlayer video size changes, with width and height as reported, to a static handler
 * on either Wd or jc_2; the target is stored as Object and cast when the call is made.
 */
package app.dispatch2;

import android.media.MediaPlayer;

import com.inmobi.media.Wd;
import com.inmobi.media.jc_2;

public final class VideoSizeChangeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final int kind;
    public final Object target;

    public VideoSizeChangeListener(Object object, int i) {
        this.kind = i;
        this.target = object;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i2) {
        // Kind 0 requires a Wd target and any other kind a jc_2 target; a mismatch throws
        // ClassCastException here.
        switch (this.kind) {
            case 0:
                Wd.a((Wd) this.target, mediaPlayer, i, i2);
                return;
            default:
                jc_2.a((jc_2) this.target, mediaPlayer, i, i2);
                return;
        }
    }
}
