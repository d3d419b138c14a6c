package com.moloco.sdk.internal

/**
 * Outcome of an SDK call: either a [Success] holding the value or a [Failure] holding the error.
 */
sealed class Result<out T, out E>

data class Success<out T>(val value: T) : Result<T, Nothing>()

data class Failure<out E>(val value: E) : Result<Nothing, E>()
