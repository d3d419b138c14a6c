/*
 * Handles a JavaScript error reported by the ad content. It logs the payload, lets a ready
 * rewarded ad refresh, and then reports an INTERNAL error to the container controller. Any
 * exception on that path, including a failed cast, is caught, and INTERNAL is still reported
 * through the listener.
 */
package app.ads2

import com.chartboost.sdk.internal.Model.CBError
import org.json.JSONObject

class ReportJsError(
    private val `owner`: AdHost,
    private val `payload`: JSONObject,
) : () -> Unit {
    public override fun invoke() {
        AdLog.debug("Javascript Error occurred $payload", null)
        try {
            val impl = owner.impressionListener
            if (impl != null) {
                val containerDelegate = (impl as AdContainerImpl).controller
                if (containerDelegate != null) {
                    // The refresh runs only when the presenter is ready and the ad type is
                    // rewarded, and it always runs before the error is reported.
                    if (containerDelegate.presenterDelegate.isReady()) {
                        if (containerDelegate.state.adTypeTraits == RewardedType.REWARDED) {
                            containerDelegate.refreshIfAllowed()
                        }
                    }
                }
                AdHost.extractField(payload, "JS->Native Error message: ")
                if (containerDelegate != null) {
                    containerDelegate.onError(CBError.com2_2.INTERNAL)
                } else {
                    AdLog.debug("Impression interface is missing in error", null)
                }
            } else {
                AdLog.debug("Impression interface is missing in error", null)
            }
        } catch (e: Exception) {
            AdLog.error("Error message is empty", null)
            owner.impressionListener?.controller?.onError(CBError.com2_2.INTERNAL)
        }
    }
}
