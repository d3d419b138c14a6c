package app.ads2;

import adtype.AdRequestType;
import java.net.URL;

/**
 * The SDK's endpoint settings (VideoRepository's config lazy, which ConfigFactory builds). No endpoint address is
 * in the tree, so it gives none.
 */
public final class AppConfig {

    /** The base address of the SDK's requests (RequestExecutor): the tree keeps none, so null. */
    public final String baseUrl = null;

    /** The address a request kind goes to: the tree keeps none (ChartboostDomain names hosts only, no paths), so null. */
    public final URL urlFor(AdRequestType type) {
        return null;
    }
}
