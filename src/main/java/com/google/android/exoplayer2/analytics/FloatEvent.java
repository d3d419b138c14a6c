/*
 * Carries one float and a source object and forwards both to a listener when invoked. Kind 0
 * treats the source as an analytics event time and calls DefaultAnalyticsCollector.class_, while
 * any other kind hands the source to xa0.a with a te_2 listener.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

import yads.re_2;
import yads.te_2;
import yads.xa0;
import yads.xd1;

public final class FloatEvent implements ListenerSet.Event, xd1 {
    public final int kind;
    public final Object source;
    public final float floatValue;

    public FloatEvent(Object source, float floatValue, int kind) {
        this.kind = kind;
        this.source = source;
        this.floatValue = floatValue;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.class_((AnalyticsListener.EventTime) this.source, this.floatValue, (AnalyticsListener) obj);
                return;
            default:
                xa0.a((re_2) this.source, this.floatValue, (te_2) obj);
                return;
        }
    }
}
