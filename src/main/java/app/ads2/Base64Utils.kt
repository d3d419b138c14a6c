/*
 * Decodes Base64 text to a UTF-8 string, returning an empty string when decoding throws.
 */
package app.ads2

import android.util.Base64

object Base64Utils {

    fun decodeBase64(base64String: String): String = try {
        val content = trimWhitespace(base64String)
        String(Base64.decode(content, Base64.NO_WRAP), Charsets.UTF_8)
    } catch (throwable: Throwable) {
        AdLog.error("Cannot decode base64 string: " + throwable.localizedMessage, null)
        ""
    }

    @JvmStatic
    fun trimWhitespace(content: String): String {
        // Drops every newline, then trims leading and trailing characters with code 32 or below;
        // inner spaces stay.
        return content.replace("\n", "").trim(object : Function1<Char, Boolean> {
            override fun invoke(c: Char): Boolean = c.code <= 32
        })
    }
}
