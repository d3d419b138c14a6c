/*
 * Holds eight collaborators supplied to the constructor and sixteen components built lazily.
 * Thirteen of the initializers receive this container, so on first read they can use its fields or
 * other Lazy values. The other three are shared singleton initializers.
 */
package app.ads2;

import kotlin.Lazy;
import kotlin.LazyKt;


public final class Dependencies {

    public final AdEventHandler2 host;

    public final PackageSource appDataHolder;

    public final AbstractOptions options;

    public final LazyAdProvider lazyAdProvider;

    public final ImpressionMarker impressionMarker;

    public final app.tasks.SdkInfo sdkInfo;

    public final DefaultSettings settings;

    public final ConfigProvider2 configSource;
    public final Lazy providerBuilder;
    public final Lazy serviceProvider;
    public final Lazy sdkImplFactory;
    public final Lazy lazyAdapterProvider;
    public final Lazy deviceRegistry;
    public final Lazy adStateFactory;
    public final Lazy serviceFactory;
    public final Lazy adapterProvider;

    public final Lazy objectFactory;
    public final Lazy requestParamsFactory;
    public final Lazy payloadFactory;

    public final Lazy reportFactory;
    public final Lazy bridgeFactory;
    public final Lazy queueFactory;
    public final Lazy adSessionFactory;
    public final Lazy lazyAdComponent;

    public Dependencies(AdEventHandler2 host, PackageSource appDataHolder, AbstractOptions options, LazyAdProvider lazyAdProvider, ImpressionMarker impressionMarker, app.tasks.SdkInfo sdkInfo, DefaultSettings settings, ConfigProvider2 configSource) {
        // Seven of the eight arguments are null-checked with getClass(); sdkInfo is not, so it may
        // be null.
        host.getClass();
        appDataHolder.getClass();
        options.getClass();
        lazyAdProvider.getClass();
        impressionMarker.getClass();
        settings.getClass();
        configSource.getClass();

        this.host = host;
        this.appDataHolder = appDataHolder;
        this.options = options;
        this.lazyAdProvider = lazyAdProvider;
        this.impressionMarker = impressionMarker;
        this.sdkInfo = sdkInfo;
        this.settings = settings;
        this.configSource = configSource;

        // Only the Lazy holders are created here. No getValue is called, so nothing is computed
        // during construction.
        this.providerBuilder =
                LazyKt.lazy(new ProviderBuilder(this));
        // LazyKt.lazy without a mode uses synchronized initialization: the value is computed once
        // even if several threads read it first at the same time, and a throwing initializer is
        // retried on the next read.
        this.serviceProvider =
                LazyKt.lazy(new ServiceProvider(this));
        // Singleton initializer; unlike most here, it does not receive this container.
        this.sdkImplFactory =
                LazyKt.lazy(
                        SdkImplFactory.INSTANCE);
        this.lazyAdapterProvider =
                LazyKt.lazy(new LazyAdapterProvider(this));
        // j4 receives this container like the other instance initializers.
        this.deviceRegistry =
                LazyKt.lazy(new j4(this));
        this.adStateFactory =
                LazyKt.lazy(new AdStateFactory(this));
        this.serviceFactory =
                LazyKt.lazy(new i4(this));
        this.adapterProvider =
                LazyKt.lazy(new AdapterProvider(this));

        // Another singleton initializer that does not receive this container.
        this.objectFactory =
                LazyKt.lazy(
                        EmptyHolderFactory.INSTANCE);
        this.requestParamsFactory =
                LazyKt.lazy(new RequestParamsFactory(this));
        this.payloadFactory =
                LazyKt.lazy(new PayloadFactory(this));

        this.reportFactory =
                LazyKt.lazy(new ReportFactory(this));
        this.bridgeFactory =
                LazyKt.lazy(new BridgeFactory(this));
        this.queueFactory =
                LazyKt.lazy(new QueueFactory(this));
        // The third singleton initializer; the remaining Lazy fields all pass this container.
        this.adSessionFactory =
                LazyKt.lazy(
                        DefaultAdSessionFactory.INSTANCE);
        this.lazyAdComponent =
                LazyKt.lazy(new LazyAdComponent(this));
    }
}
