/*
 * Handles the impression-recorded callback for an ad. With an ad and a bridge callback, it asks
 * the callback to detach a view. Without a callback it logs at info level, and without an ad it
 * logs an error; it returns Unit either way.
 */
package app.ads2

import app.ads.AdPlacement
import app.ads.bridge.JsBridge

class ImpressionRecordAction(
    private val ad: AdPlacement?,
    private val callback: JsBridge?,
    private val placement: String?,
    private val adInfo: ImpressionEventKeys?
) : Function0<Any?> {
    override fun invoke(): Any? {
        val ad = ad
        val exists = ad != null

        if (exists) {
            val callback = callback
            val adInfo = adInfo
            if (callback != null) {
                callback.detachView(com.yandex.div2.c1_2())
            } else {
                // The message names the event through ImpressionEventKeys.describeEvent.
                val msg = "Callback missing for ${ImpressionEventKeys.describeEvent(adInfo, ad)} on onImpressionRecorded"
                AdLog.log(LogLevel2.INFO, msg, null)
            }
        } else {
            AdLog.error("Ad is missing on onImpressionRecorded", null)
        }
        return Unit
    }
}
