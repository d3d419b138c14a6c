/*
 * Ad listener that passes its transformer and reporting calls unchanged to the wrapped delegate,
 * so it can stand wherever a ValueTransformer is expected. Only a show failure adds behaviour:
 * onAdError builds a REQUEST_ERROR TrackingEvent from showParams and hands it to the delegate's
 * applyDefaults. A successful load in onAdLoaded is ignored.
 */
package app.ads2

import app.tasks.SdkInfo
import com.chartboost.sdk.internal.Model.CBError
import io.ktor.client.plugins.api.com3_2
import org.json.JSONObject

class DelegatingShowHandler(
    private val config: RequestExecutor,
    private val tracker: DeviceInfoCollector,
    private val delegate: ValueTransformer,
    private val clock: SessionInfo
) : AdLoadListener, ValueTransformer {
    /**
     * Must be assigned before onAdError runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var showParams: com3_2

    override fun applyFinish(event: TrackingEvent): TrackingEvent {
        return this.delegate.applyFinish(event)
    }

    override fun applyPackage(event: TrackingEvent): TrackingEvent {
        return this.delegate.applyPackage(event)
    }

    /**
     * Uses "Show failure" when the error or its message is null; a showParams field of another
     * type throws ClassCastException.
     */
    override fun onAdError(ad: ViewMessageBuilder?, e: CBError?) {
        this.delegate.applyDefaults(TrackingEvent(EventType.REQUEST_ERROR, e?.message ?: "Show failure", this.showParams.c as String?, this.showParams.b as String?, this.showParams.d as SdkInfo?))
    }

    override fun reportKeyValue(key: String, value: String) {
        this.delegate.reportKeyValue(key, value)
    }

    override fun applyImport(event: EventPayload): EventPayload {
        return this.delegate.applyImport(event)
    }

    override fun onAdLoaded(ad: ViewMessageBuilder?, json: JSONObject?) {
    }

    override fun applyDefaults(event: TrackingEvent): TrackingEvent {
        return this.delegate.applyDefaults(event)
    }

    override fun applyThrow(trackingConfig: TrackingConfig): TrackingConfig {
        return this.delegate.applyThrow(trackingConfig)
    }

    override fun report(event: TrackingEvent) {
        this.delegate.report(event)
    }
}
