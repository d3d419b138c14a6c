/*
 * Carries the Unity Ads placement id for one ad unit; toString prints it in single quotes, and a
 * null id prints as null.
 */
package com.appodeal.ads.adapters.unityads;

import com.appodeal.ads.AdUnitParams;

public final class UnityAdsAdUnitParams implements AdUnitParams {

    public final String placementId;

    public UnityAdsAdUnitParams(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String toString() {
        return "UnityAdsAdUnitParams(" +
                "placementId='" + placementId + "')";
    }
}
