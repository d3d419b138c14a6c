package app.ads2;

import app.ads.util.AdHelper;
import app.lazy.Lazy2;

public final class LazyServices implements ImpressionMarker {
    public final Lazy2 repositoryLazy;
    public final Lazy2 schedulerLazy;
    public final Lazy2 trackerLazy;

    public LazyServices(AdEventHandler2 adEventHandler2, PackageSource packageSource) {
        adEventHandler2.getClass();
        packageSource.getClass();
        this.repositoryLazy = AdHelper.synchronizedLazy(new ServiceBuilder(adEventHandler2, packageSource));
        this.schedulerLazy = AdHelper.synchronizedLazy(ModelFactory.INSTANCE);
        // ConfigFactory receives this object itself rather than any one of its lazies.
        this.trackerLazy = AdHelper.synchronizedLazy(new ConfigFactory(this));
    }

    /**
     * The first call triggers construction of the repository; later calls return the same value.
     */
    public final ServiceBundle getRepository() {
        return (ServiceBundle) this.repositoryLazy.getValue();
    }
}
