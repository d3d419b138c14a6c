package app.ads2

import app.ads.AdType2
import app.ads.bridge.JsBridgeListener
import app.session.SessionErrorHandler
import app.session.SessionRequest
import app.session.SessionState

/**
 * Sends the bridge a request with no payload, only the banner settings, tagged BANNER_DISABLED.
 */
internal class DisableBannerAction(private val bannerController: JsBridgeListener, private val bannerSettings: AdType2) : () -> Unit {
    override fun invoke() {
        this.bannerController.handleRequest(SessionRequest(null, this.bannerSettings), SessionErrorHandler(SessionState.BANNER_DISABLED, null))
    }
}
