/*
 * Captures a load's IOException and cancelled flag along with a source object and two load
 * descriptors, and delivers them through either of two interfaces. As a ListenerSet event, kind 0
 * sends them to DefaultAnalyticsCollector.break_ and any other kind sends them to xa0.a. As an
 * Acceptor, accept ignores kind and reports the error to an AdFragment. The untyped fields must
 * hold whatever types the chosen path casts them to.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

import events.AdFragment;
import events.Analytics;

import java.io.IOException;

import app.media.TrackInfo;

import mediautil.Acceptor;

import media.source.EventDispatcher;

import yads.ge1;
import yads.re_2;
import yads.te_2;
import yads.tk1;
import yads.xa0;
import yads.xd1;

public final class LoadErrorEvent implements ListenerSet.Event, Acceptor, xd1 {
    public final int kind;
    /**
     * Despite its name, accept() reads this field as an EventDispatcher, and the default invoke
     * path reads it as re_2.
     */
    public final Object eventTime;
    public final Object loadInfo;
    public final Object mediaLoadData;
    public final IOException error;
    public final boolean cancelled;

    public LoadErrorEvent(Object eventTime, Object loadInfo, Object mediaLoadData, IOException error, boolean cancelled, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.loadInfo = loadInfo;
        this.mediaLoadData = mediaLoadData;
        this.error = error;
        this.cancelled = cancelled;
    }

    @Override
    public void accept(Object obj) {
        EventDispatcher eventDispatcher = (EventDispatcher) this.eventTime;
        ((AdFragment) obj).onLoadError(eventDispatcher.windowIndex, eventDispatcher.parentSource, (Analytics) this.loadInfo, (TrackInfo) this.mediaLoadData, this.error, this.cancelled);
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.break_((AnalyticsListener.EventTime) this.eventTime, (LoadEventInfo) this.loadInfo, (MediaLoadData) this.mediaLoadData, this.error, this.cancelled, (AnalyticsListener) obj);
                return;
            default:
                xa0.a((re_2) this.eventTime, (ge1) this.loadInfo, (tk1) this.mediaLoadData, this.error, this.cancelled, (te_2) obj);
                return;
        }
    }
}
