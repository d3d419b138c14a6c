/*
 * Decodes a bitmap from a local file, or returns null.
 */
package io.bidmachine.rendering.internal.repository

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

internal fun decodeBitmap(
    file: File?,
    options: BitmapFactory.Options,
): Bitmap? {
    // Missing or zero-length files skip decoding, and an exception from BitmapFactory also yields
    // null.
    return if (file != null && file.exists() && file.length() > 0) {
        runCatching {
            BitmapFactory.decodeFile(file.path, options)
        }.getOrNull()
    } else {
        null
    }
}
