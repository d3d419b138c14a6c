package com.moloco.sdk.internal.services.bidtoken.providers

/**
 * Contains memory information signals.
 */
internal data class MemoryInfoSignal(
    val lowMemory: Boolean?, // Indicates if the system is low on memory
    val threshold: Long?, // Memory threshold
    val totalMem: Long? // Total memory
)
