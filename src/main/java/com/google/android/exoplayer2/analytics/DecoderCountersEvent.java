/*
 * Defers one of four DefaultAnalyticsCollector notifications, each taking an event time, a
 * DecoderCounters object and the listener that ListenerSet supplies at dispatch. The kind given at
 * construction fixes which static method runs, and all four share the same argument order.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;

public final class DecoderCountersEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final DecoderCounters counters;

    public DecoderCountersEvent(AnalyticsListener.EventTime eventTime, int kind, DecoderCounters counters) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.counters = counters;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.package__2(this.eventTime, this.counters, (AnalyticsListener) obj);
                return;
            case 1:
                DefaultAnalyticsCollector.default_(this.eventTime, this.counters, (AnalyticsListener) obj);
                return;
            case 2:
                DefaultAnalyticsCollector.protected_(this.eventTime, this.counters, (AnalyticsListener) obj);
                return;
            default:
                // Any kind outside 0 to 2, negative values included, dispatches to q.
                DefaultAnalyticsCollector.q(this.eventTime, this.counters, (AnalyticsListener) obj);
                return;
        }
    }
}
