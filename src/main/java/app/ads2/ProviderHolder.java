/*
 * Implements ConfigProvider2 by wrapping five factories in Kotlin lazies built from three injected
 * lazy dependencies. Each factory runs only on the first read of its lazy, and later reads reuse
 * that result. Three of the factories receive this holder itself. The tracker lazy uses a shared
 * singleton factory. getSession exposes the session value.
 */
package app.ads2;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.annotation.NonNull;

public final class ProviderHolder implements ConfigProvider2  {

    public ProviderHolder(
            @NonNull Lazy preferences,
            @NonNull Lazy service3Holder,
            @NonNull Lazy componentHolder
    ) {
        sessionLazy = LazyKt.lazy(new ComponentsFactory(componentHolder, this, service3Holder));
        clickLazy = LazyKt.lazy(new LazyServiceInfoSupplier(service3Holder));
        impressionLazy = LazyKt.lazy(new PreferenceStoreFactory(preferences, this));
        trackerLazy = LazyKt.lazy(PrefsSerializerFactory.INSTANCE);
        eventLazy = LazyKt.lazy(new ConfigBundleFactory(service3Holder, this));
    }

    public final Lazy sessionLazy;
    public final Lazy clickLazy;
    public final Lazy impressionLazy;
    public final Lazy trackerLazy;
    public final Lazy eventLazy;

    @Override
    public final @NonNull ValueTransformer getSession() {
        // The first call runs ComponentsFactory, and its result is cast to ValueTransformer.
        return (ValueTransformer) sessionLazy.getValue();
    }

}
