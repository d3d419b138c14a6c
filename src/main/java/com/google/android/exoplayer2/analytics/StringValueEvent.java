/*
 * Carries an event time and one String to an AnalyticsListener when ListenerSet fires it. Kind 0
 * selects DefaultAnalyticsCollector.throws_ and every other kind selects y. The string is passed
 * through without checks, null included.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class StringValueEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final String value;

    public StringValueEvent(AnalyticsListener.EventTime eventTime, String value, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.value = value;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.throws_(this.eventTime, this.value, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.y(this.eventTime, this.value, (AnalyticsListener) obj);
                return;
        }
    }
}
