/*
 * Holds an EventTime, a String and two longs. When ListenerSet invokes it for a listener, it
 * forwards them to C for type 0 and to D otherwise.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class com6_2 implements ListenerSet.Event {
    public final int final_;
    public final AnalyticsListener.EventTime b;
    public final String c;
    public final long d;
    public final long e;

    public com6_2(AnalyticsListener.EventTime event, String name, long positionMs, long bufferedPositionMs, int type) {
        this.final_ = type;
        this.b = event;
        this.c = name;
        this.d = positionMs;
        this.e = bufferedPositionMs;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // The captured values are passed in field order b, c, d, e, followed by the listener cast
        // to AnalyticsListener. A listener of any other type fails that cast.
        switch (this.final_) {
            case 0:
                DefaultAnalyticsCollector.C(this.b, this.c, this.d, this.e, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.D(this.b, this.c, this.d, this.e, (AnalyticsListener) obj);
                return;
        }
    }
}
