/*
 * Holds three shared values named gson, canceller and internalClient, each built on first access
 * by a LazyDependencyProvider with its own numeric key.
 */
package com.appodeal.ads.network.httpclients;

import kotlin.Lazy;
import kotlin.LazyKt;


import com.appodeal.ads.adapters.level_play.mediation.LazyDependencyProvider;


public abstract class LazyHolders {

    /**
     * Kotlin's default lazy mode runs the initializer at most once, even when threads race, and
     * then reuses the stored value.
     */
    public static final Lazy gson = LazyKt.lazy(new LazyDependencyProvider(17));

    public static final Lazy canceller = LazyKt.lazy(new LazyDependencyProvider(18));

    public static final Lazy internalClient = LazyKt.lazy(new LazyDependencyProvider(19));

}
