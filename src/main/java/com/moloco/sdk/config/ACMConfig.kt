/*
 * Holds app config; the hand-written hash and text cover the same four properties the generated
 * equals compares, so equal configs hash alike.
 */
package com.moloco.sdk.config

data class ACMConfig(
    var requestPeriodSeconds: Long,
    val clientOptions: Map<*, *>,
    val appId: String,
    var postAnalyticsUrl: String,
) {
    // Hash and text use the order appId, postAnalyticsUrl, requestPeriodSeconds, clientOptions
    override fun hashCode(): Int {
        var result = appId.hashCode()
        result = result * 31 + postAnalyticsUrl.hashCode()
        // Long.hashCode folds the high and low 32 bits together.
        result = result * 31 + requestPeriodSeconds.hashCode()
        result = result * 31 + clientOptions.hashCode()
        return result
    }

    override fun toString(): String =
        "ACMConfig(appId=$appId, postAnalyticsUrl=$postAnalyticsUrl, requestPeriodSeconds=$requestPeriodSeconds, clientOptions=$clientOptions)"
}
