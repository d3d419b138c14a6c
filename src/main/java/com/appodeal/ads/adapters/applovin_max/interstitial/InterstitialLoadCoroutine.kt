/*
 * Fetches Amazon bids for the interstitial's slots, then starts its load once every bid has
 * returned.
 */
package com.appodeal.ads.adapters.applovin_max.interstitial

import com.applovin.mediation.ads.MaxInterstitialAd
import com.appodeal.ads.adapters.applovin_max.AppLovinMaxAdapter
import com.appodeal.ads.adapters.applovin_max.mediation.applyInterstitialBids

internal suspend fun InterstitialLoadCoroutine(
    interstitialAd: MaxInterstitialAd,
    parentLoader: AppLovinMaxAdapter
) {
    applyInterstitialBids(interstitialAd, parentLoader.amazonSlots)
    // This runs after bids are set, so the load carries them.
    interstitialAd.loadAd()
}
