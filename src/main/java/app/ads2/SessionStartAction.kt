/*
 * Sends the bridge listener a session request for the banner, paired with a SESSION_NOT_STARTED
 * error handler, and returns Unit.
 */
package app.ads2

import app.ads.BannerAd
import app.ads.bridge.JsBridgeListener

class SessionStartAction(
    private val session: JsBridgeListener,
    private val adType: BannerAd
) : Function0<Any?> {
    override fun invoke(): Any? {
        val req = SessionRequest(null, adType)
        val handler = SessionErrorHandler(SessionState.SESSION_NOT_STARTED, null)
        session.onEvent(req, handler)
        return Unit
    }
}
