/*
 * Holds the lazy init store, init config and init service singletons, plus a volatile SdkInstance
 * field whose writes are visible across threads.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.moloco.sdk.internal.SdkInstance;



public final class SdkLocator {
    public static final SdkLocator instance = new SdkLocator();
    public static final Lazy eventCollectorFactory = LazyKt.lazy(new ServiceFactory(3));
    public static final Lazy initConfig = LazyKt.lazy(new ServiceFactory(4));
    public static final Lazy initService = LazyKt.lazy(new ServiceFactory(5));
    public static volatile  SdkInstance sdkInstance;

}
