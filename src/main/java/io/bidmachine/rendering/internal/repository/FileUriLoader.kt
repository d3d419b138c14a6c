/*
 * Resolves a URL source to a local file Uri and registers the tag as an owner of that file.
 */
package io.bidmachine.rendering.internal.repository

import android.net.Uri
import ads.model.UrlMediaSource

internal suspend fun MediaRepository.loadFileUri(
    request: UrlMediaSource,
    tag: Any,
): Result<Uri> {
    val result = resolveSource(request)
    val file = result.getOrNull()

    if (file != null) {
        mediaFileCacheManager?.addOwner(file, tag)
        return Result.success(Uri.fromFile(file))
    } else {
        // A success that holds no file has no exception, so unknownError() is returned.
        return Result.failure(result.exceptionOrNull() ?: unknownError())
    }
}
