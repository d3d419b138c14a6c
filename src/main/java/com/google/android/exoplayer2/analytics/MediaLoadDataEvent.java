/*
 * Defers a MediaLoadData notification. When ListenerSet invokes it with an AnalyticsListener, kind
 * 0 routes the captured event time and load data to DefaultAnalyticsCollector.transient_, and
 * every other kind routes them to new_.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MediaLoadDataEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final MediaLoadData mediaLoadData;

    /**
     * Kind is checked only in invoke, so any nonzero value behaves like 1.
     */
    public MediaLoadDataEvent(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.transient_(this.eventTime, this.mediaLoadData, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.new_(this.eventTime, this.mediaLoadData, (AnalyticsListener) obj);
                return;
        }
    }
}
