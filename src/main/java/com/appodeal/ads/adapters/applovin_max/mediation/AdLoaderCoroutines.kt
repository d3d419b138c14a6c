/*
 * Fetches Amazon bids for a list of slots and copies them onto a MAX interstitial, rewarded or
 * banner-type ad as local extra parameters. Each apply function calls fetchAmazonBids with its
 * format and sets every returned key/value pair on the ad. fetchAmazonBids handles slots one at a
 * time, because mapNotNull is inline and each suspend call finishes before the next slot starts,
 * so the total wait can reach the sum of the slot timeouts. A slot adds nothing when the SDK is
 * absent, its UUID is empty, the format is unhandled or its load gives null.
 */
@file:JvmName("AdLoaderCoroutines")

package com.appodeal.ads.adapters.applovin_max.mediation

import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.appodeal.ads.adapters.applovin_max.mediation.amazon.AmazonBidLoaderHolder
import com.appodeal.ads.adapters.applovin_max.mediation.amazon.AmazonLoaderHolder
import com.appodeal.ads.adapters.applovin_max.mediation.amazon.AmazonSizeLoadBlock
import com.appodeal.ads.ext.logInternal
import kotlinx.coroutines.withTimeoutOrNull

// The Amazon SDK is optional; it is available only if its classes can be loaded.
private val isAmazonSdkAvailable by lazy {
    // runCatching catches Throwable, so a class that cannot be loaded gives false instead of
    // crashing, and lazy runs this check only once.
    runCatching {
        DTBAdSize::class.java
    }.fold(
        onSuccess = { true },
        onFailure = { false }
    )
}

internal suspend fun applyInterstitialBids(
    ad: MaxInterstitialAd,
    amazonSlotsList: ArrayList<AmazonSlotParams>
) {
    fetchAmazonBids(amazonSlotsList, MaxAdFormat.INTERSTITIAL).forEach { (string, any) ->
        ad.setLocalExtraParameter(string, any)
    }
}

internal suspend fun applyRewardedBids(
    ad: MaxRewardedAd,
    amazonSlotsList: ArrayList<AmazonSlotParams>
) {
    fetchAmazonBids(amazonSlotsList, MaxAdFormat.REWARDED).forEach { (string, any) ->
        ad.setLocalExtraParameter(string, any)
    }
}

internal suspend fun applyBannerBids(
    ad: MaxAdView,
    amazonSlotsList: ArrayList<AmazonSlotParams>,
    adFormat: MaxAdFormat
) {
    fetchAmazonBids(amazonSlotsList, adFormat).forEach { (string, any) ->
        ad.setLocalExtraParameter(string, any)
    }
}

internal suspend fun fetchAmazonBids(
    amazonSlotsList: ArrayList<AmazonSlotParams>,
    adFormat: MaxAdFormat
): List<Pair<String, Any?>> {
    return amazonSlotsList.mapNotNull { slot ->
        if (!isAmazonSdkAvailable) {
            logInternal("AmazonAdLoader", "Amazon SDK is not available")
            // Returning null from the lambda drops this slot from the result.
            return@mapNotNull null
        }

        val slotUuid = slot.slotUuid
        if (slotUuid.isEmpty()) {
            logInternal("AmazonAdLoader", "Slot UUID is empty")
            return@mapNotNull null
        }

        val timeoutMs = slot.timeoutMs
        val interstitialType = slot.interstitialType
        when (adFormat) {
            // For interstitials, only the exact value "video" picks a 320x480 video size;
            // "static", null or any other value gets the standard interstitial size.
            MaxAdFormat.INTERSTITIAL -> when (interstitialType) {
                "video" -> AmazonLoaderHolder.instance.loader.loadBid(
                    dtbAdSize = DTBAdSize.DTBVideo(320, 480, slotUuid),
                    timeoutMs = timeoutMs
                )

                "static" -> AmazonLoaderHolder.instance.loader.loadBid(
                    dtbAdSize = DTBAdSize.DTBInterstitialAdSize(slotUuid),
                    timeoutMs = timeoutMs
                )

                else -> AmazonLoaderHolder.instance.loader.loadBid(
                    dtbAdSize = DTBAdSize.DTBInterstitialAdSize(slotUuid),
                    timeoutMs = timeoutMs
                )
            }

            // Rewarded slots always request a 320x480 video size and go through
            // AmazonBidLoaderHolder, not AmazonLoaderHolder.
            MaxAdFormat.REWARDED -> AmazonBidLoaderHolder.instance.loader.loadBid(
                dtbAdSize = DTBAdSize.DTBVideo(320, 480, slotUuid),
                timeoutMs = timeoutMs
            )

            // Banner-type formats apply the timeout here: if the block runs past timeoutMs,
            // withTimeoutOrNull returns null and the slot is dropped.
            MaxAdFormat.BANNER -> {
                withTimeoutOrNull(timeoutMs, AmazonSizeLoadBlock(DTBAdSize(320, 50, slotUuid)))
            }

            MaxAdFormat.LEADER -> {
                withTimeoutOrNull(timeoutMs, AmazonSizeLoadBlock(DTBAdSize(728, 90, slotUuid)))
            }

            MaxAdFormat.MREC -> {
                withTimeoutOrNull(timeoutMs, AmazonSizeLoadBlock(DTBAdSize(300, 250, slotUuid)))
            }

            else -> null
        }
    }
}
