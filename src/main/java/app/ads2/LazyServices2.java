package app.ads2;

public final class LazyServices2 implements FilterHost {
    public final lazyinit.Lazy2 primary;
    public final lazyinit.Lazy2 secondary;
    public final lazyinit.Lazy2 tertiary;
    public final lazyinit.Lazy2 derived;

    /**
     * Each service is built on first access by its initializer. primary and derived get this
     * instance so they can reach the other services.
     */
    public LazyServices2(final AdEventHandler2 host, ConfigProvider2 configProvider) {
        host.getClass();
        configProvider.getClass();
        primary = app.ads.util.AdHelper.lazy(new PrimaryInitializer(host, configProvider, this));
        secondary = app.ads.util.AdHelper.lazy(new SecondaryInitializer(host));
        tertiary = app.ads.util.AdHelper.lazy(new TertiaryInitializer(host));
        derived = app.ads.util.AdHelper.lazy(new DerivedInitializer(this));
    }
}
