package io.sentry.android.core.cache;

import events.ErrorEventSource;

/**
 * Stand-in for the crash reporter's cached-envelope source (machine-made name); called members only.
 * Made with a kind and two values: as a log entry (kinds 8 and 16) it renders them; as a source it
 * reports the value it holds to the emitter it is given; as a media event (kind 5, made by media.source.EventDispatcher
 * with itself and the track info) it tells a listener of the new downstream format.
 */
public class Com1_2 implements ErrorEventSource, mediautil.MediaEvent {
    public final int kind;
    public final Object a;
    public final Object b;

    public Com1_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    public void finally_(io.reactivex.rxjava3.internal.operators.observable.Com1_2 emitter) throws Exception {
        emitter.onNext(this.b);
    }

    @Override
    public Object get() {
        // Kind 16 carries the message itself.
        if (this.kind == 16) {
            return this.b;
        }
        return this.kind + " (" + this.a + ", " + this.b + ")";
    }

    @Override
    public void accept(Object listener) {
        media.source.EventDispatcher dispatcher = (media.source.EventDispatcher) this.a;
        ((events.AdFragment) listener).onDownstreamFormatChanged(dispatcher.windowIndex, dispatcher.parentSource, (app.media.TrackInfo) this.b);
    }
}
