/* Stand-in for a bundled WorkManager internal (machine-made name); called members only. */
package androidx.work;

/**
 * A cancellation's parts as WatchFaceIndexCallback.cancel reads them: the listener that handles it (b), else
 * the signal it is forwarded to (c) and the task that runs after it (d). As a media event (kind 18, made by
 * media.source.EventDispatcher with itself, its parent source and the track info) it tells a listener of media
 * discarded upstream.
 */
public final class Com1_2 implements mediautil.MediaEvent {
    public Object b;
    public Object c;
    public Object d;
    public int kind;

    public Com1_2() {
    }

    public Com1_2(Object b, Object c, Object d, int kind) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.kind = kind;
    }

    @Override
    public void accept(Object listener) {
        media.source.EventDispatcher dispatcher = (media.source.EventDispatcher) this.b;
        ((events.AdFragment) listener).onUpstreamDiscarded(dispatcher.windowIndex, (media.source2.ParamsHolder) this.c, (app.media.TrackInfo) this.d);
    }
}
