/*
 * Reports a disabled banner: each call wraps the ad type, builds a BANNER_DISABLED session event,
 * dispatches both through the bridge listener and returns Unit.
 */
package app.ads2

import app.ads.bridge.JsBridgeListener
import app.events.ActivityRecord
import app.events.SessionEvent

class BannerDisableAction(
    private val session: JsBridgeListener,
    private val adType: AdType2
) : Function0<Any?> {
    override fun invoke(): Any? {
        val adTypeWrapper = com.yandex.div2.e1_2(adType)
        val sessionEvent = SessionEvent(ActivityRecord.BANNER_DISABLED)
        session.dispatchEvent(adTypeWrapper, sessionEvent)
        return Unit
    }
}
