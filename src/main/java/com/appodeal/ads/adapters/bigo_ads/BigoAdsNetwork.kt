package com.appodeal.ads.adapters.bigo_ads

import com.appodeal.ads.networking.LoadingError
import sg.bigo.ads.api.AdError

/**
 * The BigoAds network as the adapters see it: how its error codes read as load failures.
 */
class BigoAdsNetwork {
    companion object {
        @JvmStatic
        fun mapError(adError: AdError): LoadingError = when (adError.code) {
            AdError.ERROR_CODE_NO_FILL -> LoadingError.NoFill
            AdError.ERROR_CODE_TIMEOUT -> LoadingError.TimeoutError
            AdError.ERROR_CODE_NETWORK_ERROR -> LoadingError.ConnectionError
            AdError.ERROR_CODE_INVALID_REQUEST -> LoadingError.IncorrectAdunit
            else -> LoadingError.InternalError
        }
    }
}
