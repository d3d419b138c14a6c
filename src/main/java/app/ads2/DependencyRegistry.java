package app.ads2;

import android.app.Application;
import android.content.Context;

/**
 * The ad framework's one registry: it holds the shared components, which the app's context is
 * handed to when the registry is started.
 */
public final class DependencyRegistry {
    public static final DependencyRegistry instance = new DependencyRegistry();

    public final SdkComponents components = new SdkComponents();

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
}
