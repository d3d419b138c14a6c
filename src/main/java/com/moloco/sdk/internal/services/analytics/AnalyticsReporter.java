/*
 * Bundles a transport manager, an optional event tracker and a user event holder into one object
 * whose final fields are set once in the constructor, so callers can pass all three together; it
 * does no work of its own.
 */
package com.moloco.sdk.internal.services.analytics;

import com.moloco.sdk.internal.services.events.EventTracker;
import com.moloco.sdk.internal.services.events.UserEventHolder;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.TransportManager;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AnalyticsReporter {

    public final TransportManager transport;
    /**
     * This may be null, per its annotation, so readers must check it before calling into the
     * tracker.
     */
    public final EventTracker eventService;
    public final UserEventHolder userEventHolder;

    public AnalyticsReporter(
            @NotNull final TransportManager transport,
            @Nullable final EventTracker eventService,
            @NotNull final UserEventHolder userEventHolder
    ) {
        this.transport = transport;
        this.eventService = eventService;
        this.userEventHolder = userEventHolder;
    }
}
