package com.appodeal.ads.ext

import android.util.Log

/**
 * The SDK's internal log: one debug line under the SDK's tag, led by the caller's tag.
 */
fun logInternal(tag: String = "Appodeal", message: String) {
    Log.d("Appodeal", "[$tag] $message")
}
