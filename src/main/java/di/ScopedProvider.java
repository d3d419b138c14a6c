package di;

import java.util.Objects;

public final class ScopedProvider implements Provider {
    /**
     * Sentinel for "no value yet", compared by identity, so a null from the delegate is still
     * cached.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider delegate;
    public volatile Object instance = UNINITIALIZED;

    public ScopedProvider(Provider delegate) {
        this.delegate = delegate;
    }

    /** Wraps {@code delegate} such that its value is created once and then cached. */
    public static Provider scoped(Provider delegate) {
        Objects.requireNonNull(delegate);
        // An already scoped provider is returned as is, so no second cache layer is added.
        return (delegate instanceof ScopedProvider) ? delegate : new ScopedProvider(delegate);
    }

    @SuppressWarnings("GuardedBy")
    // Double-checked locking: instance is volatile, so a value once set is seen without locking.
    @Override
    public Object get() {
        Object lastInstance = instance;
        if (lastInstance == UNINITIALIZED) {
            synchronized (this) {
                lastInstance = instance;
                if (lastInstance == UNINITIALIZED) {
                    Object created = delegate.get();
                    // The lock is reentrant, so the delegate can call get() again on this thread
                    // and set instance first. A different result from that call throws.
                    Object current = instance;
                    if (current != UNINITIALIZED && current != created) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                                + current + " & " + created + ". This is likely due to a circular dependency.");
                    }
                    instance = lastInstance = created;
                    /*
                     * Null out the reference to the delegate so we can garbage collect it.
                     */
                    delegate = null;
                }
            }
        }
        return lastInstance;
    }
}
