/*
 * Holds an EventTime, an int and two longs for ListenerSet to replay against each
 * AnalyticsListener. The type code chooses F or synchronized_ as the receiving helper.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class com5_2 implements ListenerSet.Event {
    public final int final_;
    public final AnalyticsListener.EventTime b;
    public final int c;
    public final long d;
    public final long e;

    public com5_2(AnalyticsListener.EventTime event, int windowIndex, long positionMs, long bufferedPositionMs, int type) {
        this.final_ = type;
        this.b = event;
        this.c = windowIndex;
        this.d = positionMs;
        this.e = bufferedPositionMs;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Code 0 calls F and any other code calls synchronized_, each passing c, d and e in the
        // order the constructor stored them.
        switch (this.final_) {
            case 0:
                DefaultAnalyticsCollector.F(this.b, this.c, this.d, this.e, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.synchronized_(this.b, this.c, this.d, this.e, (AnalyticsListener) obj);
                return;
        }
    }
}
