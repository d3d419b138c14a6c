package app.ads2

import app.ads.BannerAd
import app.ads.bridge.JsBridgeListener

/**
 * Notifies [adManager] with a NO_CACHED_AD state for [adRequest].
 */
internal class LoadAdAction(
    private val adManager: JsBridgeListener,
    private val adRequest: BannerAd
) : () -> Unit {

    override fun invoke() {
        // Reports the failure synchronously on the caller's thread; the request and the error
        // carry null for their other details.
        adManager.onEvent(SessionRequest(null, adRequest), SessionErrorHandler(SessionState.NO_CACHED_AD, null))
    }
}
