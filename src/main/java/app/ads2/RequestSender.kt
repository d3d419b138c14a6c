package app.ads2

/**
 * What an impression's click or completion request goes out with: the endpoints that address it,
 * the request body builder, the tracker, the clock and the network executor; callback tells the
 * kind of answer the current request waits for.
 */
class RequestSender(
    val networkService: RequestExecutor,
    val bodyBuilder: DeviceInfoCollector,
    val eventSink: ValueTransformer,
    val endpoints: AppConfig,
    val clock: SessionInfo?
) {
    var callback: RequestCallback? = null
}
