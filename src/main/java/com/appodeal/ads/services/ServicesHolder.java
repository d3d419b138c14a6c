package com.appodeal.ads.services;

import com.appodeal.ads.adapters.level_play.mediation.LazyDependencyProvider;

import stdlib.Lazy2;
import app.ads.util.AdHelper;

public abstract class ServicesHolder {

    /**
     * A single shared value, created on first access.
     */
    public static final Lazy2 lazyValue = AdHelper.synchronizedLazy(new LazyDependencyProvider(28));

}
