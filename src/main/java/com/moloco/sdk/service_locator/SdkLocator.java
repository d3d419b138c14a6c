package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.SdkInstance;

import lazy.Lazy2;

import app.ads.util.AdHelper;

public final class SdkLocator {
    public static final SdkLocator instance = new SdkLocator();
    public static final Lazy2 eventCollectorFactory = AdHelper.synchronizedLazy(new ServiceFactory(3));
    public static final Lazy2 initConfig = AdHelper.synchronizedLazy(new ServiceFactory(4));
    public static final Lazy2 initService = AdHelper.synchronizedLazy(new ServiceFactory(5));
    /**
     * volatile makes an assigned instance visible to other threads without locking; it is null
     * until assigned.
     */
    public static volatile  SdkInstance sdkInstance;

}
