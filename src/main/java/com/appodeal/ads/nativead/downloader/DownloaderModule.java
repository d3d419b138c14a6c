package com.appodeal.ads.nativead.downloader;

import com.appodeal.ads.adapters.level_play.mediation.LazyDependencyProvider;
import kotlin.Lazy;


public abstract class DownloaderModule {

    /**
     * Built from LazyDependencyProvider index 16.
     */
    public static final Lazy lazyValue =
    kotlin.LazyKt.lazy(new LazyDependencyProvider(16));
}
