/*
 * Holds the settings for one image request as an immutable value: bitmap config, target size and
 * precision, decoding flags, headers, tags, parameters and the disk, memory and network cache
 * policies.
 */
package image.request

import android.content.Context
import android.graphics.Bitmap
import app.image.cache.Scale
import app.image.cache.Size
import okhttp3.Headers

data class Options(
    val context: Context,
    val config: Bitmap.Config,
    val scale: Size,
    val precision: Scale,
    val allowRgb565: Boolean,
    val premultipliedAlpha: Boolean,
    val allowInexactSize: Boolean,
    val extras: Headers,
    val tags: Tags,
    val parameters: Parameters,
    val diskCachePolicy: CachePolicy,
    val memoryCachePolicy: CachePolicy,
    val networkCachePolicy: CachePolicy,
)
