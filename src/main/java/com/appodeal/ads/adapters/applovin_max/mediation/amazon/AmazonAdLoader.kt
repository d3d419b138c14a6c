/*
 * Wraps an Amazon bid request for one ad size in a suspending call bounded by a timeout. The first
 * completed outcome, either a response or an error, is kept in cachedResult and returned by later
 * calls without a new request.
 */
package com.appodeal.ads.adapters.applovin_max.mediation.amazon

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.appodeal.ads.ext.logInternal
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withTimeoutOrNull

class AmazonAdLoader {

    // Result of the first load; later calls return it without loading again
    var cachedResult: Pair<DTBAdResponse?, AdError?>? = null

    suspend fun loadBid(
        dtbAdSize: DTBAdSize,
        timeoutMs: Long
    ): Pair<DTBAdResponse?, AdError?>? {
        return cachedResult
            ?.also {
                logInternal("AmazonAdLoader", "all load calls except the first one are ignored")
            }
            ?: withTimeoutOrNull(timeoutMs) {
                suspendCoroutine<Pair<DTBAdResponse?, AdError?>> { cont ->
                    DTBAdRequest().apply {
                        setSizes(dtbAdSize)
                        loadAd(object : DTBAdCallback {
                            override fun onSuccess(response: DTBAdResponse) {
                                // Exactly one side of the pair is non-null: the response here, the
                                // error in onFailure.
                                cont.resume(response to null)
                            }

                            override fun onFailure(error: AdError) {
                                cont.resume(null to error)
                            }
                        })
                    }
                }
            }.also { cachedResult = it }
    }
}
