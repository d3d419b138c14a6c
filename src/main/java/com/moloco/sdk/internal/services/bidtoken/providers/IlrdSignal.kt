package com.moloco.sdk.internal.services.bidtoken.providers

/**
 * Contains session timestamps and impression counts.
 *
 * - sessionId: ID of the session
 * - sessionStartTs: Start time of the session
 * - lastImpressionTs: Time of the last impression
 * - bannerImpressionCount: Number of banner impressions during this session
 * - mrecImpressionCount: Number of mrec impressions during this session
 * - nativeImpressionCount: Number of native impressions during this session
 * - interstitialImpressionCount: Number of interstitial impressions during this session
 * - rewardedImpressionCount: Number of rewarded impressions during this session
 */
internal data class IlrdSignal(
    val sessionId: String,
    val sessionStartTs: Long,
    val lastImpressionTs: Long,
    val bannerImpressionCount: Int,
    val mrecImpressionCount: Int,
    val nativeImpressionCount: Int,
    val interstitialImpressionCount: Int,
    val rewardedImpressionCount: Int
)
