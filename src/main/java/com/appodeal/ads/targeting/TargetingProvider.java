package com.appodeal.ads.targeting;

import kotlin.LazyKt;

import com.appodeal.ads.services.ServiceFactory;

import runtime.LazyValue;

public abstract class TargetingProvider {
    /**
     * The single lazy source of the TargetingHolder read by TargetingManager.
     */
    public static final LazyValue lazyHolder = LazyKt.lazy(new ServiceFactory(5));
}
