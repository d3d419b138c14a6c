package app.ads2

class StateCopier : Function1<ImpressionDependency, ImpressionClickHandler> {

    override fun invoke(imp: ImpressionDependency): ImpressionClickHandler {
        // Copies the fields one-to-one. A field added to ImpressionDependency is not carried over
        // unless it is listed here too.
        return ImpressionClickHandler(
            adUnit = imp.adUnit,
            urlResolver = imp.urlResolver,
            intentResolver = imp.intentResolver,
            clickRequest = imp.clickRequest,
            clickTracking = imp.clickTracking,
            mediaType = imp.mediaType,
            impressionClickCallback = imp.impressionClickCallback,
            openMeasurementImpressionCallback = imp.openMeasurementImpressionCallback,
            adUnitRendererImpressionCallback = imp.adUnitRendererImpressionCallback
        )
    }
}
