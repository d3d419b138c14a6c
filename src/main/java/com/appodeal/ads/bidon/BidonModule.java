/*
 * Exposes one lazily built value from LazyDependencyProvider(6), created on first getValue and
 * reused afterwards.
 */
package com.appodeal.ads.bidon;

import com.appodeal.ads.adapters.level_play.mediation.LazyDependencyProvider;
import kotlin.Lazy;


public abstract class BidonModule {

    public static final Lazy lazyValue =
    kotlin.LazyKt.lazy(new LazyDependencyProvider(6));
}
