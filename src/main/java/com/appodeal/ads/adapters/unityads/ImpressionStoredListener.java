/*
 * Forwards each impression that EventsTracker reports as stored to
 * UnityadsNetwork.handleImpressionStored. The network and context captured at construction are
 * passed along together with the ad type and price floor.
 */
package com.appodeal.ads.adapters.unityads;

import android.content.Context;

import com.appodeal.ads.modules.common.internal.adtype.AdType;
import com.appodeal.ads.utils.EventsTracker;

public final class ImpressionStoredListener implements EventsTracker.EventsListener {

    public final UnityadsNetwork network;
    public final Context context;

    public ImpressionStoredListener(UnityadsNetwork network, Context context) {
        this.network = network;
        this.context = context;
    }

    @Override
    public void onImpressionStored(AdType adType, String priceFloor) {
        UnityadsNetwork.handleImpressionStored(network, context, adType, priceFloor);
    }
}
