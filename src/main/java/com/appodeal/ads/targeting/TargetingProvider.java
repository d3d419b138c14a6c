package com.appodeal.ads.targeting;

import com.appodeal.ads.services.ServiceFactory;

import runtime.LazyValue;
import app.ads.util.AdHelper;

public abstract class TargetingProvider {
    /**
     * The single lazy source of the TargetingHolder read by TargetingManager.
     */
    public static final LazyValue lazyHolder = AdHelper.synchronizedLazy(new ServiceFactory(5));
}
