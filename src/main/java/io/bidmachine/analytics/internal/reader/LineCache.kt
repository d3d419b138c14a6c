/*
 * Collects text per name in LineBuffer instances and hands it back as a stream or a size string;
 * one lock guards the map, and every failure inside it is swallowed.
 */
package io.bidmachine.analytics.internal.reader

import java.io.ByteArrayInputStream
import java.io.InputStream

internal class LineCache(
    private val maxSize: Int = 1024 * 1024 * 2,
) {

    private companion object

    private val entries = LinkedHashMap<String, LineBuffer>()
    private val lock = Any()

    /**
     * With the default 2 MiB, each buffer gets a 1 MiB limit.
     */
    private fun createBuffer() = LineBuffer(
        maxSize = maxSize / 2,
        warningThreshold = maxSize,
    )

    fun append(name: String, text: String) {
        synchronized(lock) {
            runCatching {
                val buffer = entries.getOrPut(name) { createBuffer() }
                buffer.append(text)
            }
        }
    }

    fun drainStream(name: String): InputStream? = synchronized(lock) {
        runCatching {
            // Removing the entry drains that buffer; an unknown name passes null to the stream
            // constructor, whose exception turns into a null result.
            ByteArrayInputStream(entries.remove(name)?.toBytes())
        }.getOrNull()
    }

    fun getSize(name: String): String? = synchronized(lock) {
        runCatching {
            entries[name]?.size()
        }.getOrNull()?.toString()
    }
}
