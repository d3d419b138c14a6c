/*
 * Carries an EventTime and a boolean into ListenerSet, which calls invoke once for each listener.
 * The type code chosen at construction decides which DefaultAnalyticsCollector helper receives the
 * three values.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class com2_2 implements ListenerSet.Event {
    public final int final_;
    public final boolean c;
    public final AnalyticsListener.EventTime b;

    public com2_2(AnalyticsListener.EventTime event, int type, boolean flag) {
        this.final_ = type;
        this.b = event;
        this.c = flag;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Codes 0, 1 and 2 each have their own helper. Any other code, such as 3, goes to b, and
        // the listener must be an AnalyticsListener or the cast fails.
        switch (this.final_) {
            case 0:
                DefaultAnalyticsCollector.G(this.b, this.c, (AnalyticsListener) obj);
                return;
            case 1:
                DefaultAnalyticsCollector.case_(this.b, this.c, (AnalyticsListener) obj);
                return;
            case 2:
                DefaultAnalyticsCollector.const_(this.b, this.c, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.b(this.b, this.c, (AnalyticsListener) obj);
                return;
        }
    }
}
