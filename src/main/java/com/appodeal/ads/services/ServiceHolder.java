/*
 * Holds three process-wide lazy values, each created on its first getValue call and then reused.
 */
package com.appodeal.ads.services;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.appodeal.ads.adapters.level_play.mediation.LazyDependencyProvider;


public abstract class ServiceHolder {

    public static final Lazy serviceLazy = LazyKt.lazy(new LazyDependencyProvider(29));
    /**
     * Made by ServiceFactory with selector 0; settingsLazy below uses selector 1.
     */
    public static final Lazy configLazy = LazyKt.lazy(new ServiceFactory(0));
    public static final Lazy settingsLazy = LazyKt.lazy(new ServiceFactory(1));

}
