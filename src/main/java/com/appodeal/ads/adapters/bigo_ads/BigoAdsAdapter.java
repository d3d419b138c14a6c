package com.appodeal.ads.adapters.bigo_ads;

import com.appodeal.ads.AdUnitParams;

/**
 * What a BigoAds request needs: the slot the ad is asked for.
 */
public final class BigoAdsAdapter implements AdUnitParams {

    public final String slotId;

    public BigoAdsAdapter(String slotId) {
        this.slotId = slotId;
    }
}
