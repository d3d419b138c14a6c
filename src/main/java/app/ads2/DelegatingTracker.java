/*
 * Wraps a tracking transformer, passing each call through unchanged after rejecting null
 * arguments, and keeps a dispatch holder alongside it.
 */
package app.ads2;

import app.common.DispatchHolder;

// Forwards every call to the delegate.
public final class DelegatingTracker implements ValueTransformer {
    /**
     * Not null-checked in the constructor, so it may be null.
     */
    public final DispatchHolder source;
    public final ValueTransformer delegate;

    public DelegatingTracker(DispatchHolder source, ValueTransformer observability) {
        // Only the delegate is checked; a null delegate throws NullPointerException here rather
        // than on the first forwarded call.
        observability.getClass();
        this.source = source;
        this.delegate = observability;
    }

    @Override
    public final TrackingEvent applyDefaults(TrackingEvent event) {
        // Returns whatever the delegate returns, so any change to or copy of the event is decided
        // there.
        event.getClass();
        return this.delegate.applyDefaults(event);
    }

    @Override
    public final void report(TrackingEvent event) {
        event.getClass();
        this.delegate.report(event);
    }

    @Override
    public final void reportKeyValue(String key, String value) {
        // Both key and value must be non-null before the pair is forwarded.
        key.getClass();
        value.getClass();
        this.delegate.reportKeyValue(key, value);
    }

    @Override
    public final TrackingEvent applyFinish(TrackingEvent event) {
        event.getClass();
        return this.delegate.applyFinish(event);
    }

    @Override
    public final EventPayload applyImport(EventPayload payload) {
        payload.getClass();
        return this.delegate.applyImport(payload);
    }

    @Override
    public final TrackingEvent applyPackage(TrackingEvent event) {
        event.getClass();
        return this.delegate.applyPackage(event);
    }

    @Override
    public final TrackingConfig applyThrow(TrackingConfig config) {
        config.getClass();
        return this.delegate.applyThrow(config);
    }
}
