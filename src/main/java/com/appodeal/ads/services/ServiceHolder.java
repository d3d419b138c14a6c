package com.appodeal.ads.services;

import com.appodeal.ads.adapters.level_play.mediation.LazyDependencyProvider;

import stdlib.Lazy2;
import app.ads.util.AdHelper;

public abstract class ServiceHolder {

    public static final Lazy2 serviceLazy = AdHelper.synchronizedLazy(new LazyDependencyProvider(29));
    /**
     * These are separate lazies, each created on first access, so reading one does not build the
     * others.
     */
    public static final Lazy2 configLazy = AdHelper.synchronizedLazy(new ServiceFactory(0));
    public static final Lazy2 settingsLazy = AdHelper.synchronizedLazy(new ServiceFactory(1));

}
