/*
 * Starts an AppLovin MAX native ad load for the adapter's ad unit. Load and revenue events both go
 * to one MaxNativeAdListener2, which also holds the caller's callback, the SDK's country code and
 * the loader. The adapter's extra parameters are copied onto the loader before loadAd is called.
 */
package com.appodeal.ads.adapters.applovin_max.native_ad

import androidx.media3.exoplayer.hls.con_2
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.sdk.AppLovinSdk
import com.appodeal.ads.adapters.applovin_max.AppLovinMaxAdapter
import com.appodeal.ads.ext.logInternal
import com.appodeal.ads.modules.common.internal.context.ContextProvider
import com.appodeal.ads.unified.UnifiedNative
import com.appodeal.ads.unified.UnifiedNativeCallback
import com.appodeal.ads.unified.UnifiedNativeParams
import java.util.Objects

class NativeAdLoader2 : UnifiedNative<AppLovinMaxAdapter>() {
    override fun load(
        provider: ContextProvider,
        params: UnifiedNativeParams,
        params1: AppLovinMaxAdapter,
        callback: UnifiedNativeCallback
    ) {
        // Without a resumed activity the method returns without loading and without notifying the
        // callback.
        val activity = provider.resumedActivity ?: return
        val countryCode = AppLovinSdk.getInstance(activity).configuration.countryCode
        val nativeAdLoader = MaxNativeAdLoader(params1.adUnitId)
        // requireNonNull throws if the SDK configuration has no country code.
        val nativeAdLoader2 = MaxNativeAdListener2(callback, Objects.requireNonNull(countryCode), nativeAdLoader)
        nativeAdLoader.setRevenueListener(nativeAdLoader2)
        nativeAdLoader.setNativeAdListener(nativeAdLoader2)
        // Each pair is applied both as an extra parameter and as a local extra parameter before
        // loadAd below, so the values are part of this request.
        params1.extraParameters.forEach { (first, second) ->
            logInternal("ApplovinMaxNative", con_2.protected_("setExtraParameter/setLocalExtraParameter: ", first, " : ", second))
            nativeAdLoader.setExtraParameter(first, second)
            nativeAdLoader.setLocalExtraParameter(first, second)
        }
        nativeAdLoader.loadAd()
    }

    override fun onDestroy() {
        //nop
    }
}
