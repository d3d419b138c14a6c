package app.ads2

import com.chartboost.sdk.internal.Model.CBError
import kotlin.Unit

/*
 * ErrorReportLambda.kt
 *
 * Lambda that passes error data to ReportSink.
 */
class ErrorReportLambda(
    private val config: DownloadWrapper,
    private val error: CBError
) : (ReportSink) -> Unit {
    override fun invoke(sink: ReportSink) {
        // Same location-then-id order as the success report, with the error appended.
        sink.sendError(config.uriString, config.id, this.error)
    }
}
