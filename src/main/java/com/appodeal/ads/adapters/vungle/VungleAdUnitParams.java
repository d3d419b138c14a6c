package com.appodeal.ads.adapters.vungle;

import com.appodeal.ads.AdUnitParams;

/**
 * What a Vungle request needs: the placement the ad is asked for.
 */
public final class VungleAdUnitParams implements AdUnitParams {

    public final String placementId;

    public VungleAdUnitParams(String placementId) {
        this.placementId = placementId;
    }
}
