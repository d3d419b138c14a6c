/*
 * Handles the ad-loaded event: with both a placement and a bridge it attaches a listener to the
 * bridge along with the stored error info. Otherwise it only logs which one was missing.
 */
package app.ads2

import app.ads.AdPlacement
import app.ads.bridge.JsBridge
import app.errors.ErrorInfo

class AdLoadedCallback(
    val adCallback: AdPlacement?,
    val adListener: JsBridge?,
    val adUnitId: String,
    val adRequest: ErrorInfo,
    val adTracker: ImpressionEventKeys,
) : () -> Unit {
    override fun invoke() {
        // A missing bridge is logged at INFO level, and a missing placement as an error.
        if (adCallback != null) {
            if (adListener != null) {
                adListener.attachListener(com.yandex.div2.e1_2(), adRequest)
            } else {
                val message =
                    ImpressionEventKeys.describeEvent(adTracker, adCallback)
                val impressionEventDescription =
                    "Callback missing for $message on onAdLoaded"
                AdLog.log(LogLevel2.INFO, impressionEventDescription, null)
            }
        } else {
            AdLog.error("Ad is missing on onAdLoaded", null)
        }
    }
}
