/*
 * Holds the Context that RemoteVideoLoader passes to com5_2.while_ when building its cache file
 * path.
 */
package com.appodeal.ads.nativead.downloader;

import android.content.Context;

public final class VideoThumbnailContext {
    public final Context context;

    public VideoThumbnailContext(Context context) {
        this.context = context;
    }
}
