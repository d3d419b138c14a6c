package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.DeviceInfo2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AppContextHolder;

import lazy.Lazy2;

import app.ads.util.AdHelper;

public abstract class DeviceLocator {
    public static final Lazy2 deviceInfo = AdHelper.synchronizedLazy(new ServiceFactory(8));
    public static final Lazy2 protoCodec = AdHelper.synchronizedLazy(new ServiceFactory(9));
    public static final Lazy2 contextProvider = AdHelper.synchronizedLazy(new ServiceFactory(10));
    public static final Lazy2 sdkInternal = AdHelper.synchronizedLazy(new ServiceFactory(11));
    /**
     * Built by id 12; the value can be null, so callers have to check it.
     */
    public static final Lazy2 activityManager = AdHelper.synchronizedLazy(new ServiceFactory(12));

    public static final DeviceInfo2 getDeviceInfo() {
        return (DeviceInfo2) deviceInfo.getValue();
    }

    /**
     * Builds a new holder on every call instead of sharing one through a lazy holder.
     */
    public static AppContextHolder createAppContextHolder() {
        return new AppContextHolder(com.bumptech.glide.com5_2.extends_(null));
    }


}
