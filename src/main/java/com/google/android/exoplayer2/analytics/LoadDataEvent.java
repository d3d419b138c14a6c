/*
 * Packages an event time with a LoadEventInfo and MediaLoadData pair so that ListenerSet can later
 * pass them to an AnalyticsListener. The kind set at construction selects one of three
 * DefaultAnalyticsCollector static methods, all taking the same four arguments.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class LoadDataEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final LoadEventInfo loadInfo;
    public final MediaLoadData mediaLoadData;

    /**
     * Kind is the last parameter: instanceof_ runs for 0, final_ for 1 and super_ for every other
     * value.
     */
    public LoadDataEvent(AnalyticsListener.EventTime eventTime, LoadEventInfo loadInfo, MediaLoadData mediaLoadData, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.loadInfo = loadInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.instanceof_(this.eventTime, this.loadInfo, this.mediaLoadData, (AnalyticsListener) obj);
                return;
            case 1:
                DefaultAnalyticsCollector.final_(this.eventTime, this.loadInfo, this.mediaLoadData, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.super_(this.eventTime, this.loadInfo, this.mediaLoadData, (AnalyticsListener) obj);
                return;
        }
    }
}
