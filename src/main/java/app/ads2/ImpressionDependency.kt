/*
 * Holds what an impression needs, including its collaborators, ad unit, location, key and Android
 * context, as one value with read-only properties, whose equals, hashCode and copy cover all
 * twenty.
 */
package app.ads2

import android.content.Context

/**
 * Three callback properties share the AdContainerImpl type, so one instance may fill several of
 * them.
 */
data class ImpressionDependency(
    val urlResolver: UrlResolver,
    val intentResolver: ExternalUrlOpener,
    val clickRequest: RequestSender,
    val clickTracking: ResultForwarder,
    val completeRequest: RequestSender,
    val mediaType: AdType2,
    val openMeasurementImpressionCallback: OmidVideoTracker,
    val appRequest: AppRequest,
    val downloader: LazyRef,
    val viewProtocol: VideoPlayer,
    val impressionCounter: ImpressionCounter,
    val adUnit: AdUnit,
    val adTypeTraits: AbstractOptions,
    val location: String,
    val impressionCallback: AdContainerImpl,
    val impressionClickCallback: AdContainerImpl,
    val adUnitRendererImpressionCallback: AdContainerImpl,
    val eventTracker: ValueTransformer,
    val dependencyKey: String,
    val context: Context
)
