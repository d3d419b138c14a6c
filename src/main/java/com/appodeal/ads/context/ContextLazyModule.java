/*
 * Lazily creates, via LazyDependencyProvider(9), the object ContextSynchronizerImpl reads as its
 * ContextHolder; built once on first access.
 */
package com.appodeal.ads.context;

import com.appodeal.ads.adapters.level_play.mediation.LazyDependencyProvider;
import kotlin.Lazy;


public abstract class ContextLazyModule {

    public static final Lazy lazyValue =
    kotlin.LazyKt.lazy(new LazyDependencyProvider(9));
}
