package com.moloco.sdk.internal

/**
 * An SDK error: what went wrong and its code.
 */
data class ErrorInfo(val description: String, val code: Int)
