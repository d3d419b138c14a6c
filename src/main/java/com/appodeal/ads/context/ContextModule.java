/*
 * Lazily creates, via LazyDependencyProvider(8), the one object that ContextServiceHolder and
 * ContextStateHolder both cast to AutoOnResumeActivityHolder.
 */
package com.appodeal.ads.context;

import com.appodeal.ads.adapters.level_play.mediation.LazyDependencyProvider;
import kotlin.Lazy;


public abstract class ContextModule {

    public static final Lazy lazyValue =
    kotlin.LazyKt.lazy(new LazyDependencyProvider(8));
}
