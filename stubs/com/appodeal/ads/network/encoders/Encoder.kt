/* Stand-in for the Appodeal SDK core (not in the tree): a body codec of the SDK's HTTP client; called members
 * only. Type 0 is Base64, any other type gzip (as the client encodes a request body). */
package com.appodeal.ads.network.encoders

import android.util.Base64
import java.util.zip.GZIPInputStream

class Encoder(val type: Int) {
    fun decode(url: String, bytes: ByteArray?): ByteArray? {
        if (bytes == null) return null
        return when (type) {
            0 -> Base64.decode(bytes, Base64.DEFAULT)
            else -> GZIPInputStream(bytes.inputStream()).use { it.readBytes() }
        }
    }
}
