@file:JvmName("ResultExtKt")

package com.appodeal.ads.ext

/**
 * The value as a successful result.
 */
@JvmName("asSuccess")
fun <T> T.asSuccess(): Result<T> = Result.success(this)
