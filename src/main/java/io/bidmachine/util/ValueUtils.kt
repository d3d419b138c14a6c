package io.bidmachine.util

import android.graphics.Color
import android.graphics.Rect
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLDecoder
import kotlin.math.max
import kotlin.math.min
import org.json.JSONArray
import org.json.JSONObject

const val ZERO = 0

private val LOWER_HEX_DIGITS = "0123456789abcdef".toCharArray()
private val UPPER_HEX_DIGITS = "0123456789ABCDEF".toCharArray()

// Rect(left, top, right, bottom)
// Returns the share of this rect's area that lies outside [parent].
fun Rect.visibleAreaRatio(parent: Rect): Float {
    val viewArea = width() * height()
    // A zero-area rect returns 0 rather than dividing by zero.
    if (viewArea == ZERO) return 0F
    val visibleLeft = max(left, parent.left)
    val visibleTop = max(top, parent.top)
    val visibleRight = min(right, parent.right)
    val visibleBottom = min(bottom, parent.bottom)
    // Clamped at zero so disjoint rects give no overlap instead of a negative area.
    val visibleWidth = max(ZERO, visibleRight - visibleLeft)
    val visibleHeight = max(ZERO, visibleBottom - visibleTop)
    val visibleArea = visibleWidth * visibleHeight
    // E.g. a 10x10 rect with a 5x10 part inside parent: (100 - 50) / 100 = 0.5.
    return (viewArea - visibleArea).toFloat() / viewArea
}

fun decodeUrlIfNeeded(url: String?): String? {
    if (url.isNullOrEmpty()) return null
    // A string that already parses as a URL is returned untouched; others are decoded, and a
    // malformed escape returns the input.
    val isValidUrl = kotlin.runCatching { URL(url) }.isSuccess
    if (isValidUrl) return url
    return try {
        URLDecoder.decode(url, "UTF-8")
    } catch (ignore: UnsupportedEncodingException) {
        url
    } catch (ignore: IllegalArgumentException) {
        url
    }
}

/**
 * Safely parses a [String] color representation into an [Int].
 */
fun String?.parseColorOrNull(): Int? =
    if (this.isNullOrEmpty())
        null
    else
        try {
            // Null for null, empty, or any format Color.parseColor rejects.
            Color.parseColor(this)
        } catch (ignore: Throwable) {
            null
        }

// Accepts #RRGGBBAA and reorders it to the #AARRGGBB form Android expects.
fun String?.parseArgbColorOrNull(): Int? =
    if (this.isNullOrEmpty())
        null
    else
        kotlin.runCatching {
            // E.g. "#FF000080" becomes "#80FF0000"; other lengths pass through unchanged.
            Color.parseColor(
                if (this[0] == '#' && length == 9) "#" + substring(7, 9) + substring(1, 7) else this
            )
        }.getOrNull()

/**
 * Lists become JSONArray recursively with null items dropped; maps go through toJSON; other values
 * pass unchanged.
 */
fun Any?.toJsonCompatible(): Any? =
    when (this) {
        null -> null
        is List<*> -> {
            val array = JSONArray()
            for (item in this) {
                val converted = item.toJsonCompatible()
                if (converted != null) {
                    array.put(converted)
                }
            }
            array
        }

        is Map<*, *> -> toJSON()
        else -> this
    }

/**
 * A map becomes a JSONObject keyed by each key's string form; values go through toJsonCompatible
 * and null values are dropped.
 */
fun Map<*, *>.toJSON(): JSONObject {
    val json = JSONObject()
    for ((key, value) in this) {
        val converted = value.toJsonCompatible()
        if (key != null && converted != null) {
            json.put(key.toString(), converted)
        }
    }
    return json
}
