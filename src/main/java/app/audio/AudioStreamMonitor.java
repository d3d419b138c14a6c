/*
 * Listens for AudioTrack stream events. registerCallback delivers them to the callback through a
 * handler bound to the constructing thread's Looper. unregisterCallback detaches the callback and
 * drops every pending message on that handler.
 */
package app.audio;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import j$.util.Objects;

public final class AudioStreamMonitor {

    public final Handler handler;
    public final CacheEntry owner;
    public final TrackStreamCallback callback;

    public AudioStreamMonitor(CacheEntry owner) {
        this.owner = owner;
        // Binds to the current thread's Looper, so the constructor needs a thread that has one.
        this.handler = new Handler(Looper.myLooper());
        this.callback = new TrackStreamCallback(this, 0);
    }

    public void unregisterCallback(AudioTrack audioTrack) {
        audioTrack.unregisterStreamEventCallback(this.callback);
        this.handler.removeCallbacksAndMessages(null);
    }

    public void registerCallback(AudioTrack audioTrack) {
        Handler handler = this.handler;
        Objects.requireNonNull(handler);
        audioTrack.registerStreamEventCallback(new HandlerExecutor(handler), this.callback);
    }
}
