package app.ads2;

import androidx.annotation.NonNull;
import app.ads.util.AdHelper;
import lazy.Lazy2;

public final class ProviderHolder implements ConfigProvider2  {

    public ProviderHolder(
            @NonNull Lazy2 preferences,
            @NonNull Lazy2 service3Holder,
            @NonNull Lazy2 componentHolder
    ) {
        // Factories get this before construction ends; the lazies call them on first read, once
        // all five fields are set.
        sessionLazy = AdHelper.synchronizedLazy(new ComponentsFactory(componentHolder, this, service3Holder));
        clickLazy = AdHelper.synchronizedLazy(new LazyServiceInfoSupplier(service3Holder));
        impressionLazy = AdHelper.synchronizedLazy(new PreferenceStoreFactory(preferences, this));
        trackerLazy = AdHelper.synchronizedLazy(VoFactory.INSTANCE);
        eventLazy = AdHelper.synchronizedLazy(new SessionFactory3(service3Holder, this));
    }

    public final Lazy2 sessionLazy;
    public final Lazy2 clickLazy;
    public final Lazy2 impressionLazy;
    public final Lazy2 trackerLazy;
    public final Lazy2 eventLazy;

    @Override
    public final @NonNull ValueTransformer getSession() {
        // The first call builds the session through ComponentsFactory; later calls return that
        // same value.
        return (ValueTransformer) sessionLazy.getValue();
    }

}
