package app.ads2;

import adtype.AdRequestType;
import java.net.URL;

/**
 * The SDK's endpoint settings, built by ConfigFactory (VideoRepository's config lazy) from the components'
 * repository and scheduler; it keeps both. No endpoint address is in the tree, so it gives none.
 */
public final class AppConfig {
    public final ServiceBundle repository;
    public final ModelObject scheduler;

    public AppConfig(ServiceBundle repository, ModelObject scheduler) {
        this.repository = repository;
        this.scheduler = scheduler;
    }

    /** The address a request kind goes to: the tree keeps none (ChartboostDomain names hosts only, no paths), so null. */
    public final URL urlFor(AdRequestType type) {
        return null;
    }
}
