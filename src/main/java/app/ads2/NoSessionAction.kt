package app.ads2

import app.ads.InterstitialAd
import app.ads.bridge.JsBridgeDefaultCallback

// Reports a session that has not started for the request to the JS bridge.
internal class NoSessionAction(
    private val cache: JsBridgeDefaultCallback,
    private val request: InterstitialAd,
) : () -> Unit {
    override fun invoke() {
        // The first SessionRequest argument and the error detail are both passed as null.
        cache.onEvent(SessionRequest(null, request), SessionErrorHandler(SessionState.SESSION_NOT_STARTED, null))
    }
}
