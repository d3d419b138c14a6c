/*
 * Container that builds its SDK components on demand. Each Lazy runs its factory on the first
 * getValue and returns the cached result afterwards, so nothing is constructed until a getter asks
 * for it. Most of the factories receive this container itself.
 */
package app.ads2;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.app.Application;


public final class SdkComponents implements ImpressionProviders {
    public Application application;
    public String appId;
    public String appName;

    /**
     * Kotlin's lazy uses synchronized initialization by default, so concurrent first calls still
     * build one instance.
     */
    public final Lazy adRegistry = LazyKt.lazy(new ApplicationStoreFactory(this));
    public final Lazy sessionRegistry = LazyKt.lazy(new VideoRepositoryFactory(this));
    public final Lazy eventTracker = LazyKt.lazy(new SessionFactoryProvider(this));
    public final Lazy configStore = LazyKt.lazy(SchedulerProviderFactory.INSTANCE);
    public final Lazy networkClient = LazyKt.lazy(new ParamsFactory(this));
    public final Lazy timerFactory = LazyKt.lazy(new DefaultSettingsFactory());
    public final Lazy storage = LazyKt.lazy(new ProviderHolderFactory(this));
    public final Lazy webViewPool = LazyKt.lazy(new ProviderFactory(this));
    public final Lazy logger = LazyKt.lazy(new SessionFactoryProviderAlt(this));
    public final Lazy analytics = LazyKt.lazy(new ListenerSetup(this));
    /** AdStore's name for the eventTracker lazy. */
    public final Lazy profile = eventTracker;

    @Override
    public final AdEventHandler2 getMediaSource() {
        return (AdEventHandler2) adRegistry.getValue();
    }

    @Override
    public final PackageSource getSessionAdapter() {
        return (PackageSource) sessionRegistry.getValue();
    }

    public final ExecutorProvider getConfigStore() {
        return (ExecutorProvider) configStore.getValue();
    }

    /** AdStore's name for getConfigStore. */
    public final ExecutorProvider scheduler() {
        return getConfigStore();
    }

    @Override
    public final AdEventsHolder getAdEvents() {
        return (AdEventsHolder) analytics.getValue();
    }

    @Override
    public final ConfigProvider2 getVideoEvents() {
        return (ConfigProvider2) storage.getValue();
    }

    public final Application getApplication() {
        // application has no default and must be assigned before this call; otherwise an error is
        // logged and an exception is thrown instead of returning null.
        Application app = this.application;
        if (app == null) {
            AdLog.error("Missing application. Cannot start Chartboost SDK.", null);
            throw new com.chartboost.sdk.impl.x3();
        }
        return app;
    }
}
