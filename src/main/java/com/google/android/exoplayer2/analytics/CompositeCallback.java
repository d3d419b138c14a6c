/*
 * Captures a source, an index and two further values so one object can be handed out as a
 * ListenerSet event, an AppSetIdInfo success listener or an Acceptor. Each entry point casts the
 * stored values to the types its target needs, so the constructor arguments must match the entry
 * point that later fires. The kind field picks the target in invoke and onSuccess, while accept
 * ignores it.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.my.target.b0_2;
import com.my.target.v8_2;
import com.my.tracker.obfuscated.h_2;
import com.my.tracker.obfuscated.p1_2;

import events.AdFragment;
import events.Analytics;

import app.media.TrackInfo;

import mediautil.Acceptor;

import media.source.EventDispatcher;

import yads.pc2;
import yads.re_2;
import yads.te_2;
import yads.xa0;
import yads.xd1;

public final class CompositeCallback implements ListenerSet.Event, OnSuccessListener, Acceptor, xd1 {
    // Selects the callback: 0 analytics event, 1 tracker app set id, 2 load event dispatch.
    public final int kind;
    public final Object source;
    public final int index;
    public final Object first;
    public final Object second;

    /**
     * The parameter order puts index before kind, which is the reverse of the field order.
     */
    public CompositeCallback(int index, int kind, Object source, Object first, Object second) {
        this.kind = kind;
        this.source = source;
        this.index = index;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind at 2 and stores the shape accept() casts to: a dispatcher, then Analytics and
     * TrackInfo.
     */
    public CompositeCallback(EventDispatcher eventDispatcher, Analytics analytics, TrackInfo trackInfo, int index) {
        this.kind = 2;
        this.source = eventDispatcher;
        this.first = analytics;
        this.second = trackInfo;
        this.index = index;
    }

    @Override
    public void accept(Object obj) {
        EventDispatcher eventDispatcher = (EventDispatcher) this.source;
        ((AdFragment) obj).onLoadEvent(eventDispatcher.windowIndex, eventDispatcher.parentSource, (Analytics) this.first, (TrackInfo) this.second, this.index);
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.z((AnalyticsListener.EventTime) this.source, this.index, (Player.PositionInfo) this.first, (Player.PositionInfo) this.second, (AnalyticsListener) obj);
                return;
            default:
                // Any kind other than 0 lands here, so such callbacks must hold re_2, pc2 and te_2
                // values or the casts throw ClassCastException.
                xa0.a((re_2) this.source, this.index, (pc2) this.first, (pc2) this.second, (te_2) obj);
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 1:
                h_2.throws_((h_2) this.source, this.index, (p1_2) this.first, (String) this.second, (AppSetIdInfo) obj);
                return;
            default:
                ((b0_2) this.source).a(this.index, (v8_2) this.first, (String) this.second, (AppSetIdInfo) obj);
                return;
        }
    }
}
