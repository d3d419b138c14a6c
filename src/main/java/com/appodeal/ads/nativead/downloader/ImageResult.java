/*
 * Marker for decode results; RemoteImageLoader branches on BitmapResult versus ImagePathResult.
 */
package com.appodeal.ads.nativead.downloader;

public interface ImageResult {
}
