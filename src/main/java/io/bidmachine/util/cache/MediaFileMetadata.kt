package io.bidmachine.util.cache

import java.io.File
import java.util.Date
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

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
) {
    /** The two times in whole milliseconds, for Java callers (a Duration property is not readable there). */
    val pingTimeMillis: Long get() = pingTime.inWholeMilliseconds
    val downloadTimeMillis: Long get() = downloadTime.inWholeMilliseconds

    companion object {
        /** Builds the metadata from Java with the two times in milliseconds. */
        @JvmStatic
        fun ofMillis(
            file: File, mimeType: String, sizeBytes: Long, usageFrequency: Long,
            pingTimeMs: Long, downloadTimeMs: Long, lastUsedTime: Date, createdAt: Date
        ) = MediaFileMetadata(
            file, mimeType, sizeBytes, usageFrequency,
            pingTimeMs.milliseconds, downloadTimeMs.milliseconds, lastUsedTime, createdAt
        )
    }
}
