package com.appodeal.ads.network.httpclients;

import app.ads.util.AdHelper;

import com.appodeal.ads.adapters.level_play.mediation.LazyDependencyProvider;

import core.Lazy;

public abstract class LazyHolders {

    /**
     * Each holder builds its dependency once, on first access, under a lock.
     */
    public static final Lazy gson = AdHelper.synchronizedLazy(new LazyDependencyProvider(17));

    public static final Lazy canceller = AdHelper.synchronizedLazy(new LazyDependencyProvider(18));

    public static final Lazy internalClient = AdHelper.synchronizedLazy(new LazyDependencyProvider(19));

}
