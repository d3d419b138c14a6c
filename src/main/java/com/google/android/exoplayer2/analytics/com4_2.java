/*
 * Bundles an EventTime, a Format and a DecoderReuseEvaluation for ListenerSet to dispatch. invoke
 * hands them to one of two DefaultAnalyticsCollector helpers along with each listener.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.util.ListenerSet;

public final class com4_2 implements ListenerSet.Event {
    public final int final_;
    public final AnalyticsListener.EventTime b;
    public final Format c;
    public final DecoderReuseEvaluation d;

    public com4_2(AnalyticsListener.EventTime event, Format format, DecoderReuseEvaluation decoderReuseEvaluation, int type) {
        this.final_ = type;
        this.b = event;
        this.c = format;
        this.d = decoderReuseEvaluation;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Code 0 selects t and every other code selects u. Both receive the same three values in
        // field order, followed by the listener.
        switch (this.final_) {
            case 0:
                DefaultAnalyticsCollector.t(this.b, this.c, this.d, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.u(this.b, this.c, this.d, (AnalyticsListener) obj);
                return;
        }
    }
}
