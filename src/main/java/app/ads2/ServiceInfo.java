package app.ads2;

/**
 * What LazyDependencies' sessionInfoSupplier lazy holds (nothing reads it): the same four parts
 * the install and config handlers are made from: the repository's request executor, body
 * collector and endpoint settings, and the tracking session.
 */
public final class ServiceInfo {
    public final RequestExecutor executor;
    public final DeviceInfoCollector collector;
    public final ValueTransformer session;
    public final AppConfig config;

    public ServiceInfo(RequestExecutor executor, DeviceInfoCollector collector, ValueTransformer session, AppConfig config) {
        this.executor = executor;
        this.collector = collector;
        this.session = session;
        this.config = config;
    }
}
