/*
 * Bundles a Context with two lazy loaders built from it: kind 0 yields an ImageDecoder2, kind 1 a
 * VideoThumbnailContext. Neither is created until its getValue runs, and each then stays cached.
 */
package com.appodeal.ads.nativead.downloader;

import android.content.Context;
import kotlin.Lazy;


public final class DownloaderComponents {

    public final Context context;
    public final Lazy videoLoaderLazy;
    public final Lazy imageLoaderLazy;

    public DownloaderComponents(Context context) {
        this.context = context;

        this.imageLoaderLazy =
                kotlin.LazyKt.lazy(new DownloaderFactory(this, 0));
        this.videoLoaderLazy =
                kotlin.LazyKt.lazy(new DownloaderFactory(this, 1));
    }
}
