/* Stand-in for the ad SDK's copy of Media3's playback-thread player (ExoPlayerImplInternal) under its minified name; called members only. */
package io.bidmachine.media3.exoplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import mediautil.HandlerWrapper;

/**
 * Takes the messages the player sends it on its handler (h): 17 sets the playlist, 32 the volume; there is no
 * renderer behind it, so it only keeps what it was told until it is released.
 */
public final class lpt8_2 implements Handler.Callback {
    public final HandlerWrapper h;
    public lpt6 playlist;
    public float volume = 1f;
    public boolean released;

    public lpt8_2(Looper looper) {
        this.h = new HandlerWrapper(new Handler(looper, this));
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (released) {
            return true;
        }
        if (msg.what == 17) {
            playlist = (lpt6) msg.obj;
        } else if (msg.what == 32) {
            volume = (Float) msg.obj;
        }
        return true;
    }

    /** Releases the playback thread; true as it is done at once. */
    public boolean else_() {
        released = true;
        h.handler.removeCallbacksAndMessages(null);
        return true;
    }

    /** The player's analytics collector, and its renderers, each in a holder (super_). */
    public app.config.model.EventCollector w;
    public Holder[] final_ = new Holder[0];

    public static final class Holder {
        public Object super_;
    }
}
