package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.ServiceKey;
import com.moloco.sdk.internal.services.AppSettings;
import com.moloco.sdk.internal.services.DeviceSettings;

import lazy.Lazy2;

import app.ads.util.AdHelper;

public abstract class SettingsLocator {


    public static final Lazy2 zeroFloatState = AdHelper.synchronizedLazy(new ServiceKey(26));
    public static final Lazy2 trueFlag = AdHelper.synchronizedLazy(new ServiceKey(27));
    public static final Lazy2 secondTrueFlag = AdHelper.synchronizedLazy(new ServiceKey(28));
    public static final Lazy2 coreSdk = AdHelper.synchronizedLazy(new ServiceKey(29));

    public static final Lazy2 contextStorage = AdHelper.synchronizedLazy(new ServiceFactory(0));
    public static final Lazy2 localStorage = AdHelper.synchronizedLazy(new ServiceFactory(1));
    public static final Lazy2 connectivityMonitor = AdHelper.synchronizedLazy(new ServiceFactory(2));

    /**
     * Device settings come from the zeroFloatState holder (ServiceKey 26); the cast fails if it
     * yields another type.
     */
    public static final DeviceSettings getDeviceSettings() {
        return (DeviceSettings) zeroFloatState.getValue();
    }

    /**
     * App settings come from trueFlag (ServiceKey 27), under the same cast rule.
     */
    public static final AppSettings getAppSettings() {
        return (AppSettings) trueFlag.getValue();
    }

}
