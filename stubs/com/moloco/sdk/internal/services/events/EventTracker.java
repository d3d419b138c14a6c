/* Stand-in for the Moloco SDK's event tracker (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.internal.services.events;

import com.moloco.sdk.internal.services.AnalyticsService;
import com.moloco.sdk.internal.services.AppSettings;
import com.moloco.sdk.internal.services.ConfigStore;
import com.moloco.sdk.internal.services.DeviceSettings;
import com.moloco.sdk.internal.services.EventSink;
import com.moloco.sdk.internal.services.proto.ProtoCodec;
import com.moloco.sdk.internal.services.usertracker.UserIdProvider;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The services user events are tracked with (no event is sent here). */
public final class EventTracker {
    public final DeviceSettings deviceSettings;
    public final ConfigStore configStore;
    public final AppSettings appSettings;
    public final AnalyticsService analyticsService;
    public final UserIdProvider userIdProvider;
    public final EventSink eventSink;
    public final ProtoCodec protoCodec;
    public final UserEventHolder userEventHolder;

    public EventTracker(DeviceSettings deviceSettings, ConfigStore configStore, AppSettings appSettings,
            AnalyticsService analyticsService, UserIdProvider userIdProvider, EventSink eventSink,
            ProtoCodec protoCodec, UserEventHolder userEventHolder) {
        this.deviceSettings = deviceSettings;
        this.configStore = configStore;
        this.appSettings = appSettings;
        this.analyticsService = analyticsService;
        this.userIdProvider = userIdProvider;
        this.eventSink = eventSink;
        this.protoCodec = protoCodec;
        this.userEventHolder = userEventHolder;
    }

    /** Reports a user event at the given time; nothing is sent here. */
    public Object report(long timestamp, Object event, Object url, Continuation continuation) {
        return Unit.INSTANCE;
    }

    /** Sends the events kept since the given time; nothing is kept here. */
    public Object flush(long timestamp, Object url, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
