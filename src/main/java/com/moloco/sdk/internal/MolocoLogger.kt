package com.moloco.sdk.internal

import android.util.Log

/**
 * The SDK's log: each line goes to the platform log under one tag, with the component that wrote
 * it in front of the message.
 */
object MolocoLogger {
    private const val TAG = "Moloco"

    @JvmStatic
    @JvmOverloads
    fun debug(component: String, message: String, throwable: Throwable? = null) {
        Log.d(TAG, "[$component] $message", throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun info(component: String, message: String, throwable: Throwable? = null) {
        Log.i(TAG, "[$component] $message", throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun error(component: String, message: String, throwable: Throwable? = null) {
        Log.e(TAG, "[$component] $message", throwable)
    }
}
