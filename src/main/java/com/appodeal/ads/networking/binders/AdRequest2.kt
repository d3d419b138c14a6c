/*
 * Carries one ad request's type, format flags, main id, show, click and finish timestamps and
 * impression id as a Binder value; equality and hashing come from the data class.
 */
package com.appodeal.ads.networking.binders

internal data class AdRequest2(
    val adType: String,
    val rewardedVideo: Boolean?,
    val largeBanners: Boolean?,
    val mainId: String?,
    val showTimeStamp: Long?,
    val clickTimeStamp: Long?,
    val finishTimeStamp: Long?,
    val impressionId: String,
) : Binder {

    /**
     * Labels the text AdRequest rather than AdRequest2 and lists fields in constructor order.
     */
    override fun toString(): String =
        "AdRequest(adType=$adType, rewardedVideo=$rewardedVideo, largeBanners=$largeBanners" +
            ", mainId=$mainId, showTimeStamp=$showTimeStamp, clickTimeStamp=$clickTimeStamp" +
            ", finishTimeStamp=$finishTimeStamp, impressionId=$impressionId)"
}
