/*
 * Holds lazily built settings and storage singletons; getDeviceSettings() and getAppSettings()
 * cast the values cached for ids 26 and 27 to the settings types.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.moloco.sdk.internal.services.AppSettings;
import com.moloco.sdk.internal.services.DeviceSettings;



public abstract class SettingsLocator {


    public static final Lazy zeroFloatState = LazyKt.lazy(new ServiceFactory(26));
    public static final Lazy trueFlag = LazyKt.lazy(new ServiceFactory(27));
    public static final Lazy secondTrueFlag = LazyKt.lazy(new ServiceFactory(28));
    /**
     * Id 29 has no case in ServiceFactory, so it goes through the default branch to a CoreService,
     * which EventLocator passes to EventTracker as its AnalyticsService.
     */
    public static final Lazy coreSdk = LazyKt.lazy(new ServiceFactory(29));

    public static final Lazy contextStorage = LazyKt.lazy(new ServiceFactory(0));
    public static final Lazy localStorage = LazyKt.lazy(new ServiceFactory(1));
    public static final Lazy connectivityMonitor = LazyKt.lazy(new ServiceFactory(2));

    public static final DeviceSettings getDeviceSettings() {
        return (DeviceSettings) zeroFloatState.getValue();
    }

    public static final AppSettings getAppSettings() {
        return (AppSettings) trueFlag.getValue();
    }

}
