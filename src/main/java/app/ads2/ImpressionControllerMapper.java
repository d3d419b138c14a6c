package app.ads2;

import kotlin.jvm.functions.Function1;

/**
 * DefaultSettings' listener factory: builds the impression's controller from its dependencies on
 * every call (the message listener is the impression callback, the controller holder the
 * renderer's impression callback).
 */
public final class ImpressionControllerMapper implements Function1<ImpressionDependency, ImpressionController> {
    public static final ImpressionControllerMapper INSTANCE = new ImpressionControllerMapper();

    @Override
    public final ImpressionController invoke(ImpressionDependency state) {
        return new ImpressionController(
                state.getAdUnit(),
                state.getLocation(),
                state.getAdTypeTraits(),
                state.getImpressionCallback(),
                state.getAdUnitRendererImpressionCallback(),
                state.getAppRequest(),
                state.getDownloader(),
                state.getOpenMeasurementImpressionCallback(),
                state.getEventTracker());
    }
}
