/*
 * Prepares a template load for an impression. It marks the controller LOADING, points the ad
 * unit's base URL at the file cache directory and checks the template text. On success it calls
 * proceedLoading; on error it closes an ad already showing, or else reports the error to the
 * presenter. Without a controller it reports PENDING_IMPRESSION_ERROR for the request.
 */
package app.ads2

import com.chartboost.sdk.internal.Model.CBError
import java.io.File

internal class LoadTemplateCoroutine(
    private val holder: DelegatingController?,
    private val impression: AdContainerImpl,
    private val request: AppRequest
) {
    fun run() {
        var error: CBError.com2_2? = null
        val controller = holder
        if (controller != null) {
            val vh = controller.state
            // Set before any check, so the error paths below leave the state LOADING.
            controller.loadState = ViewState.LOADING
            val player = vh.adUnit
            val file = player.fileCache.paths.baseDir as File?
            if (file == null) {
                AdLog.error(
                    "External Storage path is unavailable or media not mounted",
                    null
                )
                error = CBError.com2_2.ERROR_LOADING_WEB_VIEW
            } else {
                player.baseUrl = "file://" + file.absolutePath + "/"
                val templateText = player.template
                // Only an empty template is rejected; a null template passes through.
                if (templateText != null && templateText.isEmpty()) {
                    AdLog.error("Empty template being passed in the response", null)
                    error = CBError.com2_2.ERROR_DISPLAYING_VIEW
                }
            }
            if (error == null) {
                controller.proceedLoading()
            } else {
                val presenterDelegate = controller.presenterDelegate
                // A view already on screen is closed rather than given onError.
                if (presenterDelegate.isShowing()) {
                    (vh.callbacks.closeHandler as CloseHandler).close()
                } else {
                    presenterDelegate.onError(error)
                }
            }
            return
        }
        impression.notifyImpressionError(request, CBError.com2_2.PENDING_IMPRESSION_ERROR)
    }
}
