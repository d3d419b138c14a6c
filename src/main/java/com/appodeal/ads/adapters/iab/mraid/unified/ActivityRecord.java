package com.appodeal.ads.adapters.iab.mraid.unified;

import com.appodeal.ads.AdUnitParams;
import com.appodeal.ads.RestrictedData;

/**
 * Immutable per-unit MRAID settings. Non-empty data is loaded as the creative; otherwise the
 * markup is requested.
 */
public final class ActivityRecord implements AdUnitParams {
    public final RestrictedData restrictedData;
    public final String adId;
    public final String markup;
    public final String data;
    public final String sessionId;
    public final String baseUrl;
    public final long timeoutMs;
    public final boolean fullLoad;
    public final boolean volatileFlag;
    public final int width;
    public final int height;
    public final int closeDelay;

    public ActivityRecord(RestrictedData restrictedData, String adId, String markup, String data, String sessionId,
            String baseUrl, long timeoutMs, boolean fullLoad, boolean volatileFlag, int width, int height, int closeDelay) {
        this.restrictedData = restrictedData;
        this.adId = adId;
        this.markup = markup;
        this.data = data;
        this.sessionId = sessionId;
        this.baseUrl = baseUrl;
        this.timeoutMs = timeoutMs;
        this.fullLoad = fullLoad;
        this.volatileFlag = volatileFlag;
        this.width = width;
        this.height = height;
        this.closeDelay = closeDelay;
    }
}
