package app.ads2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object ImpressionControllerMapper :
    Lambda<ImpressionController2Impl>(1),
    Function1<ImpressionDependency, ImpressionController2Impl> {

    /**
     * Copies nine dependency fields positionally into a new controller on every call. Their order
     * must match the ImpressionController2Impl constructor.
     */
    override fun invoke(it: ImpressionDependency): ImpressionController2Impl {
        return ImpressionController2Impl(
            it.adUnit,
            it.location,
            it.adTypeTraits,
            it.adUnitRendererImpressionCallback,
            it.impressionCallback,
            it.appRequest,
            it.downloader,
            it.openMeasurementImpressionCallback,
            it.eventTracker
        )
    }
}
