/*
 * Defers a PlaybackException notification to an AnalyticsListener. Kind 0 calls
 * DefaultAnalyticsCollector.E and any other kind calls import_, both with the event time, the
 * error and the listener.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlaybackErrorEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final PlaybackException error;

    /**
     * The error is stored as given and handed over on every invoke, so one instance can be
     * dispatched to several listeners in turn.
     */
    public PlaybackErrorEvent(AnalyticsListener.EventTime eventTime, PlaybackException error, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.error = error;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.E(this.eventTime, this.error, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.import_(this.eventTime, this.error, (AnalyticsListener) obj);
                return;
        }
    }
}
