/*
 * Turns start and finish callbacks into tracking events that carry a fixed path, name and SDK
 * info, and hands them to a wrapped ValueTransformer. The same object also serves as a
 * ValueTransformer itself by passing every transform and report call straight to that delegate and
 * returning its result unchanged. As a result, code that is given this object can both listen for
 * string events and transform or report tracking events through one tracker.
 */
package app.ads2;

import app.tasks.SdkInfo;

public final class ResultForwarder implements StringEventListener, ValueTransformer {
    public final String name;
    public final ValueTransformer delegate;
    public final SdkInfo requestInfo;
    public final String path;

    public ResultForwarder(String path, String name, SdkInfo sdkInfo, ValueTransformer eventTracker) {
        this.path = path;
        this.name = name;
        this.requestInfo = sdkInfo;
        this.delegate = eventTracker;
    }

    @Override
    public final void onStarted(String str) {
        // A start builds an event with SUCCESS status and the extra constructor arguments 32 and
        // 0. The delegate's applyDefaults result is dropped, so only that call's side effects
        // matter.
        delegate.applyDefaults(new TrackingEvent(EventStatus.SUCCESS, str, path, name, requestInfo, 32, 0));
    }

    @Override
    public final void onFinished(String str) {
        // A finish builds an event with FAILURE status through the shorter TrackingEvent
        // constructor.
        delegate.applyDefaults(new TrackingEvent(EventStatus.FAILURE, str, path, name, requestInfo));
    }

    @Override
    public final TrackingEvent applyDefaults(TrackingEvent trackingEvent) {
        return delegate.applyDefaults(trackingEvent);
    }

    @Override
    public final void report(TrackingEvent event) {
        delegate.report(event);
    }

    @Override
    public final void reportKeyValue(String attrName, String attrValue) {
        delegate.reportKeyValue(attrName, attrValue);
    }

    @Override
    public final TrackingEvent applyFinish(TrackingEvent trackingEvent) {
        return delegate.applyFinish(trackingEvent);
    }

    @Override
    public final EventPayload applyImport(EventPayload payload) {
        return delegate.applyImport(payload);
    }

    @Override
    public final TrackingEvent applyPackage(TrackingEvent trackingEvent) {
        return delegate.applyPackage(trackingEvent);
    }

    @Override
    public final TrackingConfig applyThrow(TrackingConfig trackingConfig) {
        return delegate.applyThrow(trackingConfig);
    }
}
