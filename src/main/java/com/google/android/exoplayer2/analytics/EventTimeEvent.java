/*
 * Wraps an event time so that ListenerSet can replay it to AnalyticsListeners. The kind chosen at
 * construction decides which of seven DefaultAnalyticsCollector static methods receives the time
 * and the listener. Only the event time is captured, so these notifications carry no payload
 * beyond it.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class EventTimeEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;

    public EventTimeEvent(AnalyticsListener.EventTime eventTime, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.B(this.eventTime, (AnalyticsListener) obj);
                return;
            case 1:
                DefaultAnalyticsCollector.goto_(this.eventTime, (AnalyticsListener) obj);
                return;
            case 2:
                DefaultAnalyticsCollector.private__2(this.eventTime, (AnalyticsListener) obj);
                return;
            case 3:
                DefaultAnalyticsCollector.d(this.eventTime, (AnalyticsListener) obj);
                return;
            case 4:
                DefaultAnalyticsCollector.return_(this.eventTime, (AnalyticsListener) obj);
                return;
            case 5:
                DefaultAnalyticsCollector.H(this.eventTime, (AnalyticsListener) obj);
                return;
            default:
                // Kinds 6 and up, and negative ones, all reach A, so an unknown kind is never
                // rejected.
                DefaultAnalyticsCollector.A(this.eventTime, (AnalyticsListener) obj);
                return;
        }
    }
}
