/*
 * Immutable per-load settings for a VAST fullscreen ad, read by VastFullscreenAd when it chooses a
 * load path and configures the request.
 */
package com.appodeal.ads.adapters.iab.vast.unified;

import com.appodeal.ads.AdUnitParams;
import com.appodeal.ads.RestrictedData;

public final class VastAdUnitParams implements AdUnitParams {
    public final RestrictedData restrictedData;
    /**
     * When ViewFinder.isValid accepts this, loading uses it directly; otherwise vastTag is passed
     * to the factory.
     */
    public final String vastContent;
    public final String vastTag;
    public final String extra;
    public final int skipOffset;
    public final long timeoutMs;
    /**
     * Copied into the request's allowClose flag.
     */
    public final boolean allowContinue;

    public VastAdUnitParams(RestrictedData restrictedData, String vastContent, String vastTag, String str, int skipOffset, long timeoutMs, boolean allowContinue) {
        this.restrictedData = restrictedData;
        this.vastContent = vastContent;
        this.vastTag = vastTag;
        this.extra = str;
        this.skipOffset = skipOffset;
        this.timeoutMs = timeoutMs;
        this.allowContinue = allowContinue;
    }
}
