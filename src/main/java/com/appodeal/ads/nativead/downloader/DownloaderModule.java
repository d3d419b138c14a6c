package com.appodeal.ads.nativead.downloader;

import com.appodeal.ads.adapters.level_play.mediation.LazyDependencyProvider;

import zg.lpt5;

public abstract class DownloaderModule {

    /**
     * Built from LazyDependencyProvider index 16.
     */
    public static final lpt5 lazyValue =
    mj.com2_2.public__2(new LazyDependencyProvider(16));
}
