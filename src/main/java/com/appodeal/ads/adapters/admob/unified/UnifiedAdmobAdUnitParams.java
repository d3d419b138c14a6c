package com.appodeal.ads.adapters.admob.unified;

import com.appodeal.ads.AdUnitParams;

/**
 * What an AdMob request needs: the ad unit it is for.
 */
public final class UnifiedAdmobAdUnitParams implements AdUnitParams {

    public final String adUnitId;

    public UnifiedAdmobAdUnitParams(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
