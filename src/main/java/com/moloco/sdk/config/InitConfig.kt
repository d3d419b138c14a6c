package com.moloco.sdk.config

import android.content.Context

/**
 * @property appId App id
 * @property postAnalyticsUrl Analytics url
 * @property context App context
 * @property requestPeriodSeconds Request period in seconds
 * @property clientOptions Client options
 */
data class InitConfig(
    val appId: String,
    val postAnalyticsUrl: String,
    val context: Context,
    val requestPeriodSeconds: Long,
    val clientOptions: Map<*, *>,
)
