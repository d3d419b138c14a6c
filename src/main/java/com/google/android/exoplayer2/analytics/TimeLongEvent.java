/*
 * Pairs an event time with an int and a long for delivery to an AnalyticsListener, and kind picks
 * DefaultAnalyticsCollector.f or extends_.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class TimeLongEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final int intValue;
    public final long longValue;

    /**
     * The two constructors differ only in parameter order. Int-then-long yields kind 0 and f,
     * while long-then-int yields kind 1 and extends_. Both methods still receive the int before
     * the long.
     */
    public TimeLongEvent(AnalyticsListener.EventTime eventTime, int intValue, long longValue) {
        this.kind = 0;
        this.eventTime = eventTime;
        this.intValue = intValue;
        this.longValue = longValue;
    }

    public TimeLongEvent(AnalyticsListener.EventTime eventTime, long longValue, int intValue) {
        this.kind = 1;
        this.eventTime = eventTime;
        this.longValue = longValue;
        this.intValue = intValue;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.f(this.eventTime, this.intValue, this.longValue, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.extends_(this.eventTime, this.intValue, this.longValue, (AnalyticsListener) obj);
                return;
        }
    }
}
