/*
 * Delivers an EventTime and an Exception to each AnalyticsListener that ListenerSet passes to
 * invoke. The type code chosen at construction selects one of four DefaultAnalyticsCollector
 * helpers.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class com3_2 implements ListenerSet.Event {
    public final int final_;
    public final Exception c;
    public final AnalyticsListener.EventTime b;

    public com3_2(AnalyticsListener.EventTime event, Exception exception, int type) {
        this.final_ = type;
        this.b = event;
        this.c = exception;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // The constructor takes the exception before the type code, so argument order differs from
        // com2_2. Codes outside 0 to 2 all go to v.
        switch (this.final_) {
            case 0:
                DefaultAnalyticsCollector.o(this.b, this.c, (AnalyticsListener) obj);
                return;
            case 1:
                DefaultAnalyticsCollector.catch_(this.b, this.c, (AnalyticsListener) obj);
                return;
            case 2:
                DefaultAnalyticsCollector.finally_(this.b, this.c, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.v(this.b, this.c, (AnalyticsListener) obj);
                return;
        }
    }
}
