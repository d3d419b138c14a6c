package com.appodeal.ads.networking.processors;

import com.appodeal.ads.adapters.level_play.mediation.LazyDependencyProvider;

import stdlib.Lazy2;
import app.ads.util.AdHelper;

public abstract class ResponseProcessorHolder {

    /**
     * Created on first access and then shared; the default processor delegates to this value.
     */
    public static final Lazy2 processorLazy = AdHelper.synchronizedLazy(new LazyDependencyProvider(21));

}
