package app.ads2

import com.chartboost.sdk.internal.Model.CBError
import kotlin.Unit

/*
 * ErrorReportLambda.kt
 *
 * Lambda that passes error data to a DownloadListener.
 */
class ErrorReportLambda(
    private val config: DownloadWrapper,
    private val error: CBError
) : (DownloadListener) -> Unit {
    override fun invoke(sink: DownloadListener) {
        // Same location-then-id order as the success report, with the error appended.
        sink.onFailure(config.uriString, config.id, this.error)
    }
}
