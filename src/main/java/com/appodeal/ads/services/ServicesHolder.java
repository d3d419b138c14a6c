/*
 * Holds one shared lazy value, created on first access by LazyDependencyProvider(28).
 */
package com.appodeal.ads.services;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.appodeal.ads.adapters.level_play.mediation.LazyDependencyProvider;


public abstract class ServicesHolder {

    public static final Lazy lazyValue = LazyKt.lazy(new LazyDependencyProvider(28));

}
