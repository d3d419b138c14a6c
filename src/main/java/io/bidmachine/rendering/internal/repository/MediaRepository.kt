/*
 * Loads bitmaps and media URIs from either inline Base64 data or URL sources and returns Kotlin
 * Result values. The callback overloads launch on the injected scope, run the matching suspend
 * overload, then switch to the main dispatcher to hand a value or a MediaError to the
 * RenderContext. URL sources first have their URL list read through resolveSource, then branch on
 * delivery type. CACHE sources go through the lazily obtained CacheManager, whose file is tied to
 * the caller's tag until launchTask removes that tag. STREAMING sources are parsed straight into a
 * URI.
 */
package io.bidmachine.rendering.internal.repository

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import io.bidmachine.rendering.MediaLoader
import io.bidmachine.rendering.RenderContext
import io.bidmachine.util.DispatcherHolder
import io.bidmachine.util.ValueUtils
import io.bidmachine.util.cache.CacheManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ads.model.Base64MediaSource
import model.DeliveryType
import model.MediaError
import model.MediaSource
import ads.model.UrlMediaSource

internal class MediaRepository(
    private val cacheProvider: () -> CacheManager?,
    private val scope: CoroutineScope,
    private val config: DispatcherHolder
) : MediaLoader {

    /**
     * The provider runs once, on first access, and a null result is kept as well, so a missing
     * cache manager is not looked up again.
     */
    private val cacheManager by lazy { cacheProvider.invoke() }

    //region Media Source Loader
    override fun loadBitmap(
        source: MediaSource,
        tag: Any?,
        callback: RenderContext
    ) {
        // Loading runs on the scope's dispatcher, and only the final report moves to the main
        // dispatcher.
        scope.launch {
            val result = loadBitmap(source, tag)
            val bitmap = result.getOrNull()
            if (bitmap != null) {
                reportResult(callback, bitmap)
            } else {
                // A successful result without a bitmap is reported as an unknown error
                val error = result.exceptionOrNull() ?: unknownError()
                // A failure whose exception has no message still yields a MediaError, with the
                // text "Unknown error".
                reportError(callback, MediaError(error.message ?: "Unknown error"))
            }
        }
    }

    override fun loadUri(
        source: MediaSource,
        tag: Any?,
        callback: RenderContext
    ) {
        scope.launch {
            val result = loadUri(source, tag)
            val uri = result.getOrNull()
            if (uri != null) {
                reportResult(callback, uri)
            } else {
                val error = result.exceptionOrNull() ?: unknownError()
                reportError(callback, MediaError(error.message ?: "Unknown error"))
            }
        }
    }

    override suspend fun loadBitmap(
        source: MediaSource,
        tag: Any?
    ): Result<Bitmap?> {
        return withContext(config.io()) {
            // RGB_565 stores 2 bytes per pixel with no alpha, so a 100x100 image takes 20,000
            // bytes instead of the 40,000 needed by ARGB_8888.
            val options = BitmapFactory.Options().apply {
                inPreferredConfig = Bitmap.Config.RGB_565
                inJustDecodeBounds = false
            }
            when (source) {
                is UrlMediaSource -> loadBitmapFromSource(source, tag, options)
                is Base64MediaSource -> decodeBitmap(source, options)
            }
        }
    }

    override suspend fun loadUri(
        source: MediaSource,
        tag: Any?
    ): Result<Uri> {
        return withContext(config.io()) {
            when (source) {
                is Base64MediaSource -> {
                    // Base64 data is converted directly, without the cache and without checking
                    // the delivery type.
                    Result.success(source.decodedBytes.bytesToUri())
                }

                is UrlMediaSource -> {
                    // A failure while reading the URL list is returned unchanged. An empty list
                    // gets its own failure, so resolveMediaUri can call first() on the list it
                    // reads again from source.urls.
                    val urls = resolveSource(source).getOrElse { error ->
                        return@withContext Result.failure(error)
                    }
                    if (urls.isEmpty()) {
                        return@withContext Result.failure(Exception("Empty source urls"))
                    }
                    resolveMediaUri(source, tag)
                }
            }
        }
    }
    //endregion

    // Bitmap
    suspend fun decodeBitmap(
        source: Base64MediaSource,
        options: BitmapFactory.Options
    ): Result<Bitmap> {
        // Decoding is CPU-bound, so it runs on the computation dispatcher. A null from
        // decodeByteArray means the bytes could not be decoded, and it becomes a failure. Thrown
        // errors are printed and returned as a failure.
        return withContext(config.computation()) {
            return@withContext runCatching {
                BitmapFactory.decodeByteArray(
                    source.decodedBytes,
                    0,
                    source.decodedBytes.size,
                    options
                )?.let { Result.success(it) }
                    ?: Result.failure(Exception("Unable to parse image bitmap"))
            }.getOrElse { throwable ->
                throwable.printStackTrace()
                return@withContext Result.failure(throwable)
            }
        }
    }

    suspend fun loadBitmapFromSource(
        source: UrlMediaSource,
        tag: Any?,
        options: BitmapFactory.Options
    ): Result<Bitmap?> {
        return withContext(config.io()) {
            val urls = resolveSource(source).getOrElse { error ->
                return@withContext Result.failure(error)
            }
            if (urls.isEmpty()) {
                return@withContext Result.failure(Exception("Empty source urls"))
            }
            return@withContext when (source.deliveryType) {
                DeliveryType.CACHE -> {
                    // The cached file's URI path is turned back into a File and decoded.
                    // decodeFile can return null, which gives a success holding a null bitmap; the
                    // callback overload then reports it as an unknown error.
                    cacheMediaFiles(urls, tag)
                        .mapCatching { uri ->
                            val file = uri.path?.let { File(it) }
                                ?: throw Exception("Error converting uri = $uri to file")
                            BitmapFactory.decodeFile(file.path, options)
                        }
                }

                DeliveryType.STREAMING -> {
                    // A streaming source has no local file to decode, so bitmaps are refused.
                    Result.failure(Exception("Can't load bitmap for streaming type"))
                }
            }
        }
    }

    // Uri
    suspend fun resolveSource(
        source: UrlMediaSource
    ): Result<List<String>> {
        return withContext(config.io()) {
            // Reading urls may throw, and runCatching turns that into a failed Result.
            runCatching { source.urls }
        }
    }

    suspend fun resolveMediaUri(
        source: UrlMediaSource,
        tag: Any?
    ): Result<Uri> {
        val urls = source.urls
        return when (source.deliveryType) {
            DeliveryType.CACHE -> {
                cacheMediaFiles(urls, tag)
            }

            DeliveryType.STREAMING -> {
                // Only the first URL is used for streaming. It is normalized before parsing, and a
                // parse exception becomes a failure that names the URL.
                val streamUrl = urls.first()
                val uri = runCatching { Uri.parse(ValueUtils.normalizeUrl(streamUrl)) }.getOrNull()
                if (uri != null) {
                    Result.success(uri)
                } else {
                    Result.failure(Exception("Can't parse video stream url - $streamUrl"))
                }
            }
        }
    }

    suspend fun cacheMediaFiles(
        sources: List<String>,
        tag: Any?
    ): Result<Uri> {
        return withContext(config.io()) { // treated as IO operation
            // Without a cache manager, CACHE delivery cannot work, so the call fails with a
            // message about initialization.
            val cacheManager = cacheManager ?: return@withContext Result.failure(
                Exception("`MediaFileCacheManager` not found, check initialization")
            )
            val result = cacheManager.removeFiles(sources)
            val file = result.getOrNull()
            if (file != null) {
                val uri = runCatching { Uri.fromFile(file) }.getOrNull()
                if (uri != null) {
                    // The tag is registered as an owner only after a URI is built. As a result,
                    // only successful calls tie a file to a tag that launchTask later releases.
                    cacheManager.addOwner(file, tag)
                    return@withContext Result.success(uri)
                }
            }
            // This is reached when no file came back or the URI could not be built. It reuses the
            // cache result's exception, or an unknown error if there is none.
            Result.failure(result.exceptionOrNull() ?: unknownError())
        }
    }

    // Task
    override fun launchTask(tag: Any) {
        scope.launch {
            // This undoes the owner registration made in cacheMediaFiles for this tag. It does
            // nothing when there is no cache manager.
            cacheManager?.removeOwner(tag)
        }
    }

    suspend fun decodeSource(
        source: UrlMediaSource,
        tag: Any?
    ): Result<Uri> {
        return withContext(config.io()) {
            runCatching {
                // This looks up only the first URL. A missing manager, a failed lookup or a null
                // file all throw a message-less Exception, which runCatching returns as a failure.
                val cacheFile = cacheManager
                    ?.getCacheFile(source.urls.first())
                    ?.getOrNull()
                    ?: throw Exception()
                Uri.fromFile(cacheFile)
            }
        }
    }

    // Callbacks
    private suspend fun reportResult(
        callback: RenderContext,
        value: Any
    ) {
        // Callbacks are always invoked on the main dispatcher, whichever dispatcher did the
        // loading.
        withContext(config.main()) {
            callback.onSuccess(value)
        }
    }

    private suspend fun reportError(
        callback: RenderContext,
        error: MediaError
    ) {
        withContext(config.main()) {
            callback.onError(error)
        }
    }

    private fun unknownError(): Exception {
        return Exception("Unknown error")
    }
}
