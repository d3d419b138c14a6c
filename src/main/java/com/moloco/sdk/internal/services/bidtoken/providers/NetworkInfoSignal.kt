package com.moloco.sdk.internal.services.bidtoken.providers

import app.util2.AppUtils

/**
 * Contains network information signals.
 */
internal data class NetworkInfoSignal(
    val mobileCountryCode: Int?, // Mobile country code
    val mobileNetworkCode: Int?, // Mobile network code
    val networkRestricted: Boolean?, // Indicates if the network is restricted
    val networkType: AppUtils? // Type of the network
)
