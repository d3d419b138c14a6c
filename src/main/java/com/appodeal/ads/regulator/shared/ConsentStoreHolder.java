package com.appodeal.ads.regulator.shared;

import com.appodeal.ads.adapters.level_play.mediation.LazyDependencyProvider;

import stdlib.Lazy2;
import app.ads.util.AdHelper;

public abstract class ConsentStoreHolder {

    /**
     * One shared store, created on first access and reused afterwards.
     */
    public static final Lazy2 store = AdHelper.synchronizedLazy(new LazyDependencyProvider(23));

}
