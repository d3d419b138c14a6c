package com.appodeal.ads.nativead.downloader

import com.appodeal.ads.ImageData
import com.appodeal.ads.VideoData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Downloads a native ad's media off the main thread through the remote loaders; an asset that is
 * not remote comes back as it is, and a null asset gives null.
 */
@Suppress("UNCHECKED_CAST")
internal class AdLoaderCoroutines(private val components: DownloaderComponents) {

    suspend fun loadImage(data: ImageData?, checkAspectRatio: Boolean): Result<ImageData>? = withContext(Dispatchers.IO) {
        RemoteImageLoader(data, components, checkAspectRatio, null).invokeSuspend(Unit) as Result<ImageData>?
    }

    suspend fun loadVideo(data: VideoData?): Result<VideoData>? = withContext(Dispatchers.IO) {
        RemoteVideoLoader(data, components, null).invokeSuspend(Unit) as Result<VideoData>?
    }
}
