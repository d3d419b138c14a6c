/* Stand-in for the BidMachine analytics SDK's log text buffer (in no file of the tree); called members
 * only, as LineCache uses it: text is appended, the bytes are read back, the size is asked. It keeps
 * the newest maxSize bytes; warningThreshold is the size its owner names as the warning mark. */
package io.bidmachine.analytics.internal.reader

import java.io.ByteArrayOutputStream

internal class LineBuffer(
    private val maxSize: Int,
    val warningThreshold: Int,
) {
    private var bytes = ByteArrayOutputStream()

    fun append(text: String) {
        bytes.write(text.toByteArray())
        if (bytes.size() > maxSize) {
            val all = bytes.toByteArray()
            bytes = ByteArrayOutputStream()
            bytes.write(all, all.size - maxSize, maxSize)
        }
    }

    fun toBytes(): ByteArray = bytes.toByteArray()

    fun size(): Int = bytes.size()
}
