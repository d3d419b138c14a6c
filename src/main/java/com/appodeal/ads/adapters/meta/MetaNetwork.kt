package com.appodeal.ads.adapters.meta

import com.appodeal.ads.networking.LoadingError
import com.facebook.ads.AdError

/**
 * The Meta Audience Network as the adapters see it: how its error codes read as load failures.
 */
class MetaNetwork {
    companion object {
        @JvmStatic
        fun mapError(adError: AdError?): LoadingError = when (adError?.errorCode) {
            AdError.NO_FILL_ERROR_CODE, AdError.LOAD_TOO_FREQUENTLY_ERROR_CODE -> LoadingError.NoFill
            AdError.NETWORK_ERROR_CODE -> LoadingError.ConnectionError
            else -> LoadingError.InternalError
        }
    }
}
