/*
 * Holds one process-wide lazy value, created by LazyDependencyProvider(21) on the first getValue
 * call and reused after that.
 */
package com.appodeal.ads.networking.processors;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.appodeal.ads.adapters.level_play.mediation.LazyDependencyProvider;


public abstract class ResponseProcessorHolder {

    public static final Lazy processorLazy = LazyKt.lazy(new LazyDependencyProvider(21));

}
