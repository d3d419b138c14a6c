/*
 * Splits a log line into timestamp, level, tag and message with one regex, and converts the
 * timestamp to milliseconds.
 */
package io.bidmachine.analytics.internal.reader

import java.text.ParseException

internal class LogLineParser {

    companion object

    /**
     * For example, "01-02 03:04:05.678 D/Tag( 123): hi" gives level D, tag Tag and message hi; the
     * number in parentheses is captured but discarded.
     */
    private val linePattern =
        Regex("""^(\d{2}-\d{2} \d{2}:\d{2}:\d{2}\.\d{3}) ([A-Z])\/(\S+)\(\s*(\d+)\): (.*)$""")

    private val timestampParser = TimestampParser()

    @Throws(ParseException::class)
    fun parse(line: String): ParsedLine? {
        // A line that doesn't match the pattern returns null instead of throwing.
        val match = linePattern.find(line) ?: return null
        val (rawTimestamp, level, tag, _, message) = match.destructured
        // A timestamp that cannot be converted falls back to zero
        val timestamp = timestampParser.toMillis(rawTimestamp) ?: 0L

        return ParsedLine(
            timestamp = timestamp,
            tag = tag,
            level = level,
            message = message,
        )
    }

    data class ParsedLine(
        val timestamp: Long,
        val tag: String,
        val level: String,
        val message: String,
    ) {

        // Uses the default object representation instead of the generated one
        override fun toString(): String = super.toString()
    }
}
