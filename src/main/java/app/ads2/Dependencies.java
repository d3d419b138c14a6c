package app.ads2;

import lazy.Lazy2;

/**
 * Holds eight direct collaborators plus lazy holders whose factories receive this object.
 */
public final class Dependencies {

    public final AdEventHandler2 host;

    public final PackageSource appDataHolder;

    public final AbstractOptions options;

    public final LazyAdProvider lazyAdProvider;

    public final ImpressionMarker impressionMarker;

    public final app.tasks.SdkInfo sdkInfo;

    public final DefaultSettings settings;

    public final ConfigProvider2 configSource;
    public final Lazy2 providerBuilder;
    public final Lazy2 serviceProvider;
    public final Lazy2 sdkImplFactory;
    public final Lazy2 lazyAdapterProvider;
    public final Lazy2 deviceRegistry;
    public final Lazy2 adStateFactory;
    public final Lazy2 serviceFactory;
    public final Lazy2 adapterProvider;

    public final Lazy2 objectFactory;
    public final Lazy2 requestParamsFactory;
    public final Lazy2 payloadFactory;

    public final Lazy2 reportFactory;
    public final Lazy2 bridgeFactory;
    public final Lazy2 queueFactory;
    public final Lazy2 adSessionFactory;
    public final Lazy2 lazyAdComponent;

    /**
     * Every argument except sdkInfo is null-checked, so sdkInfo may be null.
     */
    public Dependencies(AdEventHandler2 host, PackageSource appDataHolder, AbstractOptions options, LazyAdProvider lazyAdProvider, ImpressionMarker impressionMarker, app.tasks.SdkInfo sdkInfo, DefaultSettings settings, ConfigProvider2 configSource) {
        host.getClass();
        appDataHolder.getClass();
        options.getClass();
        lazyAdProvider.getClass();
        impressionMarker.getClass();
        settings.getClass();
        configSource.getClass();

        // Plain fields are assigned before any lazy holder is built. Factories that capture this
        // therefore see them already set.
        this.host = host;
        this.appDataHolder = appDataHolder;
        this.options = options;
        this.lazyAdProvider = lazyAdProvider;
        this.impressionMarker = impressionMarker;
        this.sdkInfo = sdkInfo;
        this.settings = settings;
        this.configSource = configSource;

        // Only the Lazy2 holders are created here. No getValue is called, so nothing is computed
        // during construction.
        this.providerBuilder =
                app.ads.util.AdHelper.synchronizedLazy(new c4(this));
        this.serviceProvider =
                app.ads.util.AdHelper.synchronizedLazy(new d4(this));
        // Three holders use shared INSTANCE factories rather than factories bound to this object.
        this.sdkImplFactory =
                app.ads.util.AdHelper.synchronizedLazy(
                        SdkImplFactory.INSTANCE);
        this.lazyAdapterProvider =
                app.ads.util.AdHelper.synchronizedLazy(new o4(this));
        this.deviceRegistry =
                app.ads.util.AdHelper.synchronizedLazy(new j4(this));
        this.adStateFactory =
                app.ads.util.AdHelper.synchronizedLazy(new a4_2(this));
        this.serviceFactory =
                app.ads.util.AdHelper.synchronizedLazy(new i4(this));
        this.adapterProvider =
                app.ads.util.AdHelper.synchronizedLazy(new h4(this));

        this.objectFactory =
                app.ads.util.AdHelper.synchronizedLazy(
                        ObjectFactory2.INSTANCE);
        this.requestParamsFactory =
                app.ads.util.AdHelper.synchronizedLazy(new e4_2(this));
        this.payloadFactory =
                app.ads.util.AdHelper.synchronizedLazy(new p4(this));

        this.reportFactory =
                app.ads.util.AdHelper.synchronizedLazy(new b4_2(this));
        this.bridgeFactory =
                app.ads.util.AdHelper.synchronizedLazy(new f4_2(this));
        this.queueFactory =
                app.ads.util.AdHelper.synchronizedLazy(new l4(this));
        this.adSessionFactory =
                app.ads.util.AdHelper.synchronizedLazy(
                        DefaultAdSessionFactory.INSTANCE);
        this.lazyAdComponent =
                app.ads.util.AdHelper.synchronizedLazy(new g4_2(this));
    }
}
