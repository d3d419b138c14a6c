package io.bidmachine.util.cache

import java.io.File
import java.util.Date
import kotlin.time.Duration

/**
 * Metadata about a single cached media file.
 *
 * @property file              The cached file.
 * @property mimeType          MIME type of the file.
 * @property sizeBytes         Size of the file in bytes.
 * @property usageFrequency    Number of times the file has been used.
 * @property pingTime          Ping time of the file.
 * @property downloadTime      Download time of the file.
 * @property lastUsedTime      Time the file was last used.
 * @property createdAt         Time the file was created.
 */
data class MediaFileMetadata(
    @JvmField val file: File,
    @JvmField val mimeType: String,
    @JvmField val sizeBytes: Long,
    @JvmField val usageFrequency: Long,
    val pingTime: Duration,
    val downloadTime: Duration,
    @JvmField val lastUsedTime: Date,
    @JvmField val createdAt: Date
)
