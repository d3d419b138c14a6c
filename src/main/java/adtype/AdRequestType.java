package adtype;

/**
 * The SDK's server endpoints: config, install, prefetch, the get/show pair of each ad format and
 * click.
 */
public enum AdRequestType {
    CONFIG,
    INSTALL,
    PREFETCH,
    INTERSTITIAL_GET,
    INTERSTITIAL_SHOW,
    REWARDED_GET,
    REWARDED_SHOW,
    BANNER_GET,
    BANNER_SHOW,
    CLICK
}
