/*
 * Turns an inline base64 image source into a Bitmap wrapped in a Result.
 */
package io.bidmachine.rendering.internal.repository

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import io.bidmachine.util.decodeBase64
import ads.model.Base64MediaSource

/**
 * Thrown decode errors and a null bitmap both become one generic failure, so the cause is lost.
 */
internal suspend fun MediaRepository.decodeBitmap(
    source: Base64MediaSource,
    options: BitmapFactory.Options,
): Result<Bitmap> =
    decodeBase64(2, source.base64)
        ?.let { encoded -> runCatching { BitmapFactory.decodeByteArray(encoded, 0, encoded.size, options) }.getOrNull() }
        ?.let { Result.success(it) }
        ?: Result.failure(Exception("Can't decode image from base64"))
