package io.bidmachine.util.cache

import kotlin.time.Duration

/** Immutable snapshot of a remote media file's HEAD-request metadata used during URL candidate scoring. */
internal data class RemoteMediaFileInfo(
    val url: String,
    val pingTime: Duration,
    val contentType: String = "",
    val size: Long = Long.MAX_VALUE,
    val score: Double = 0.0
)
