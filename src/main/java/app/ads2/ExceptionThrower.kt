/*
 * Stops the adapter's controller, then calls onThrow on the adapter's callback, which must be a
 * JsBridgeThrowCallback or the cast throws.
 */
package app.ads2

import app.ads.AdPlacement
import app.ads.bridge.JsBridgeThrowCallback
import kotlin.jvm.internal.Lambda

class ExceptionThrower(val adapter: RewardedAdAdapter) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val baseAdapter: BannerBase = adapter
        val callback = baseAdapter.callback as JsBridgeThrowCallback
        // The stop comes before onThrow, so the callback runs after the controller has already
        // been stopped.
        baseAdapter.controller().stop()
        val placement: AdPlacement = adapter.ad
        callback.onThrow(com.yandex.div2.e1_2())
    }
}
