package app.ads2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object ImpressionControllerMapper :
    Lambda<ImpressionController>(1),
    Function1<ImpressionDependency, ImpressionController> {

    /**
     * Copies nine dependency fields positionally into a new controller on every call. Their order
     * must match the ImpressionController constructor.
     */
    override fun invoke(it: ImpressionDependency): ImpressionController {
        return ImpressionController(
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
