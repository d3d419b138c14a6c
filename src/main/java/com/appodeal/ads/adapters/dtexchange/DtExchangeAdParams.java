package com.appodeal.ads.adapters.dtexchange;

import com.appodeal.ads.AdUnitParams;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;

/**
 * What a DT Exchange request needs: its spot id. Each load takes a new spot and a request for
 * that spot id.
 */
public final class DtExchangeAdParams implements AdUnitParams {

    public final String spotId;

    public DtExchangeAdParams(String spotId) {
        this.spotId = spotId;
    }

    public InneractiveAdSpot getAdSpot() {
        return InneractiveAdSpotManager.get().createSpot();
    }

    public InneractiveAdRequest getAdRequest() {
        return new InneractiveAdRequest(spotId);
    }
}
