/*
 * Downloads a native ad's icon, main image and video in parallel in the caller's scope. It then
 * rebuilds MediaAssets from the results and reports success or failure through the callbacks.
 */
package com.appodeal.ads.nativead.downloader

import com.appodeal.ads.MediaAssets
import com.appodeal.ads.ext.logInternal
import com.appodeal.ads.isLoaded
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class NativeAssetsLoader(
    private val loader: AdLoaderCoroutines,
    private val assets: MediaAssets,
    private val onLoaded: (MediaAssets) -> Unit,
    private val onFailed: () -> Unit,
) {

    suspend fun load(scope: CoroutineScope) {
        val icon = assets.icon
        // All three jobs start before any await, so the downloads run concurrently and a null or
        // failed result becomes a null asset.
        val iconJob = scope.async { loader.loadImage(icon, false) }
        val mainImage = assets.mainImage
        val mainImageJob = scope.async { loader.loadImage(mainImage, true) }
        val video = assets.video
        val videoJob = scope.async { loader.loadVideo(video) }
        val mediaData = MediaAssets(
            icon = iconJob.await()?.getOrNull(),
            mainImage = mainImageJob.await()?.getOrNull(),
            video = videoJob.await()?.getOrNull()
        )

        // Success needs the icon plus either the main image or the video. If the icon and video
        // load but the main image fails, onLoaded still runs.
        if (mediaData.icon.isLoaded && (mediaData.mainImage.isLoaded || mediaData.video.isLoaded)) {
            onLoaded(mediaData)
            logInternal(message = "Native assets were loaded")
        } else {
            onFailed()
            logInternal(message = "Native assets were not loaded")
        }
    }
}
