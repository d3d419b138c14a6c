/*
 * Wraps a ValueTransformer and forwards each method it implements unchanged to that delegate.
 * Before forwarding, it checks every reference argument with getClass(), so a null argument throws
 * NullPointerException here instead of inside the delegate.
 */
package app.ads2;

public final class ForwardingInterceptor implements ValueTransformer {

    public final ValueTransformer delegate;

    public ForwardingInterceptor(ValueTransformer delegate) {
        // A null delegate fails construction, and the field is final, so forwarding always has a
        // delegate.
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final TrackingEvent applyDefaults(TrackingEvent ctx) {
        ctx.getClass();
        // Returns the delegate's result as is; nothing is copied or changed here.
        return delegate.applyDefaults(ctx);
    }

    @Override
    public final void report(TrackingEvent ctx) {
        ctx.getClass();
        delegate.report(ctx);
    }

    @Override
    public final void reportKeyValue(String key, String value) {
        // Both key and value must be non-null.
        key.getClass();
        value.getClass();
        delegate.reportKeyValue(key, value);
    }

    @Override
    public final TrackingEvent applyFinish(TrackingEvent session) {
        session.getClass();
        return delegate.applyFinish(session);
    }

    @Override
    public final EventPayload applyImport(EventPayload payload) {
        payload.getClass();
        return delegate.applyImport(payload);
    }

    @Override
    public final TrackingEvent applyPackage(TrackingEvent ctx) {
        ctx.getClass();
        return delegate.applyPackage(ctx);
    }

    @Override
    public final TrackingConfig applyThrow(TrackingConfig persistent) {
        persistent.getClass();
        return delegate.applyThrow(persistent);
    }
}
