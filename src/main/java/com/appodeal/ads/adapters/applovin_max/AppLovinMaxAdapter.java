package com.appodeal.ads.adapters.applovin_max;

import com.appodeal.ads.AdUnitParams;
import com.appodeal.ads.adapters.applovin_max.mediation.AmazonSlotParams;

import java.util.ArrayList;
import java.util.Map;

/**
 * What an AppLovin MAX request needs: its ad unit, the extras set on the request and the Amazon
 * slots whose bids go with it.
 */
public final class AppLovinMaxAdapter implements AdUnitParams {

    public final String adUnitId;
    public final Map<String, String> extraParameters;
    public final ArrayList<AmazonSlotParams> amazonSlots;

    public AppLovinMaxAdapter(String adUnitId, Map<String, String> extraParameters, ArrayList<AmazonSlotParams> amazonSlots) {
        this.adUnitId = adUnitId;
        this.extraParameters = extraParameters;
        this.amazonSlots = amazonSlots;
    }
}
