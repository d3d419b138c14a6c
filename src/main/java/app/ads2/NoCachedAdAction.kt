package app.ads2

import app.ads.RewardedAd
import app.ads.bridge.JsBridgeThrowCallback

// Reports a missing cached ad for the request to the JS bridge.
internal class NoCachedAdAction(
    private val cache: JsBridgeThrowCallback,
    private val request: RewardedAd,
) : () -> Unit {
    override fun invoke() {
        // The first SessionRequest argument and the error detail are both passed as null.
        cache.onEvent(SessionRequest(null, request), SessionErrorHandler(SessionState.NO_CACHED_AD, null))
    }
}
