/*
 * Describes a downloaded video asset. Creation time defaults to construction time, and the
 * expected size can be changed later.
 */
package app.ads2

import java.io.File

data class VideoAsset(
    val url: String,
    val filename: String,
    val localFile: File?,
    val directory: File?,
    val creationDate: Long = System.currentTimeMillis(),
    val queueFilePath: String = "",
    @JvmField var expectedFileSize: Long = 0
)
