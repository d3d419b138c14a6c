package com.appodeal.ads.nativead.downloader;

import android.content.Context;

import zg.lpt5;

public final class DownloaderComponents {

    public final Context context;
    public final lpt5 videoLoaderLazy;
    public final lpt5 imageLoaderLazy;

    public DownloaderComponents(Context context) {
        // Context is assigned before the lazy factories are created, which read it when invoked.
        this.context = context;

        this.imageLoaderLazy =
                mj.com2_2.public__2(new DownloaderFactory(this, 0));
        this.videoLoaderLazy =
                mj.com2_2.public__2(new DownloaderFactory(this, 1));
    }
}
