/*
 * Handles an ad click as a no-argument callback that forwards the click error info to the bridge,
 * but only when both a placement and a bridge are present.
 */
package app.ads2

import app.ads.AdPlacement
import app.ads.bridge.JsBridge
import app.errors.ClickError
import kotlin.jvm.internal.Lambda

class ClickCallback(
    @JvmField val adHolder: AdPlacement?,
    @JvmField val callbackHandler: JsBridge?,
    @JvmField val placementId: String,
    @JvmField val adInfo: ClickError?,
    @JvmField val clickTracker: ImpressionEventKeys,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val adHolder = adHolder
        // A missing placement is logged as an error; a placement without a bridge only logs at
        // INFO with the event described by ImpressionEventKeys.
        if (adHolder != null) {
            val callbackHandler = callbackHandler
            if (callbackHandler != null) {
                callbackHandler.bindView(com.yandex.div2.c1_2(), adInfo)
            } else {
                val msg = "Callback missing for " + ImpressionEventKeys.describeEvent(clickTracker, adHolder) + " on onAdClicked"
                AdLog.log(LogLevel2.INFO, msg, null)
            }
        } else {
            AdLog.error("Ad is missing on onAdClicked", null)
        }
    }
}
