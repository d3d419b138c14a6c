/*
 * An event sink that also transforms tracking events, configs and payloads, each method returning
 * the transformed object.
 */
package app.ads2;

public interface ValueTransformer extends EventSink {
    TrackingEvent applyPackage(TrackingEvent event);

    TrackingEvent applyFinish(TrackingEvent event);

    TrackingConfig applyThrow(TrackingConfig config);

    TrackingEvent applyDefaults(TrackingEvent event);

    EventPayload applyImport(EventPayload payload);
}
