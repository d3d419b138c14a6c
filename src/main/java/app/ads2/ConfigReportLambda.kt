package app.ads2

import kotlin.Unit

/*
 * ConfigReportLambda.kt
 *
 * Passes the download's location and id to a ReportSink.
 */
class ConfigReportLambda(private val download: DownloadWrapper) : (ReportSink) -> Unit {
    override fun invoke(sink: ReportSink) {
        // Sends the location before the id; sendError uses the same order.
        sink.send(download.uriString, download.id)
    }
}
