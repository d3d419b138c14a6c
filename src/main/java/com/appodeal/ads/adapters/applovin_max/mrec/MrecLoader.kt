/*
 * Loads an MREC into the given MaxAdView after applying Amazon banner bids for the adapter's
 * slots, so loadAd is only called once that step has returned.
 */
package com.appodeal.ads.adapters.applovin_max.mrec

import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.appodeal.ads.adapters.applovin_max.AppLovinMaxAdapter
import com.appodeal.ads.adapters.applovin_max.mediation.applyBannerBids

class MrecLoader(private val adView: MaxAdView, private val adapter: AppLovinMaxAdapter) {

    suspend fun load() {
        applyBannerBids(adView, adapter.amazonSlots, MaxAdFormat.MREC)
        adView.loadAd()
    }
}
