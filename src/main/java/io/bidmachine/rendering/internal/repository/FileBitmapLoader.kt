/*
 * Resolves a URL source to a local file and decodes it into a bitmap on the configured dispatcher.
 */
package io.bidmachine.rendering.internal.repository

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.withContext
import ads.model.UrlMediaSource

internal suspend fun MediaRepository.loadBitmap(
    request: UrlMediaSource,
    tag: Any,
    options: BitmapFactory.Options,
): Result<Bitmap> {
    val result = resolveSource(request)
    val file = result.getOrNull()

    val bitmap = withContext(config.dispatcher()) {
        decodeBitmap(file = file, options = options)
    }
    // Ownership is recorded only when a bitmap was produced.
    if (file != null && bitmap != null) {
        mediaFileCacheManager?.addOwner(file, tag)
        return Result.success(bitmap)
    }

    // If resolution succeeded but decoding failed, there is no resolution error, so unknownError()
    // is used.
    return Result.failure(result.exceptionOrNull() ?: unknownError())
}
