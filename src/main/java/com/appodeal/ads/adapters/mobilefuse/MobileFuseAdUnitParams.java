package com.appodeal.ads.adapters.mobilefuse;

import com.appodeal.ads.AdUnitParams;

/**
 * What a MobileFuse request needs: the placement, and whether its video plays muted.
 */
public final class MobileFuseAdUnitParams implements AdUnitParams {

    public final String placementId;
    public final boolean muted;

    public MobileFuseAdUnitParams(String placementId, boolean muted) {
        this.placementId = placementId;
        this.muted = muted;
    }
}
