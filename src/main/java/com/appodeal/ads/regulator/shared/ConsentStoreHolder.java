/*
 * Holds one shared lazy value, created on first access by LazyDependencyProvider(23).
 */
package com.appodeal.ads.regulator.shared;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.appodeal.ads.adapters.level_play.mediation.LazyDependencyProvider;


public abstract class ConsentStoreHolder {

    public static final Lazy store = LazyKt.lazy(new LazyDependencyProvider(23));

}
