package app.ads2

import app.ads.InterstitialAd
import app.ads.bridge.JsBridgeDefaultCallback

// Reports a missing cached ad for the request to the JS bridge.
internal class InterstitialNoCachedAdAction(
    private val cache: JsBridgeDefaultCallback,
    private val request: InterstitialAd,
) : () -> Unit {
    override fun invoke() {
        // Same report as the missing-session case, with NO_CACHED_AD as the state.
        cache.onEvent(SessionRequest(null, request), SessionErrorHandler(SessionState.NO_CACHED_AD, null))
    }
}
