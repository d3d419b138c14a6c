package app.ads2

import kotlin.Unit

/*
 * ConfigReportLambda.kt
 *
 * Passes the download's location and id to a DownloadListener.
 */
class ConfigReportLambda(private val download: DownloadWrapper) : (DownloadListener) -> Unit {
    override fun invoke(sink: DownloadListener) {
        // Sends the location before the id; onFailure uses the same order.
        sink.onSuccess(download.uriString, download.id)
    }
}
