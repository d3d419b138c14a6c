package app.ads2;

import org.json.JSONObject;

/**
 * The ad framework's configuration, read from the stored config JSON.
 */
public final class SdkConfig {
    public final boolean verboseLogging;
    // Read by the SDK's cache, prefetch, privacy and OM code; no parser of the tree fills them.
    public long maxBytes;
    public java.util.List foldersToInvalidate;
    public long maxFileAgeDays;
    public TrackingConfig trackingConfig;
    public VideoPreCachingConfig videoPreCachingConfig;
    public String warningMessage;
    public boolean disableAds;
    public boolean disableOptimization;
    public boolean prefetchEnabled;
    public long prefetchSessionMinutes;
    public String configId;
    public boolean enabled;
    public String variant;
    public CylaLixModel cylaLix;
    public boolean accountDisabled;
    public Object instanceValue;
    public Object synchronizedValue;
    public String breakValue;
    /** Whether a click may use the creative's own link; the config key that sets it is not in the tree, so it stays false. */
    public boolean useCreativeClickUrl;
    /** The consent keys the config lets through; its key is not in the tree either, so it stays null. */
    public com.appodeal.ads.adapters.iab.unified.com8_2 whitelist;
    /** The banner switch (BannerAdapter reads it as a BooleanLatch: one that is down blocks banners); its key is not in the tree, so it stays null. */
    public Object latch;

    public SdkConfig(JSONObject config) {
        this.verboseLogging = config.optBoolean("verboseLogging", false);
    }
}
