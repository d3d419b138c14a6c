/*
 * Reports the outcome of an asset download for one load request. On success it hands the request
 * and its ad unit to the callback. On failure it first reports an asset download error, then hands
 * the callback an invalid-response error for the same request.
 */
package app.ads2

import app.ads2.AdUnit
import app.ads2.BidResponseProcessor
import app.ads2.BooleanCallback
import app.ads2.LoadParams
import app.ads2.LoadResult
import app.ads2.ErrorType
import com.chartboost.sdk.internal.Model.CBError

class AssetDownloadCallback2(
    val processor: BidResponseProcessor,
    val callback: (LoadResult) -> Unit,
    val wrapper: LoadParams,
    val reporter: AdUnit
) : BooleanCallback {
    override fun onResult(success: Boolean) {
        val appRequest = wrapper.appRequest
        if (success) {
            callback(LoadResult(appRequest, reporter))
        } else {
            val errorType = ErrorType.ASSET_DOWNLOAD_ERROR
            val location = appRequest.location
            // A request with no bid response is reported with an empty string instead of null.
            val str = appRequest.bidResponse ?: ""
            processor.reportError(errorType, location, str, "ASSETS_DOWNLOAD_FAILURE")
            // The failure result carries no ad unit, only the request and the error.
            callback(LoadResult(appRequest, error = CBError(CBError.com3_2.INVALID_RESPONSE, "Error parsing response")))
        }
    }
}
