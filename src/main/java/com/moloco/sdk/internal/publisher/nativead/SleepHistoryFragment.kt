/*
 * Loads a native ad in three stages: fetching the bid, fetching its assets and attaching them,
 * after opening a metrics trace and logging a load attempt. The first stage to fail ends the load,
 * and its failure is returned unchanged. Only when all three succeed is the publisher told, on the
 * main thread.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.config.EventBuffer
import com.moloco.sdk.config.EventTrace
import com.moloco.sdk.internal.client_metrics_data.ClientMetricsData
import com.moloco.sdk.internal.client_metrics_data.MetricTag
import com.moloco.sdk.internal.publisher.PublisherCallback
import com.moloco.sdk.internal.publisher.PublisherListener
import com.moloco.sdk.publisher.createAdInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NativeAdLoader2.loadNativeAd(
    adUnitId: String,
    trace: EventTrace,
    callback: PublisherCallback,
): Result<FlagSettingListener> {
    // Kept as the load's start and passed to both attachAssets and onAdLoaded.
    val loadStartTime = System.currentTimeMillis()
    trace.sink.startTime.set(
        System.currentTimeMillis()
    )

    recorder.begin(loadEventTrace)

    recorder.record(
        EventBuffer(ClientMetricsData.LoadAdAttempt.EVENT).apply {
            // Tags the attempt with the request type's name in lower case.
            tag(
                MetricTag.AdType.key,
                requestType.name.lowercase()
            )
        }
    )

    val ad = fetchAd(adUnitId, trace, callback).getOrElse {
        return Result.failure(it)
    }
    val assetResult = fetchAssets(ad.adId, ad.bidResponse.response, callback = callback).getOrElse {
        return Result.failure(it)
    }

    val preparedAssets = attachAssets(ad.bidResponse.response, assetResult, callback = callback, inactiveAtMills = loadStartTime).getOrElse {
        return Result.failure(it)
    }

    // Notify the publisher on the main thread, once the assets are fetched and attached
    withContext(Dispatchers.Main) {
        // Takes adUnitId from the receiver, not from the parameter; callback must be a
        // PublisherListener or the cast throws.
        val adInfo = createAdInfo(this@loadNativeAd.adUnitId, ad.price, ad.bidId)
        (callback as PublisherListener).onAdLoaded(
            adInfo,
            loadStartTime,
            ad.bidResponse.response,
        )
    }

    return Result.success(FlagSettingListener(ad, assetResult, preparedAssets))
}
