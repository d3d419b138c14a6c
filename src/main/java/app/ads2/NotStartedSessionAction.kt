/*
 * When invoked, attaches to the JS bridge listener a value built from the banner ad, paired with a
 * SESSION_NOT_STARTED error.
 */
package app.ads2

import app.ads.BannerAd
import app.ads.bridge.JsBridgeListener
import app.errors.ErrorCode
import app.errors.ErrorInfo

internal class NotStartedSessionAction(
    private val session: JsBridgeListener,
    private val model: BannerAd
) : Function0<Unit> {
    override fun invoke() {
        session.attachListener(com.yandex.div2.e1_2(model), ErrorInfo(ErrorCode.SESSION_NOT_STARTED))
    }
}
