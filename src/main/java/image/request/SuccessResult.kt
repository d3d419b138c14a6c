package image.request

import android.graphics.drawable.Drawable
import coil.decode.DataSource
import coil.memory.MemoryCache

class SuccessResult(
    /** The loaded image. */
    val drawable: Drawable,

    request: ImageRequest,

    /** The [DataSource] that loaded the image. */
    val dataSource: DataSource,

    memoryCacheKey: MemoryCache.Key?,

    /** The disk cache key for the returned image. */
    val diskCacheKey: String?,

    /** True if [drawable] is sampled. */
    val isSampled: Boolean,

    /** True if the placeholder was cached. */
    val isPlaceholderCached: Boolean,
) : ImageResult() {

    /**
     * Exposes the constructor argument as the ImageResult property.
     */
    override val request = request

    /** The [MemoryCache] key for the returned image. */
    val memoryCacheKey: MemoryCache.Key? = memoryCacheKey

    /**
     * Equality covers every field, including both flags; hashCode below must use the same set to
     * stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SuccessResult &&
            drawable == other.drawable &&
            request == other.request &&
            dataSource == other.dataSource &&
            memoryCacheKey == other.memoryCacheKey &&
            diskCacheKey == other.diskCacheKey &&
            isSampled == other.isSampled &&
            isPlaceholderCached == other.isPlaceholderCached
    }

    /**
     * Combines the same fields as equals with the usual 31 multiplier; a null key contributes 0.
     */
    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + dataSource.hashCode()
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholderCached.hashCode()
        return result
    }
}
