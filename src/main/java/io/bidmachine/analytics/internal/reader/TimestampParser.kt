package io.bidmachine.analytics.internal.reader

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Turns a logcat time stamp ("MM-dd HH:mm:ss.SSS", no year) into epoch millis, taking the current
 * year; null when the text is not such a time stamp.
 */
internal class TimestampParser {

    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).apply { isLenient = false }

    fun toMillis(raw: String): Long? {
        val text = "${Calendar.getInstance().get(Calendar.YEAR)}-$raw"
        val position = ParsePosition(0)
        val date = synchronized(format) { format.parse(text, position) }
        return if (date != null && position.index == text.length) date.time else null
    }
}
