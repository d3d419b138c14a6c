package app.ads2

import com.chartboost.sdk.internal.Model.CBError

// Outcome of an ad load request with timing and error info.
data class LoadResult(
    val appRequest: AppRequest,
    val adUnit: AdUnit? = null,
    val error: CBError?,
    val requestResponseCodeNs: Long = 0L,
    val readDataNs: Long = 0L,
)
