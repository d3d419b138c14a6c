/*
 * Builds an ImpressionClickHandler from nine fields of an ImpressionDependency, passed by
 * position. Any change to the handler constructor's parameter order must be mirrored here, or
 * values land in the wrong parameters.
 */
package app.ads2

class StateCopier : Function1<ImpressionDependency, ImpressionClickHandler> {

    override fun invoke(imp: ImpressionDependency): ImpressionClickHandler {
        return ImpressionClickHandler(
            imp.adUnit,
            imp.urlResolver,
            imp.intentResolver,
            imp.clickRequest,
            imp.clickTracking,
            imp.mediaType,
            imp.impressionClickCallback,
            imp.openMeasurementImpressionCallback,
            imp.adUnitRendererImpressionCallback
        )
    }
}
