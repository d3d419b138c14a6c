/*
 * Holds an event time, an int and a boolean for later delivery to an AnalyticsListener. Kind
 * routes them to one of three DefaultAnalyticsCollector static methods, all of which take value
 * before flag.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class TimeIntBooleanEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final boolean flag;
    public final int value;

    public TimeIntBooleanEvent(AnalyticsListener.EventTime eventTime, boolean flag, int value, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.flag = flag;
        this.value = value;
    }

    /**
     * Shortcut that always sets kind 2, so invoke reaches h. Its int-then-boolean order tells it
     * apart from the four-argument constructor.
     */
    public TimeIntBooleanEvent(AnalyticsListener.EventTime eventTime, int value, boolean flag) {
        this.kind = 2;
        this.eventTime = eventTime;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.continue_(this.eventTime, this.value, this.flag, (AnalyticsListener) obj);
                return;
            case 1:
                DefaultAnalyticsCollector.g(this.eventTime, this.value, this.flag, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.h(this.eventTime, this.value, this.flag, (AnalyticsListener) obj);
                return;
        }
    }
}
