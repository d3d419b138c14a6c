package app.ads2;

import kotlin.jvm.functions.Function1;

public final class ConfigBundle {
    public final ContentLoader loader;
    public final Function1 listener;
    public final ValueTransformer options;
    public final String placement;
    public final EventSink factory;

    /**
     * listener is always DefaultFactory.INSTANCE and is never taken from the caller. All arguments
     * are null-checked, so none may be null.
     */
    public ConfigBundle(ContentLoader loader, EventSink factory, ValueTransformer options, String placement) {
        Function1 listener = DefaultFactory.INSTANCE;
        loader.getClass();
        factory.getClass();
        listener.getClass();
        options.getClass();
        placement.getClass();
        this.loader = loader;
        this.listener = listener;
        this.factory = factory;
        this.options = options;
        this.placement = placement;
    }

    /**
     * The event tracker's parts (ConfigBundleFactory, the session's event lazy): the network it sends through, the
     * store its events are kept in, the session and the config's tracking limits.
     */
    public Object host;
    public PreferenceStore prefs;
    public ValueTransformer service;
    public TrackingConfig limits;

    public ConfigBundle(Object host, PreferenceStore prefs, ValueTransformer service, TrackingConfig limits) {
        this.loader = null;
        this.listener = null;
        this.factory = null;
        this.options = null;
        this.placement = null;
        this.host = host;
        this.prefs = prefs;
        this.service = service;
        this.limits = limits;
    }

    /** The bundle's default listener: it does nothing with what it is handed. */
    public static final class DefaultFactory implements Function1 {
        public static final DefaultFactory INSTANCE = new DefaultFactory();

        @Override
        public Object invoke(Object value) {
            return kotlin.Unit.INSTANCE;
        }
    }
}
