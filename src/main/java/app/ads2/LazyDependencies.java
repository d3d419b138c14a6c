package app.ads2;

import lazy.Lazy2;

public final class LazyDependencies {
    public final Lazy2 componentFactory;
    public final Lazy2 configFactory;
    public final Lazy2 sessionInfoSupplier;
    public final Lazy2 responseFactoryTask;
    public final Lazy2 sessionLambda;
    public final Lazy2 sessionStateProvider;

    /**
     * All five arguments must be non-null; each is checked before any holder is built.
     */
    public LazyDependencies(AdEventHandler2 lazyInstanceFactory, AdType adType, PackageSource appDataHolder, ImpressionMarker analyticsAdapter, ConfigProvider2 settings) {
        lazyInstanceFactory.getClass();
        adType.getClass();
        appDataHolder.getClass();
        analyticsAdapter.getClass();
        settings.getClass();

        // Holders are only created here. None is read, so no factory runs during construction.
        this.componentFactory =
                app.ads.util.AdHelper.synchronizedLazy(
                        new jj_2(lazyInstanceFactory, adType, this, appDataHolder));
        app.ads.util.AdHelper.synchronizedLazy(
                new ij_2(this, appDataHolder, settings));
        this.configFactory =
                app.ads.util.AdHelper.synchronizedLazy(
                        new oj_2(lazyInstanceFactory, appDataHolder, this, analyticsAdapter));
        this.sessionInfoSupplier =
                app.ads.util.AdHelper.synchronizedLazy(
                        new lj_2(appDataHolder, settings));
        this.responseFactoryTask =
                app.ads.util.AdHelper.synchronizedLazy(
                        new kj_2(appDataHolder, settings));
        this.sessionLambda =
                app.ads.util.AdHelper.synchronizedLazy(
                        new mj_2(lazyInstanceFactory));
        this.sessionStateProvider =
                app.ads.util.AdHelper.synchronizedLazy(
                        new pj(lazyInstanceFactory, appDataHolder, analyticsAdapter));
    }
}
