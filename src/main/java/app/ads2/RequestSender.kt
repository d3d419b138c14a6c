package app.ads2

import com.chartboost.sdk.internal.Model.CBError
import org.json.JSONObject

/**
 * What an impression's click or completion request goes out with: the endpoints that address it,
 * the request body builder, the tracker, the clock and the network executor; callback tells the
 * kind of answer the current request waits for. It hears the request's answer itself.
 */
class RequestSender(
    val networkService: RequestExecutor,
    val bodyBuilder: DeviceInfoCollector,
    val eventSink: ValueTransformer,
    val endpoints: AppConfig,
    val clock: SessionInfo?
) : AdLoadListener {
    var callback: RequestCallback? = null

    /** A click request's answer is reported to the tracker as the click path reports a click. */
    override fun onAdLoaded(ad: ViewMessageBuilder, result: JSONObject) {
        if (callback?.kind != 2) return
        eventSink.applyDefaults(TrackingEvent(ClickEvent.SUCCESS, "", 0))
    }

    override fun onAdError(ad: ViewMessageBuilder, error: CBError) {
        if (callback?.kind != 2) return
        eventSink.applyDefaults(TrackingEvent(ClickEvent.FAILURE, error.message ?: "", 0))
    }
}
