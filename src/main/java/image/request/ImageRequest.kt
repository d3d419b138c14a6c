package image.request

import android.content.Context

/**
 * An image request: what a loader needs to serve it from memory.
 */
class ImageRequest(
    val context: Context,
    val memoryCachePolicy: CachePolicy,
    val allowHardware: Boolean,
    val allowInexactSize: Boolean,
    val transformations: List<Any>,
    val parameters: Parameters,
)
