/*
 * Shared lazy value whose ServiceFactory runs on first access; TargetingManager casts it to
 * TargetingHolder.
 */
package com.appodeal.ads.targeting;

import kotlin.LazyKt;

import com.appodeal.ads.services.ServiceFactory;
import kotlin.Lazy;


public abstract class TargetingProvider {
    public static final Lazy lazyHolder = LazyKt.lazy(new ServiceFactory(5));
}
