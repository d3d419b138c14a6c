/* Stand-in for a class of the InMobi SDK (the SDK is not in the app); called members only.
 * The configuration holder whose nested cache settings type the dispatchers cast to. */
package com.inmobi.media.core.config.models;

public class AdConfig {
    public static class WebAssetCacheConfig {
    }
}
