/*
 * Holds an event time and a MediaMetadata for later delivery. invoke passes both, plus the
 * listener, to DefaultAnalyticsCollector.abstract_ when kind is 0, and to r otherwise.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MediaMetadataEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final MediaMetadata metadata;

    public MediaMetadataEvent(AnalyticsListener.EventTime eventTime, MediaMetadata metadata, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.metadata = metadata;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.abstract_(this.eventTime, this.metadata, (AnalyticsListener) obj);
                return;
            default:
                // Every nonzero kind, negatives included, takes this branch.
                DefaultAnalyticsCollector.r(this.eventTime, this.metadata, (AnalyticsListener) obj);
                return;
        }
    }
}
