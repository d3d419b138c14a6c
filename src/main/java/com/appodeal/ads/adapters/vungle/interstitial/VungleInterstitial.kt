/*
 * Loads and shows a Vungle interstitial for the unified interstitial pipeline. Load builds an ad
 * tied to the resumed activity, attaches a listener that forwards SDK events to the callback,
 * starts loading and keeps the ad. Show plays the ad only when the SDK says it can play. onDestroy
 * detaches the listener and drops the ad.
 */
package com.appodeal.ads.adapters.vungle.interstitial

import android.app.Activity
import com.appodeal.ads.ShowError
import com.appodeal.ads.adapters.vungle.VungleAdUnitParams
import com.appodeal.ads.adapters.vungle.VungleInterstitialListener
import com.appodeal.ads.modules.common.internal.context.ContextProvider
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.unified.UnifiedInterstitial
import com.appodeal.ads.unified.UnifiedInterstitialCallback
import com.appodeal.ads.unified.UnifiedInterstitialParams
import com.vungle.ads.InterstitialAd

class VungleInterstitial : UnifiedInterstitial<VungleAdUnitParams>() {

    private var interstitialAd: InterstitialAd? = null

    override fun load(
        provider: ContextProvider,
        params: UnifiedInterstitialParams,
        adUnitParams: VungleAdUnitParams,
        callback: UnifiedInterstitialCallback,
    ) {
        val resumedActivity = provider.getResumedActivity()
        // With no resumed activity, no ad is created and load fails with InternalError.
        if (resumedActivity == null) {
            callback.onAdLoadFailed(LoadingError.InternalError)
            return
        }

        val vunglePlacement = adUnitParams.placementId
        val ad = InterstitialAd(resumedActivity, vunglePlacement)
            .apply {
                adListener = VungleInterstitialListener(callback)
            }
        ad.load()
        // The ad is kept so that show and onDestroy act on this same instance.
        interstitialAd = ad
    }

    override fun onDestroy() {
        // The listener is cleared first so that SDK events arriving after destroy no longer reach
        // the callback.
        interstitialAd?.adListener = null
        interstitialAd = null
    }

    override fun show(activity: Activity, callback: UnifiedInterstitialCallback) {
        // A null ad, whether never loaded or already destroyed, is treated like an unplayable one
        // and leads to ErrorDuringShow.
        if (interstitialAd?.canPlayAd() == true) {
            interstitialAd?.play()
        } else {
            callback.onAdShowFailed(ShowError.NetworkShowError.ErrorDuringShow.INSTANCE)
        }
    }
}
