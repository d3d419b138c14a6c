package com.appodeal.ads.adapters.applovin_max.mediation.amazon

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import kotlinx.coroutines.CoroutineScope

/**
 * Loads one Amazon bid of the given size; the caller bounds the wait (withTimeoutOrNull).
 */
internal class AmazonSizeLoadBlock(
    private val adSize: DTBAdSize
) : suspend (CoroutineScope) -> Pair<DTBAdResponse?, AdError?>? {

    override suspend fun invoke(scope: CoroutineScope): Pair<DTBAdResponse?, AdError?>? =
        AmazonAdLoader().loadBid(dtbAdSize = adSize, timeoutMs = Long.MAX_VALUE)
}
