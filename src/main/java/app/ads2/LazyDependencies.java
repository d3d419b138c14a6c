/*
 * Holds seven components built lazily from five constructor arguments; nothing is built until a
 * Lazy is read. Three initializers also receive this holder, so on first build they can reach
 * sibling Lazy values.
 */
package app.ads2;

import kotlin.Lazy;
import kotlin.LazyKt;


public final class LazyDependencies {
    public final Lazy componentFactory;
    public final Lazy configFactory;
    public final Lazy forwardingAdapter;
    public final Lazy sessionInfoSupplier;
    public final Lazy responseFactoryTask;
    public final Lazy sessionLambda;
    public final Lazy sessionStateProvider;

    public LazyDependencies(AdEventHandler2 lazyInstanceFactory, ExecutorProvider adType, PackageSource appDataHolder, ImpressionMarker analyticsAdapter, ConfigProvider2 settings) {
        // All five arguments are null-checked, so a null fails construction before any Lazy is
        // created.
        lazyInstanceFactory.getClass();
        adType.getClass();
        appDataHolder.getClass();
        analyticsAdapter.getClass();
        settings.getClass();

        this.componentFactory =
                LazyKt.lazy(
                        new EventDispatcherFactory(lazyInstanceFactory, adType, this, appDataHolder));
        // Assigned before configFactory although declared after it; the order does not matter,
        // because no initializer runs here.
        this.forwardingAdapter =
                LazyKt.lazy(
                        new ij_2(this, appDataHolder, settings));
        this.configFactory =
                LazyKt.lazy(
                        new SdkControllerFactory(lazyInstanceFactory, appDataHolder, this, analyticsAdapter));
        // sessionInfoSupplier and responseFactoryTask are built from the same two arguments,
        // appDataHolder and settings.
        this.sessionInfoSupplier =
                LazyKt.lazy(
                        new SessionInfoSupplier(appDataHolder, settings));
        this.responseFactoryTask =
                LazyKt.lazy(
                        new ResponseFactoryTask(appDataHolder, settings));
        this.sessionLambda =
                LazyKt.lazy(
                        new SessionLambda(lazyInstanceFactory));
        this.sessionStateProvider =
                LazyKt.lazy(
                        new SessionStateProvider(lazyInstanceFactory, appDataHolder, analyticsAdapter));
    }
}
