/*
 * Holds an event time and one int value for deferred delivery to an AnalyticsListener. invoke
 * casts the listener once, then routes by kind to one of six DefaultAnalyticsCollector static
 * methods, each getting the time, the value and the listener in that order.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class EventTimeIntEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final int value;

    /**
     * Value comes before kind in the parameter list, and both are int, so swapping them still
     * compiles.
     */
    public EventTimeIntEvent(AnalyticsListener.EventTime eventTime, int value, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.value = value;
    }

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.interface_(this.eventTime, this.value, analyticsListener);
                return;
            case 1:
                DefaultAnalyticsCollector.throw_(this.eventTime, this.value, analyticsListener);
                return;
            case 2:
                DefaultAnalyticsCollector.implements_(this.eventTime, this.value, analyticsListener);
                return;
            case 3:
                DefaultAnalyticsCollector.l(this.eventTime, this.value, analyticsListener);
                return;
            case 4:
                DefaultAnalyticsCollector.strictfp_(this.eventTime, this.value, analyticsListener);
                return;
            default:
                // Kind 5 and any other unmatched value call public__2.
                DefaultAnalyticsCollector.public__2(this.eventTime, this.value, analyticsListener);
                return;
        }
    }
}
