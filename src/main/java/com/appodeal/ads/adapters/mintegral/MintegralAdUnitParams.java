package com.appodeal.ads.adapters.mintegral;

import com.appodeal.ads.AdUnitParams;

/**
 * What a Mintegral request needs: its placement and unit, and whether video plays muted.
 */
public final class MintegralAdUnitParams implements AdUnitParams {

    public final String placementId;
    public final String unitId;
    public final boolean muted;

    public MintegralAdUnitParams(String placementId, String unitId, boolean muted) {
        this.placementId = placementId;
        this.unitId = unitId;
        this.muted = muted;
    }
}
