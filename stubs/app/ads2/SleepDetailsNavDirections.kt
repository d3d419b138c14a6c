/* Stand-in for the ad SDK's event tracker (the session ProviderHolder hands out); called members only.
 * The SDK's tracking server can't be had: each event is logged and handed back as it came. */
package app.ads2

class SleepDetailsNavDirections(
    val nativeBridge: Lazy<String?>,
    val appService: Lazy<ConfigBundle2>,
    val impressionDependency: Lazy<Any>,
    val lazyLogger: Lazy<ConsentData>,
    val dependenciesComponent: Lazy<ConfigBundle>,
    val loggerComponent: Lazy<PreferenceStore>
) : ValueTransformer {

    override fun report(event: TrackingEvent) {
        AdLog.debug("Tracking event: $event", null)
    }

    override fun reportKeyValue(key: String, value: String) {
        AdLog.debug("Tracking value: $key = $value", null)
    }

    override fun applyPackage(event: TrackingEvent): TrackingEvent = event.also { report(it) }

    override fun applyFinish(event: TrackingEvent): TrackingEvent = event.also { report(it) }

    override fun applyDefaults(event: TrackingEvent): TrackingEvent = event.also { report(it) }

    override fun applyThrow(config: TrackingConfig): TrackingConfig = config

    override fun applyImport(payload: EventPayload): EventPayload = payload
}
