package com.appodeal.ads.bidon;

import com.appodeal.ads.adapters.level_play.mediation.LazyDependencyProvider;

import zg.lpt5;

public abstract class BidonModule {

    /**
     * Built from LazyDependencyProvider index 6.
     */
    public static final lpt5 lazyValue =
    mj.com2_2.public__2(new LazyDependencyProvider(6));
}
