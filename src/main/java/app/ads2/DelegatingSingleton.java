/*
 * Provides one process-wide tracking transformer that forwards each call, after a null check on
 * its arguments, to the session taken from the dependency registry.
 */
package app.ads2;

// Forwards every call to the shared delegate.
public final class DelegatingSingleton implements ValueTransformer {
    /**
     * Created during class initialization, so the registry's video events must be ready before
     * INSTANCE is first touched.
     */
    public static final DelegatingSingleton INSTANCE = new DelegatingSingleton();
    public final ValueTransformer delegate;

    public DelegatingSingleton() {
        // Read once here; a later change to the registry's session is not seen by this instance.
        this.delegate = DependencyRegistry.instance.getVideoEvents().getSession();
    }

    @Override
    public final TrackingEvent applyDefaults(TrackingEvent event) {
        // getClass serves as a null check, throwing NullPointerException before the delegate is
        // reached; the other methods do the same.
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
