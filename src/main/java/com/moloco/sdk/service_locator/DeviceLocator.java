/*
 * Exposes device-level services created lazily through ServiceFactory ids 8 to 12. It also has a
 * factory that wraps the object from com5_2.extends_(null) in a new AppContextHolder on each call.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.moloco.sdk.internal.services.DeviceInfo2;
import app.ads2.AppContextHolder;



public abstract class DeviceLocator {
    public static final Lazy deviceInfo = LazyKt.lazy(new ServiceFactory(8));
    public static final Lazy protoCodec = LazyKt.lazy(new ServiceFactory(9));
    public static final Lazy contextProvider = LazyKt.lazy(new ServiceFactory(10));
    public static final Lazy sdkInternal = LazyKt.lazy(new ServiceFactory(11));
    /**
     * Id 12 returns the platform ActivityManager registered under the "activity" service name.
     */
    public static final Lazy activityManager = LazyKt.lazy(new ServiceFactory(12));

    public static final DeviceInfo2 getDeviceInfo() {
        return (DeviceInfo2) deviceInfo.getValue();
    }

    public static AppContextHolder createAppContextHolder() {
        return new AppContextHolder(com.bumptech.glide.com5_2.extends_(null));
    }


}
