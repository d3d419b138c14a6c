package com.appodeal.ads.context;

import com.appodeal.ads.adapters.level_play.mediation.LazyDependencyProvider;

import zg.lpt5;

public abstract class ContextLazyModule {

    /**
     * Built from index 9, separate from ContextModule's value.
     */
    public static final lpt5 lazyValue =
    mj.com2_2.public__2(new LazyDependencyProvider(9));
}
