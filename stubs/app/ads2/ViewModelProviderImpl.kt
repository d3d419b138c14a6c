/* Stand-in for the ad SDK's impression tracker (DelegatingController's reporter, made by StateToRecordMapper);
 * called members only. What it tracks goes to the SDK's server through the impression's completion request, and
 * the app keeps no address for it (AppConfig.urlFor knows none): each call is logged and nothing goes out. */
package app.ads2

class ViewModelProviderImpl(
    val adUnit: AdUnit,
    val adTypeTraits: AbstractOptions,
    val completeRequest: RequestSender,
    val container: AdContainerImpl
) : Tracker {

    override fun track(event: String, current: Float?, total: Float?) {
        AdLog.debug("${adTypeTraits.name} ad ${adUnit.adId} tracked at $event: $current of $total", null)
    }

    override fun trackEnd() {
        AdLog.debug("${adTypeTraits.name} ad ${adUnit.adId} tracking ended", null)
    }
}
