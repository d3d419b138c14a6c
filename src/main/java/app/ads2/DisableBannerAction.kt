/*
 * When run, sends the banner listener a session request for these banner settings, paired with a
 * BANNER_DISABLED error.
 */
package app.ads2

import app.ads.BannerAd
import app.ads.bridge.JsBridgeListener

internal class DisableBannerAction(private val bannerController: JsBridgeListener, private val bannerSettings: BannerAd) : () -> Unit {
    override fun invoke() {
        this.bannerController.onEvent(SessionRequest(null, this.bannerSettings), SessionErrorHandler(SessionState.BANNER_DISABLED, null))
    }
}
