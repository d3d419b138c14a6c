/*
 * Builds the event tracker from shared services held by several locators, and holds the lazy
 * user-tracking singletons that the tracker needs.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.moloco.sdk.internal.services.AnalyticsService;
import com.moloco.sdk.internal.services.ConfigStore;
import com.moloco.sdk.internal.services.EventSink;
import com.moloco.sdk.internal.services.events.EventTracker;
import com.moloco.sdk.internal.services.events.UserEventHolder;
import com.moloco.sdk.internal.services.proto.ProtoCodec;
import com.moloco.sdk.internal.services.usertracker.UserIdProvider;



public abstract class EventLocator {

    /**
     * Id 18 wraps the KeyValueStorage from PrefsLocator.prefsStore in a UserTrackerImpl; this Lazy
     * caches its own instance, apart from AdRendererLocator.userTracker.
     */
    public static final Lazy userTrackerImpl = LazyKt.lazy(new ServiceFactory(18));
    public static final Lazy userTrackerService = LazyKt.lazy(new ServiceFactory(19));
    public static final Lazy eventTrackerCollector = LazyKt.lazy(new ServiceFactory(20));

    /**
     * Returns a new EventTracker on each call, but resolving its arguments forces every Lazy
     * listed, so the first call may build settings, storage, codec and user-tracking services.
     */
    public static final EventTracker createEventTracker() {
        return new EventTracker(SettingsLocator.getDeviceSettings(), (ConfigStore)NetworkLocator.serviceBundle.getValue(), SettingsLocator.getAppSettings(), (AnalyticsService)SettingsLocator.coreSdk.getValue(), (UserIdProvider)EventLocator.userTrackerService.getValue(), (EventSink)DeviceLocator.contextProvider.getValue(), (ProtoCodec)DeviceLocator.protoCodec.getValue(), (UserEventHolder)EventLocator.eventTrackerCollector.getValue());
    }

}
