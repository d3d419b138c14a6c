package app.ads2;

import android.app.Application;
import android.content.Context;

/**
 * The ad framework's one registry: it holds the shared components, which the app's context is
 * handed to when the registry is started. The ad units take it as their providers: it hands out
 * its components'.
 */
public final class DependencyRegistry implements ImpressionProviders {
    public static final DependencyRegistry instance = new DependencyRegistry();

    public final SdkComponents components = new SdkComponents();

    /** The SDK's endpoint settings, read as the request executor is built. */
    public final AppConfig config = new AppConfig();

    /**
     * True once start gave the components their application.
     */
    public final boolean isInitialized() {
        return components.application != null;
    }

    /**
     * A context that is no Application's leaves the registry uninitialized.
     */
    public final void start(Context context) {
        try {
            components.application = (Application) context.getApplicationContext();
        } catch (Exception e) {
            AdLog.error("Cannot start the ad registry: " + e, e);
        }
    }

    @Override
    public final ConfigProvider2 getVideoEvents() {
        return components.getVideoEvents();
    }

    @Override
    public final AdEventsHolder getAdEvents() {
        return components.getAdEvents();
    }

    @Override
    public final PackageSource getSessionAdapter() {
        return components.getSessionAdapter();
    }

    @Override
    public final AdEventHandler2 getMediaSource() {
        return components.getMediaSource();
    }
}
