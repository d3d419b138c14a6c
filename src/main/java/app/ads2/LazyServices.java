/*
 * Holds three services that are each built on first use through Kotlin lazy values, which by
 * default initialize once under synchronization.
 */
package app.ads2;

import kotlin.Lazy;
import kotlin.LazyKt;


public final class LazyServices implements ImpressionMarker {
    public final Lazy repositoryLazy;
    public final Lazy schedulerLazy;
    public final Lazy trackerLazy;

    public LazyServices(AdEventHandler2 adEventHandler2, PackageSource packageSource) {
        adEventHandler2.getClass();
        packageSource.getClass();
        this.repositoryLazy = LazyKt.lazy(new ServiceBuilder(adEventHandler2, packageSource));
        this.schedulerLazy = LazyKt.lazy(ModelFactory.INSTANCE);
        // The factory receives this, which is fully constructed by the time the value is first
        // read.
        this.trackerLazy = LazyKt.lazy(new ConfigFactory(this));
    }

    public final ServiceBundle getRepository() {
        return (ServiceBundle) this.repositoryLazy.getValue();
    }
}
